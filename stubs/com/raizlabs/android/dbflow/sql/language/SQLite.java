// Stand-in for DBFlow 4, which no reachable registry serves.
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {
    /** Its hasData tells whether any row matches. */
    public static Select selectCountOf() {
        return new Select();
    }
}
