package entertainment.mediaplayer.applemusicios.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

/**
 * A tab of the main screen: a RadioButton drawn as its text alone, without the round button.
 */
public class RadioButtonIos extends RadioButton {

    public RadioButtonIos(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
