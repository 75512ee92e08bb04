// Stand-in for DBFlow 4, which no reachable registry serves.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Holds the app's one database, opened by init. */
public final class FlowManager {
    private static DatabaseDefinition database;

    public static void init(Context context, DatabaseDefinition databaseDefinition) {
        databaseDefinition.open(context);
        database = databaseDefinition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return database.getModelAdapterForTable(table);
    }

    public static DatabaseWrapper getWritableDatabase() {
        return database.getWritableDatabase();
    }
}
