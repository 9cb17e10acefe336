package entertainment.mediaplayer.applemusicios.querydata;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import entertainment.mediaplayer.applemusicios.structdata.SongsIMusicStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media library. A missing library (a null cursor) reads as empty.
 */
public class MediaStoreUtil {

    /** The songs whose selection matches (all of them for null), by title. */
    public static ArrayList<SongsIMusicStruct> getSongs(Context context, String selection, String[] selectionArgs) {
        ArrayList<SongsIMusicStruct> songs = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                selection, selectionArgs, MediaStore.Audio.Media.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new SongsIMusicStruct(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return songs;
    }

    /**
     * One column of a table of the library (artists, albums, genres), sorted by it; ids, when not
     * null, gets each row's _ID in the same order.
     */
    public static ArrayList<String> getColumn(Context context, Uri uri, String column, List<Long> ids) {
        ArrayList<String> values = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Audio.AudioColumns._ID, column}, null, null, column);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (ids != null) {
                    ids.add(cursor.getLong(0));
                }
                values.add(cursor.getString(1));
            }
            cursor.close();
        }
        return values;
    }
}
