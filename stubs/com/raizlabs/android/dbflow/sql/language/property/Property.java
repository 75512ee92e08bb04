// Stand-in for DBFlow 4, which no reachable registry serves.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public class Property<T> implements IProperty {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    /** The condition that this column equals the value, which is bound as a parameter. */
    public OperatorGroup eq(T value) {
        return new OperatorGroup(columnName + "=?", String.valueOf(value));
    }

    public OperatorGroup is(T value) {
        return eq(value);
    }
}
