// Stand-in for DBFlow 4, which no reachable registry serves.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** A WHERE condition: SQL with ? placeholders, and the values that fill them in order. */
public class OperatorGroup {
    private final StringBuilder query = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();

    public OperatorGroup(String condition, String argument) {
        query.append(condition);
        arguments.add(argument);
    }

    private OperatorGroup() {
    }

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(OperatorGroup condition) {
        if (query.length() > 0) {
            query.append(" AND ");
        }
        query.append('(').append(condition.query).append(')');
        arguments.addAll(condition.arguments);
        return this;
    }

    String getQuery() {
        return query.toString();
    }

    String[] getArguments() {
        return arguments.toArray(new String[0]);
    }
}
