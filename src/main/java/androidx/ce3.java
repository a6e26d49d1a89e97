/*
 * Base activity that plays the first configured radio stream with a MediaPlayer driven through a
 * MediaSessionCompat callback. A click calls the callback's onPlay or onStop depending on whether
 * a player exists. Each state is published to the session and mirrored on the button and progress
 * bar. playButton and progressBar are never assigned here, yet showState uses them, so they must
 * be set before onStart.
 */
package androidx;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import radio.marcozeroam.app.R;

import static android.support.v4.media.session.PlaybackStateCompat.*;

public class ce3 extends AppCompatActivity implements View.OnClickListener {
    public Button playButton;
    public ProgressBar progressBar;
    public MediaControllerCompat controller;
    public PlaybackStateCompat playbackState;
    private MediaSessionCompat session;
    private MediaPlayer player;

    private final MediaSessionCompat.Callback radio = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            // Releasing any earlier player first keeps at most one stream open.
            release();
            player = new MediaPlayer();
            // prepareAsync returns at once, so playback starts and PLAYING is reported only when
            // preparation finishes.
            player.setOnPreparedListener(mp -> {
                mp.start();
                setState(STATE_PLAYING);
            });
            player.setOnErrorListener((mp, what, extra) -> fail());
            try {
                // Only the first radio is played; an empty list throws here and ends in fail, like
                // a bad source.
                player.setDataSource(ve3.a.radios.get(0).stream);
                player.prepareAsync();
                setState(STATE_BUFFERING);
            } catch (Exception e) {
                fail();
            }
        }

        @Override
        public void onStop() {
            release();
            setState(STATE_STOPPED);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new MediaSessionCompat(this, "radio");
        session.setCallback(radio);
        controller = session.getController();
    }

    @Override
    protected void onStart() {
        super.onStart();
        showState();
    }

    private void showState() {
        // The label follows whether a player exists, so after an error, which releases it, the
        // play label returns.
        playButton.setText(player != null ? R.string.stop : R.string.play);
        progressBar.setVisibility(playbackState != null && playbackState.getState() == STATE_BUFFERING ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        release();
        session.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (player != null) {
            radio.onStop();
        } else {
            radio.onPlay();
        }
    }

    private void setState(int state) {
        playbackState = new Builder().setState(state, PLAYBACK_POSITION_UNKNOWN, 1).build();
        session.setPlaybackState(playbackState);
        showState();
    }

    private boolean fail() {
        release();
        setState(STATE_ERROR);
        Toast.makeText(this, R.string.string_stream_error, Toast.LENGTH_LONG).show();
        // Returning true tells MediaPlayer the error was handled, so it does not also call a
        // completion listener.
        return true;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
