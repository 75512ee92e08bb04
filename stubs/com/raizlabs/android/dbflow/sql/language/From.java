// Stand-in for DBFlow 4, which no reachable registry serves.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** A query on one table, with its WHERE condition once where() is called. */
public class From<T> {
    private final ModelAdapter<T> modelAdapter;
    private OperatorGroup condition = OperatorGroup.clause();

    From(Class<T> table) {
        modelAdapter = FlowManager.getModelAdapter(table);
    }

    public From<T> where(OperatorGroup condition) {
        this.condition = condition;
        return this;
    }

    private FlowCursor query(DatabaseWrapper wrapper, String columns) {
        String where = condition.getQuery();
        return wrapper.rawQuery("SELECT " + columns + " FROM " + modelAdapter.getTableName()
                + (where.isEmpty() ? "" : " WHERE " + where), condition.getArguments());
    }

    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        // Reads the one database that FlowManager holds, whereas DBFlow looks up the database that
        // the table belongs to.
        try (FlowCursor cursor = query(FlowManager.getWritableDatabase(), "*")) {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper, "COUNT(*)")) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }
}
