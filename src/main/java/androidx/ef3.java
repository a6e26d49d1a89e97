/*
 * Shared dialog button listener that does nothing; the dialog still closes on the click.
 */
package androidx;

import android.content.DialogInterface;

public class ef3 implements DialogInterface.OnClickListener {
    public static final ef3 a = new ef3();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
