/*
 * Runs the main screen: a navigation drawer, a muted looping background video or a static
 * background, animated GIFs, a player animation and, in natural or upside-down rotation, a web
 * view. The drawer layout, playback state, media controller, rotation and several views are fields
 * inherited from fe3 that setupViews fills or uses. onCreate and every portrait or landscape
 * change set the layout and call setupViews, and the change path then calls onStart directly.
 * onStart loads the GIFs and onStop replaces them with a static image or none, and each also posts
 * a task to the player image view.
 */
package radio.marcozeroam.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Base64;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.af3;
import androidx.fe3;
import androidx.le3;
import androidx.me3;
import androidx.ne3;
import androidx.ve3;
import androidx.ye3;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.navigation.NavigationView;

import radio.marcozeroam.app.R;
import radio.marcozeroam.app.view.video.VideoView;

public class MainActivity extends fe3 {
    //region Static Variables
    public static final int defaultVisibility = 0;
    //endregion

    //region Variables
    public ImageView playerAnimView;
    public VideoView videoView;
    public AnimationDrawable animation;
    //endregion

    //region Override Methods
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the same number passed to af3 in onCreate; a successful result
        // rebuilds the activity through recreate.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            recreate();
        }
        // A successful result for request code 99 starts playback through the media controller's
        // transport controls.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            controller.getTransportControls().play();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: close an open start drawer, then send the task to the
        // background while playing, and only otherwise call super.
        boolean result = false;

        if (drawerLayout != null) {
            View drawer = findViewById(R.id.nav_view);
            if (drawer != null && drawerLayout.isDrawerOpen(drawer)) {
                drawerLayout.closeDrawer(Gravity.START);
                result = true;
            }
        }

        // A null playbackState skips this step; moveTaskToBack moves the task behind others
        // without finishing the activity.
        if (!result && playbackState != null) {
            if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                moveTaskToBack(true);
                result = true;
            }
        }

        if (!result) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Verifica se a orientação da tela foi alterada
        int rotation = newConfig.orientation;

        if (rotation == Configuration.ORIENTATION_PORTRAIT || rotation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_main);
            setupViews();
            // onStart is called by hand because a configuration change handled here does not
            // restart the activity, yet the new layout's GIF views and player image need what
            // onStart sets up.
            onStart();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new af3(this, 100);
        setContentView(R.layout.activity_main);
        setupViews();
    }

    @Override
    public void onDestroy() {
        // The player is stopped, reset and then released, freeing its native resources before the
        // activity goes; after release it cannot be used again.
        videoView.mediaPlayer.stop();
        videoView.mediaPlayer.reset();
        videoView.mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Social Drawable
        ImageView socialView = findViewById(R.id.social_anim);
        if (socialView != null) {
            Glide.with(socialView)
                    .as(GifDrawable.class)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .load(R.drawable.social_anim)
                    .into(socialView);
        }

        // Slogan Drawable
        ImageView sloganView = findViewById(R.id.slogan_anim);
        if (sloganView != null) {
            Glide.with(sloganView)
                    .as(GifDrawable.class)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .load(R.drawable.slogan_anim)
                    .placeholder(R.drawable.slogan)
                    .into(sloganView);
        }

        // Player Drawable
        playerAnimView.post(new le3(this));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Social Drawable
        ImageView socialView = findViewById(R.id.social_anim);
        socialView.setImageDrawable(null);

        // Slogan Drawable
        ImageView sloganView = findViewById(R.id.slogan_anim);
        if (sloganView != null) {
            Glide.with(sloganView)
                    .as(Drawable.class)
                    .load(R.drawable.slogan)
                    .into(sloganView);
        }

        // Player Drawable
        playerAnimView.post(new me3(this));
    }
    //endregion

    //region Methods
    public final void setupViews() {
        // The display rotation is stored in the inherited field; ROTATION_0 and ROTATION_180
        // decide both the video branch and the web view branch below.
        rotation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        drawerLayout = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        videoView = findViewById(R.id.video_view);

        // Configura o video ou renderiza um background bonito
        if (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            findViewById(R.id.background).setBackgroundResource(R.drawable.background);
        } else {
            ne3 listener = new ne3(this);
            try {
                videoView.videoListener = listener;
                videoView.mediaPlayer = new MediaPlayer();
                // A raw resource sits inside the APK, so the start offset and declared length mark
                // where the video data lies within the shared file.
                AssetFileDescriptor descriptor = videoView.getResources().openRawResourceFd(R.raw.video);
                videoView.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                        descriptor.getDeclaredLength());
                descriptor.close();
                // The video repeats with both channels at volume 0, so it runs silently in the
                // background.
                videoView.mediaPlayer.setLooping(true);
                videoView.mediaPlayer.setVolume(0.0F, 0.0F);
                videoView.getHolder().addCallback(videoView);
            } catch (Exception e) {
                // A failure in any step above, including opening the resource, reaches the ne3
                // listener's onError with the exception message, which may be null.
                listener.onError(e.getMessage());
                e.printStackTrace();
            }
        }

        progressBar = findViewById(R.id.progress_bar);
        playButton = findViewById(R.id.bt_play);
        playerAnimView = findViewById(R.id.player_anim);
        // The cast requires the layout's player image to be an animation drawable; any other
        // drawable throws ClassCastException here.
        animation = (AnimationDrawable) playerAnimView.getDrawable();

        // Configure the web view
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            webView = findViewById(R.id.webView);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The view becomes visible whenever a page starts loading, which undoes an
                    // earlier GONE from a failed main-frame load.
                    webView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // This callback fires for failed subresources too; only the main page's error hides the
                    // whole view.
                    if (request.isForMainFrame()) webView.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every navigation goes to ye3.open, and returning true keeps the web view from
                    // loading it.
                    ye3.open(MainActivity.this, url);
                    return true;
                }
            });
            // The URL pattern is the Base64-decoded pub string, filled in order with the id of the
            // first entry in ve3.a.radios, "Android " plus the OS release, and manufacturer and
            // model joined by " - "; the list must hold at least one entry or get(0) throws.
            webView.loadUrl(String.format(new String(Base64.decode(getString(R.string.pub), Base64.DEFAULT)), ve3.a.radios.get(0).id, "Android " + Build.VERSION.RELEASE, Build.MANUFACTURER + " - " + Build.MODEL));
        }
    }
    //endregion
}
