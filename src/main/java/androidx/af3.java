/*
 * Constructing it starts the removal screen for a result under the given request code, but only
 * when the config's redirect is non-empty.
 */
package androidx;

import android.app.Activity;
import android.content.Intent;

import radio.marcozeroam.app.ui.removal.RemovalActivity;

public class af3 {
    public af3(Activity activity, int requestCode) {
        if (ve3.a.redirect != null && !ve3.a.redirect.isEmpty()) {
            activity.startActivityForResult(new Intent(activity, RemovalActivity.class), requestCode);
        }
    }
}
