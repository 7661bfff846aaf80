/*
 * Manages one SQLite database shipped in the app's assets. init copies it once into the app's
 * external files directory, open opens that copy, and execute and query run SQL against it,
 * logging failures and returning false or null instead of throwing. One shared instance lives in a
 * static field; createInstance makes it and release closes it and drops it. Callers must call init
 * before open, and open before execute or query.
 */
package com.veltavo.publicwifi.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.veltavo.publicwifi.util.AppUtils;

public class DatabaseManager {
    private static final String TAG = "[" + DatabaseManager.class.getSimpleName() + "]";
    /**
     * Stays null until createInstance gets a non-null context, and release sets it back to null.
     */
    private static DatabaseManager instance = null;
    private Context context = null;
    /**
     * Null until open runs, and null again after close; every SQL call goes through it.
     */
    private SQLiteDatabase database = null;

    public DatabaseManager(Context context) {
        this.context = context;
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    public static DatabaseManager createInstance(
            Context context) {
        // Later calls keep the first instance and ignore their context. A null context with no
        // instance yet returns null.
        if ((instance == null) && (context != null)) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public static void release() {
        if (instance != null) {
            instance.close();
        }
        instance = null;
    }

    /**
     * Null args selects the execSQL overload that takes no arguments. Any exception is logged and
     * returns false, including the one thrown when this is called before open while database is
     * still null.
     */
    public boolean execute(String sql, String[] args) {
        boolean result = true;
        try {
            if (args == null) {
                this.database.execSQL(sql);
            } else {
                this.database.execSQL(sql, args);
            }
        } catch (Exception exception) {
            AppUtils.logErrorWithTag(exception.getMessage());
            result = false;
        }

        return result;
    }

    /**
     * The caller must close the cursor. The result is null if the query failed or the database is
     * not open.
     */
    public Cursor query(String sql, String[] args) {
        Cursor resultCursor = null;
        try {
            resultCursor = this.database.rawQuery(sql, args);
        } catch (Exception exception) {
            resultCursor = null;
            AppUtils.logErrorWithTag(exception.getMessage());
        }

        return resultCursor;
    }

    public void close() {
        AppUtils.logDebugWithTag(TAG + "close ");
        if (this.database != null) {
            this.database.close();
        }
        this.database = null;
    }

    public boolean init() {
        AppUtils.logDebugWithTag(TAG + "init ");
        copyDatabaseFromAssets();
        // Always true, even when the copy fails, because copyDatabaseFromAssets handles its own
        // errors.
        return true;
    }

    public boolean open() {
        AppUtils.logDebugWithTag(this.TAG + "open ");
        if (this.database == null) {
            // Opens the path that copyDatabaseFromAssets writes, so init must run first. A
            // repeated open keeps the existing handle.
            this.database = SQLiteDatabase.openDatabase(context.getExternalFilesDir(null).getPath() + "/" + "public_wifi.sqlite", null, 0);
        }
        return true;
    }

    public void copyDatabaseFromAssets() {
        String sdCardPath = this.context.getExternalFilesDir(null).getPath();
        AppUtils.makeDirectory(sdCardPath);
        String dbFile = "public_wifi.sqlite";
        String assetsPath = "DB/public_wifi.sqlite";
        String sdPath = sdCardPath + "/" + dbFile;
        AppUtils.logDebugWithTag(this.TAG + "assetsPath() assetsPath : " + assetsPath);
        AppUtils.logDebugWithTag(this.TAG + "copyDBfile() sdPath     : " + sdPath);
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(assetsPath);
            File sdFile = new File(sdPath);
            // An existing copy is never overwritten, so a changed asset only reaches devices that
            // have no copy yet.
            if (!sdFile.exists()) {
                outputStream = new FileOutputStream(sdFile);
                byte[] buffer = new byte[32768];
                int i;

                while ((i = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, i);
                    AppUtils.logDebugWithTag(this.TAG + "copyAssetsResToSD() write : " + i);
                }
                outputStream.close();
            }
            inputStream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            // A file left half written is removed, so the next init copies it again.
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                    AppUtils.deleteFile(sdPath);
                }
            } catch (Exception e) {
            }
        }
    }
}
