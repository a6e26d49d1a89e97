/*
 * Opens a URL in whatever activity handles ACTION_VIEW for it, and does nothing if none can.
 */
package androidx;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ye3 {
    public static void open(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Nothing can open the link.
        }
    }
}
