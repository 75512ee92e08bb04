package com.ixlemex.khotruyencuoi;

import android.app.Application;

import com.ixlemex.khotruyencuoi.database.AppDatabase;
import com.raizlabs.android.dbflow.config.FlowManager;

public class KhoTruyenCuoiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Opens the database once, before any screen reads or saves a story.
        FlowManager.init(this, new AppDatabase());
    }
}
