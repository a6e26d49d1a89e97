/*
 * AlertDialog builder that also carries a string a, which cf3 opens as a link.
 */
package androidx;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ff3 extends AlertDialog.Builder {
    public String a;
    public int b;

    public ff3(Context context) {
        super(context);
    }
}
