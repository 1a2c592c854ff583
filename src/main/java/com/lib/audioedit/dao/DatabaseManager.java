/*
 * Room database holding the three record tables, all in one file named records.db. getInstance
 * hands out one shared instance and builds a new one only when none exists or the caller's
 * application context differs from the stored one. The DAO getters are implemented by Room's
 * generated subclass.
 */
package com.lib.audioedit.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lib.audioedit.entitys.RecordEntity;
import com.lib.audioedit.entitys.RecordToAudioEntity;
import com.lib.audioedit.entitys.RecordToTextEntity;

/**
 * The app's one database of saved records.
 */
@Database(entities = {RecordEntity.class, RecordToTextEntity.class, RecordToAudioEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // Shared by all callers and guarded by getInstance's class lock.
    private static DatabaseManager instance;
    // The application context the current instance was built with; getInstance compares against it
    // by identity.
    private static Context appContext;

    public static synchronized DatabaseManager getInstance(Context context) {
        // one database per application (a new application, e.g. a new test run, opens its own)
        if (instance == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            // allowMainThreadQueries lets the plain, non-async DAO methods run on the UI thread
            // without Room rejecting them.
            instance = Room.databaseBuilder(appContext, DatabaseManager.class, "records.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract RecordDao getRecordDao();

    public abstract RecordToTextDao getRecordToTextDao();

    public abstract RecordToAudioDao getRecordToAudioDao();
}
