/*
 * Copies a prebuilt SQLite database bundled in the app's assets into the app's databases
 * directory, using SQLiteOpenHelper only to open and close it. The constructor fixes the target
 * directory and the file name, and createDatabaseIfNotExists then copies the asset only when no
 * file of that name exists yet. The empty onCreate and onUpgrade leave the schema and data
 * entirely to the copied asset. A failed copy deletes the file and rethrows, so the next call
 * tries again.
 */
package app.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so every instance shares one value; each constructor call overwrites it, and the
     * path reflects the last helper built.
     */
    public static String databasesDir = "";
    public final String databaseName;
    public final Context context;
    public SQLiteDatabase database;

    public AssetDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);

        // API 17 and later take the data directory from ApplicationInfo; older builds assemble it
        // from the package name, so package "com.x" gives "/data/data/com.x/databases/".
        if (Build.VERSION.SDK_INT >= 17)
            AssetDatabaseHelper.databasesDir = context.getApplicationInfo().dataDir + "/databases/";
        else
            AssetDatabaseHelper.databasesDir = "/data/data/" + context.getPackageName() + "/databases/";
        this.context = context;
        databaseName = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Closes the handle kept by the copy step before the helper closes its own.
     */
    @Override
    public synchronized void close() {
        if(database != null)
            database.close();

        super.close();
    }

    public void createDatabaseIfNotExists() throws IOException {
        File dbFile = new File(databasesDir + databaseName);

        if (!dbFile.exists()) {
            // Opening the database makes the helper create the file and its directory, so the
            // FileOutputStream in the copy has a place to write; it is closed at once so the copy
            // can overwrite it.
            database = this.getReadableDatabase();

            database.close();

            LogUtils.e("Database not exist. Start copying database: " + databaseName);
            try {
                this.copyDatabaseFromAssets(databaseName);

                LogUtils.d("createDatabase database created");
            } catch (IOException mIOException) {
                LogUtils.e(mIOException);
                // A partial or empty file would pass as a database on every later launch.
                dbFile.delete();
                throw mIOException;
            }
        } else {
            LogUtils.e("Database exists!");
        }
    }

    public final void copyDatabaseFromAssets(String outFileName)
            throws IOException {
        // The asset name doubles as the output file name, so asset "app.db" is written to
        // databasesDir + "app.db".
        String outFileName1 = databasesDir + outFileName;

        try (InputStream myInput = context.getAssets().open(outFileName);
             OutputStream myOutput = new FileOutputStream(outFileName1)) {
            byte[] buffer = new byte[1024];
            int length;
            // InputStream.read returns -1 at end of stream, which ends the loop, and each chunk of
            // up to 1024 bytes is written as read.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }
}
