/*
 * Opens the app's SQLite database at version 1. On creation it fills the database by running the
 * bundled SQL script one statement at a time. onCreate runs only when recipes.db does not yet
 * exist, so an existing database is opened as it is.
 */
package app.recipes;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The recipes database, made on first use from the statements in assets/recipes.sql.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "recipes.db", null, 1);
        this.context = context;
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("recipes.sql")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one string. An empty file makes next() throw NoSuchElementException.
            String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Each statement ends with a semicolon at the end of its line.
            for (String statement : script.split(";\\s*\n")) {
                // Whitespace-only pieces are skipped instead of executed. For example, "A;\nB;\n"
                // gives just "A" and "B", because split drops trailing empty strings.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // The read failure is rethrown as the unchecked SQLException, which leaves through
            // getWritableDatabase to whoever opened the database.
            throw new SQLException("recipes.sql cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
