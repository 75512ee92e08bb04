// Stand-in for DBFlow 4, which no reachable registry serves.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {
    /** Puts a name in backticks unless it already stands in them. */
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}
