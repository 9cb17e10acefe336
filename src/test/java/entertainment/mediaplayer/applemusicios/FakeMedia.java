/*
 * Serves MediaStore queries in Robolectric tests: install registers the provider and inserts songs
 * into one in-memory table, and query answers the artists, albums and genres URIs from grouped
 * subqueries over it.
 */
package entertainment.mediaplayer.applemusicios;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The device's media library in a test: songs in one table, artists, albums and genres drawn from it. */
public class FakeMedia extends ContentProvider {

    private SQLiteDatabase db;

    /** Registers the library; each song is {title, artist, album, album id, genre}. */
    public static void install(String[]... songs) {
        // The "media" authority is the one MediaStore URIs use, so the app's resolver queries
        // reach this provider.
        FakeMedia media = Robolectric.setupContentProvider(FakeMedia.class, "media");
        for (String[] song : songs) {
            // Values bind to the placeholders in order, so each array needs exactly five entries.
            media.db.execSQL("INSERT INTO audio (title, artist, album, album_id, genre) VALUES (?, ?, ?, ?, ?)", song);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT, album_id INTEGER, genre TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        if (uri.equals(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI)) {
            // One row per distinct artist, carrying its lowest song _id.
            builder.setTables("(SELECT min(_id) AS _id, artist FROM audio GROUP BY artist)");
        } else if (uri.equals(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI)) {
            // album_id becomes _id, so an album row's id equals the songs' album_id that the album
            // filter matches.
            builder.setTables("(SELECT album_id AS _id, album FROM audio GROUP BY album_id)");
        } else if (uri.equals(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI)) {
            // genre is renamed to name because the genres query projects
            // MediaStore.Audio.Genres.NAME.
            builder.setTables("(SELECT min(_id) AS _id, genre AS name FROM audio GROUP BY genre)");
        } else {
            builder.setTables("audio");
        }
        // Projection, selection and sort order pass through, so "artist=?" filters and title
        // ordering apply as MediaStoreUtil asks.
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
