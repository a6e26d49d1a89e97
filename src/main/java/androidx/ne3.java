/*
 * Video error handler that hides the video view and shows the background drawable in its place;
 * the message is ignored.
 */
package androidx;

import android.view.View;

import radio.marcozeroam.app.R;
import radio.marcozeroam.app.ui.main.MainActivity;

public class ne3 {
    private final MainActivity a;

    public ne3(MainActivity a) {
        this.a = a;
    }

    public void onError(String message) {
        a.videoView.setVisibility(View.GONE);
        a.findViewById(R.id.background).setBackgroundResource(R.drawable.background);
    }
}
