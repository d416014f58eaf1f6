/*
 * Wraps one SQLite table of notes behind insert, update, delete and query calls keyed on the
 * auto-increment row id. Call open before any data method, because helper and db stay null until
 * then; close releases the helper's connection. Every write goes through the values builder, so
 * subject, description and date are always written together. The column keys are public so that
 * screens can read cursor columns and bind list rows by name.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The note store: one SQLite table of notes, each with a subject, a description and a date.
 */
public class NotesDbAdapter {
    /**
     * CursorAdapter needs a column named _id, and MyNotes receives that value as the tapped item's
     * id.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_DATE = "date";

    private static final String DATABASE_NAME = "notes.db";
    private static final String TABLE = "notes";
    private static final int DATABASE_VERSION = 1;

    private final Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase db;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file does not exist yet. AUTOINCREMENT keeps the ids of
            // deleted rows from being reused, so an id still held by an open editor never names a
            // newer note.
            db.execSQL("CREATE TABLE " + TABLE + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_SUBJECT + " TEXT, " + KEY_DESCRIPTION + " TEXT, " + KEY_DATE + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public NotesDbAdapter(Context context) {
        this.context = context;
    }

    public NotesDbAdapter open() {
        // Each open builds a new helper. getWritableDatabase creates the file and table on first
        // use and throws if the database cannot be opened for writing.
        helper = new DatabaseHelper(context);
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
    }

    public long insertNote(String subject, String description, String date) {
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return db.insert(TABLE, null, values(subject, description, date));
    }

    public boolean updateNote(long id, String subject, String description, String date) {
        // Replaces all three columns, date included, and returns true only when a row with that id
        // existed.
        return db.update(TABLE, values(subject, description, date), KEY_ROWID + " = ?",
                new String[]{String.valueOf(id)}) > 0;
    }

    public boolean deleteNote(long id) {
        // Returns false when no row has that id, for example on a second delete of the same note.
        return db.delete(TABLE, KEY_ROWID + " = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /** All notes, oldest first. */
    public Cursor fetchAllNotes() {
        // The caller owns the returned cursor and must close it. MyNotes hands it to its adapter,
        // which closes the previous cursor on each changeCursor.
        return db.query(TABLE, new String[]{KEY_ROWID, KEY_SUBJECT, KEY_DESCRIPTION, KEY_DATE},
                null, null, null, null, KEY_ROWID);
    }

    private static ContentValues values(String subject, String description, String date) {
        // A null argument is stored as SQL NULL, while an empty string stays an empty string.
        ContentValues values = new ContentValues();
        values.put(KEY_SUBJECT, subject);
        values.put(KEY_DESCRIPTION, description);
        values.put(KEY_DATE, date);
        return values;
    }
}
