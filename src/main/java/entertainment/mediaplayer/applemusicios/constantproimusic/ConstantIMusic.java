package entertainment.mediaplayer.applemusicios.constantproimusic;

public class ConstantIMusic {

    // Index of the playing song in the favorites list; -1 while nothing plays.
    public static int positionInAlbum = -1;
}
