package com.lb.naming.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the dictionary database. It ships as the asset naming.db (made by
 * tools/make_dictionary.py) and is copied to the app's database folder on first use.
 */
public class DBManager {
    private static final String DB_NAME = "naming.db";

    /**
     * Returns a read-only handle the caller closes, or null when the database cannot be copied or
     * opened. Synchronized, so two threads never copy the file at the same time.
     */
    public static synchronized SQLiteDatabase openDatabase(Context context) {
        try {
            File file = context.getDatabasePath(DB_NAME);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                InputStream in = context.getAssets().open(DB_NAME);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
            }
            return SQLiteDatabase.openDatabase(file.getPath(), null,
                    SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (Exception e) {
            return null;
        }
    }
}
