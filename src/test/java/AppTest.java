/*
 * Robolectric tests that drive the app's screens: the main screen's video, animation, banner and
 * drawer; the play button; the removal redirect; the about screen; and the contact form against a
 * local ContactServer. Helpers advance the paused main looper, read back started intents and fake
 * a rotation. Each test gets a fresh Application whose onCreate reloads ve3.a, so one test's
 * changes to the config do not carry over to the next.
 */
import android.app.Activity;
import android.content.res.Configuration;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.ve3;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import radio.marcozeroam.app.R;
import radio.marcozeroam.app.ui.about.AboutActivity;
import radio.marcozeroam.app.ui.contact.ContactActivity;
import radio.marcozeroam.app.ui.main.MainActivity;
import radio.marcozeroam.app.ui.removal.RemovalActivity;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static void idle(int millis) {
        // Advances the main looper's clock and runs the tasks due by then; idle(0) runs only what
        // is already posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String next(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        // An explicit intent reads as its class name relative to the package, with a leading dot;
        // an implicit one reads as its data URI. Each call removes one intent, the most recent
        // first, which is why contact comes before about below.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName();
    }

    static void rotate(Activity activity) {
        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Only calls onConfigurationChanged, so the activity is not recreated and keeps its
        // player.
        activity.onConfigurationChanged(landscape);
    }

    @Test
    public void mainScreenShowsVideoAnimationBannerAndDrawer() {
        MainActivity main = Start.launch();
        idle(0);
        assertTrue(main.videoView.mediaPlayer.isPlaying() && main.animation.isRunning());
        assertTrue(shadowOf(main.webView).getLastLoadedUrl().startsWith("http://127.0.0.1:8080/banner?radio=marcozero&os=Android "));
        // A link clicked in the banner must leave the app as a view intent.
        main.webView.getWebViewClient().shouldOverrideUrlLoading(main.webView, "http://127.0.0.1/news");
        assertEquals("http://127.0.0.1/news", next(main));
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_about, 0);
        menu.performIdentifierAction(R.id.nav_contact, 0);
        assertEquals(".ui.contact.ContactActivity.ui.about.AboutActivity", next(main) + next(main));
        main.drawerLayout.openDrawer(Gravity.START, false);
        main.onBackPressed();
        // Thirty 20 ms frames drive the drawer's close animation; the back press must close the
        // drawer without finishing the screen.
        for (int frame = 0; frame < 30; frame++) {
            idle(20);
            main.drawerLayout.computeScroll();
        }
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START) || main.isFinishing());
    }

    @Test
    public void videoFailureShowsTheBackground() {
        // Unlike Start.launch, no media info is registered and surfaceCreated is not fired, yet
        // the video must end hidden with a background shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.videoView.getVisibility());
        assertNotNull(main.findViewById(R.id.background).getBackground());
    }

    @Test
    public void playGoesOnAfterRotationBackLeavesOnlyWhenStoppedAndAStreamCanFail() {
        MainActivity main = Start.launch();
        Button play = main.findViewById(R.id.bt_play);
        // A 500 ms preparation delay keeps the stream buffering long enough for the progress bar
        // to show.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 500));
        ShadowMediaPlayer[] stream = new ShadowMediaPlayer[1];
        // Keeps the shadow of the player created on play, so an error can be injected later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> stream[0] = shadow);
        play.performClick();
        idle(0);
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        idle(500);
        rotate(main);
        play = main.findViewById(R.id.bt_play);
        // The stop label must survive the rotation.
        assertEquals("Parar", play.getText());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        play.performClick();
        idle(0);
        assertEquals("Tocar", play.getText());
        play.performClick();
        // The injected error goes through fail, which shows the toast and sets STATE_ERROR.
        stream[0].invokeErrorListener(1, -1004);
        idle(0);
        assertEquals("Não foi possível tocar a rádio", ShadowToast.getTextOfLatestToast());
        assertEquals(android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR, main.playbackState.getState());
        // With the player released by the error, back now finishes the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void redirectOpensRemovalWhoseDialogOpensTheNewApp() {
        // Set before launch so the removal screen is started for a result, here under code 100.
        ve3.a.redirect = "http://127.0.0.1/new";
        MainActivity main = Start.launch();
        ShadowActivity.IntentForResult removalIntent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, removalIntent.requestCode);
        RemovalActivity removal = Robolectric.buildActivity(RemovalActivity.class, removalIntent.intent).setup().get();
        // Negative must only close the dialog; positive must close it and open the redirect link
        // from the removal screen.
        for (int button : new int[]{BUTTON_NEGATIVE, BUTTON_POSITIVE}) {
            removal.findViewById(R.id.bt_removal).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(button).performClick();
            idle(0);
            assertFalse(dialog.isShowing());
        }
        assertEquals("http://127.0.0.1/new.ui.removal.RemovalActivity", next(removal) + next(main));
        // An OK result from the removal screen must end the main screen.
        shadowOf(main).receiveResult(removalIntent.intent, Activity.RESULT_OK, null);
        idle(0);
        assertTrue(main.isDestroyed());
    }

    @Test
    public void aboutUpClosesIt() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }

    static ContactActivity send(String name) throws InterruptedException {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        rotate(contact);
        contact.nameField.setText(name);
        contact.emailField.setText("ana@example.com");
        contact.textField.setText("Bom dia");
        contact.textField.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits up to 250 × 20 ms, five seconds, for the background post, idling so the UI-thread
        // task that dismisses the dialog can run.
        for (int i = 0; i < 250 && contact.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        return contact;
    }

    @Test
    public void contactSendsTheMessage() throws Exception {
        // Port 0 lets the system pick a free port, and the config is then pointed at the port
        // actually bound.
        HttpServer server = ContactServer.start(0);
        ve3.a.contact = "http://127.0.0.1:" + server.getAddress().getPort() + "/contact";
        ContactActivity contact = send("Ana");
        server.stop(0);
        // The blank subject field must reach the server as the default subject.
        assertEquals("assunto", ContactServer.messages.get(0).get("subject"));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void contactRefusesAnEmptyFieldAndKeepsTheFormWhenNotSent() throws Exception {
        // An empty name stops the send before the dialog shows, so send returns at once.
        assertNotNull(send("").nameField.getError());
        // Connecting to port 1 on loopback is expected to fail, so the form must stay open.
        ve3.a.contact = "http://127.0.0.1:1/contact";
        assertFalse(send("Ana").isFinishing());
        assertEquals("A mensagem não foi enviada", ShadowToast.getTextOfLatestToast());
    }
}
