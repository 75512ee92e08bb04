// Stand-in for DBFlow 4, which no reachable registry serves.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Inserts without the id, lets SQLite assign it, and writes it back to the model. */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(getModelAdapter().getInsertStatementQuery())) {
            getModelAdapter().bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            getModelAdapter().updateAutoIncrement(model, id);
            return id;
        }
    }
}
