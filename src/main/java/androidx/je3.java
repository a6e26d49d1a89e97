/*
 * Turns any keyboard editor action into a click on the given button, and reports whether that
 * click ran a listener.
 */
package androidx;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

public class je3 implements TextView.OnEditorActionListener {
    private final Button a;

    public je3(Button a) {
        this.a = a;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return a.performClick();
    }
}
