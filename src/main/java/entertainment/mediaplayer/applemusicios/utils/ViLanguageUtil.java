package entertainment.mediaplayer.applemusicios.utils;

import java.text.Normalizer;

public class ViLanguageUtil {

    /**
     * Returns the letter without its Vietnamese marks, in upper case, so that "Ánh", "anh" and
     * "Anh" all give "A"; Đ, which has no decomposed form, gives "D".
     */
    public static String getStrNotVi(char c) {
        String letter = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return letter.toUpperCase().replace('Đ', 'D');
    }
}
