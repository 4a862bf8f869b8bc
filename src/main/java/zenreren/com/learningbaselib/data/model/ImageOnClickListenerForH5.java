/*
 * Bridges a WebView page to native actions. Taps on pictures open the picture in an external
 * viewer through a view intent. Taps on audio play one sound at a time through a single
 * MediaPlayer. Both calls are moved to the UI thread, so the player is only created and released
 * there. An application-wide lifecycle callback, registered in the constructor, frees the player
 * when the owning activity is destroyed.
 */
package zenreren.com.learningbaselib.data.model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * The object a web page reaches as window.webtest: a tapped picture opens in the system viewer,
 * a tapped audio picture plays its audio, which stops when the activity is destroyed.
 */
public class ImageOnClickListenerForH5 {

    private static final String TAG = "ImageOnClickListenerForH5";

    private final Activity activity;
    /**
     * At most one player exists: each new play and each completion set it back to null through
     * release().
     */
    private MediaPlayer mediaPlayer;

    public ImageOnClickListenerForH5(Activity activity) {
        this.activity = activity;
        // The callback is registered on the Application, so it fires for every activity; the
        // identity check below limits the work to this object's activity.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == ImageOnClickListenerForH5.this.activity) {
                    release();
                    // Unregistering lets the Application drop this callback, and the activity it
                    // refers to, once that activity is gone.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    /**
     * A picture was tapped: src is the picture, images all pictures of the page.
     */
    @JavascriptInterface
    public void jsInvokeJava(String src, String[] images) {
        // Null or empty sources are ignored; the images array is never read.
        if (TextUtils.isEmpty(src)) {
            return;
        }
        // JavaScript-interface methods run on a WebView background thread, so the activity start
        // is posted to the UI thread.
        activity.runOnUiThread(() -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(src), "image/*");
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "no viewer for " + src + ": " + e);
            }
        });
    }

    /**
     * An audio picture was tapped: plays the audio at url, stopping any audio played before.
     */
    @JavascriptInterface
    public void jsAudioPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Releasing first stops any sound that is still playing, so a second tap replaces the
            // first sound rather than overlapping it.
            release();
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
                mediaPlayer.setDataSource(url);
                // Playback starts only once the asynchronous preparation has finished, so loading
                // from the network never blocks the UI thread.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setOnCompletionListener(mp -> release());
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Log.e(TAG, "cannot play " + url + ": " + e);
                // A player that failed partway through setup is freed, so the next tap starts from
                // a fresh one.
                release();
            }
        });
    }

    /**
     * Can be called more than once: after the first call the field is null and later calls do
     * nothing.
     */
    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
