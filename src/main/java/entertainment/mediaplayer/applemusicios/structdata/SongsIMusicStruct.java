package entertainment.mediaplayer.applemusicios.structdata;

/**
 * One song of the device's media library: its title and its artist.
 */
public class SongsIMusicStruct {

    private String nameSong;
    private String nameArtist;

    public SongsIMusicStruct(String nameSong, String nameArtist) {
        this.nameSong = nameSong;
        this.nameArtist = nameArtist;
    }

    public String getNameSong() {
        return nameSong;
    }

    public String getNameArtist() {
        return nameArtist;
    }
}
