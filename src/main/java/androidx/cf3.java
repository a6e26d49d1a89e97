/*
 * Dialog button handler that opens the ff3 builder's a field as a link through ye3.open.
 */
package androidx;

import android.content.DialogInterface;

public class cf3 implements DialogInterface.OnClickListener {
    private final ff3 a;

    public cf3(ff3 a) {
        this.a = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ye3.open(a.getContext(), a.a);
    }
}
