/*
 * Keeps the app's saved jobs in a local SQLite database with one table, favourite, keyed by job
 * id. SQLiteOpenHelper calls onCreate when the database is first opened and onUpgrade when
 * DATABASE_VERSION rises above the stored version.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database. Kind 1: the saved jobs, table `favourite`.
 */
public final class FavouriteDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "findjobs_favourite.db";
    public static final int DATABASE_VERSION = 1;

    public final int kind;

    public FavouriteDbHelper(Context context, int kind) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favourite (id TEXT PRIMARY KEY, job_company_id TEXT, user_source TEXT, title TEXT, job_company_name TEXT, date TEXT, designation TEXT, location TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and then recreates it, so raising DATABASE_VERSION deletes
        // every saved job.
        db.execSQL("DROP TABLE IF EXISTS favourite");
        onCreate(db);
    }
}
