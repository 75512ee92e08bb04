/*
 * Gives the database its name and version 1 and registers StoryItemObject's table adapter, which
 * FlowManager.init opens as the app starts.
 */
package com.ixlemex.khotruyencuoi.database;

import com.ixlemex.khotruyencuoi.objects.StoryItemObject_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The app's database: the favourite stories.
 */
public class AppDatabase extends DatabaseDefinition {
    public AppDatabase() {
        addModelAdapter(new StoryItemObject_Table(this));
    }

    @Override
    public String getDatabaseName() {
        return "KhoTruyenCuoi";
    }

    @Override
    public int getDatabaseVersion() {
        return 1;
    }
}
