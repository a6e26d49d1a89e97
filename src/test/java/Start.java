/*
 * Launches the main screen with a fake media source that prepares at once, and calls
 * surfaceCreated by hand on each callback of the fake surface holder so VideoView starts playing;
 * AppTest reuses launch. The test here lets about a second of real and looper time pass, then
 * draws the decor view with native graphics into a PNG under target.
 */
import android.graphics.*;
import android.view.*;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import radio.marcozeroam.app.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static MainActivity launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(main.videoView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return main;
    }

    @Test
    public void start() throws Exception {
        View window = launch().getWindow().getDecorView();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            AppTest.idle(20);
        }
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main.png"));
    }
}
