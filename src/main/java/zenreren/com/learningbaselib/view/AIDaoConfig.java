package zenreren.com.learningbaselib.view;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's local database: opened (and made when missing) once per process at start-up.
 */
public class AIDaoConfig {

    public static final String DB_NAME = "zenreren_ai.db";

    private static SQLiteDatabase database;

    public static synchronized void initXUtilDb(Application application) {
        if (database == null || !database.isOpen()) {
            database = application.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
    }
}
