/*
 * SurfaceView that plays the MediaPlayer placed in its public field once its surface exists, and
 * reports any failure to its ne3 listener.
 */
package radio.marcozeroam.app.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.ne3;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
    public MediaPlayer mediaPlayer;
    public ne3 videoListener;
    private boolean prepared;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mediaPlayer.setDisplay(holder);
            // Preparation runs only once; a later surface only gets the display reattached and
            // playback restarted.
            if (!prepared) {
                mediaPlayer.prepare();
                prepared = true;
            }
            mediaPlayer.start();
        } catch (Exception e) {
            // mediaPlayer and videoListener must both be set before the surface is created.
            videoListener.onError(e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
