/*
 * Serialises the whole favorites list into one string preference and parses it back; every write
 * replaces the stored list. The static methods use the handle the constructor stores, so they need
 * a construction first.
 */
package entertainment.mediaplayer.applemusicios.querydata;

import android.content.Context;
import android.content.SharedPreferences;

import entertainment.mediaplayer.applemusicios.structdata.SongsIMusicStruct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the favorites (the Playlist tab) in SharedPreferences, as a JSON array of [name, artist]
 * pairs. The activity's constructor call opens the file for the static methods.
 */
public class SharedPreferencesUtil {

    private static final String KEY_FAVORITES = "KEY_FAVORITES";
    private static SharedPreferences mPreferences;

    public SharedPreferencesUtil(Context context) {
        // Each construction replaces the static handle; MODE_PRIVATE keeps the file to this app.
        mPreferences = context.getSharedPreferences("imusic_preferences", Context.MODE_PRIVATE);
    }

    public static void setListFavorites(ArrayList<SongsIMusicStruct> listFavorites) {
        JSONArray array = new JSONArray();
        for (SongsIMusicStruct song : listFavorites) {
            // A song "Hello" by "Adele" becomes ["Hello","Adele"], so one favorite stores as
            // [["Hello","Adele"]].
            array.put(new JSONArray().put(song.getNameSong()).put(song.getNameArtist()));
        }
        mPreferences.edit().putString(KEY_FAVORITES, array.toString()).apply();
    }

    public static ArrayList<SongsIMusicStruct> getListFavorites() {
        ArrayList<SongsIMusicStruct> listFavorites = new ArrayList<>();
        try {
            // With nothing stored, the default "[]" yields an empty list.
            JSONArray array = new JSONArray(mPreferences.getString(KEY_FAVORITES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONArray song = array.getJSONArray(i);
                listFavorites.add(new SongsIMusicStruct(song.getString(0), song.optString(1)));
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop, so only the songs read before it are returned.
            e.printStackTrace();
        }
        return listFavorites;
    }
}
