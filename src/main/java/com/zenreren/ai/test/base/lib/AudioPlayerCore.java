package com.zenreren.ai.test.base.lib;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one audio file or address at a time through MediaPlayer and reports its state to one
 * listener: prepared (with the duration in ms), completed, failed.
 */
public class AudioPlayerCore {

    private MediaPlayer mMediaPlayer;
    private OnStateUpdateAdapter mListener;
    private String mErrorMsg;

    /** At least a fifth of the music stream's volume. */
    public static boolean hasOkVolume(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null) {
            return true;
        }
        int max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 || current * 5 >= max;
    }

    public OnStateUpdateAdapter getListener() {
        return mListener;
    }

    public void setListener(OnStateUpdateAdapter listener) {
        mListener = listener;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public boolean isPlaying() {
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    /** Stops what plays and plays path from its start once prepared. */
    public void playUrl(String path) {
        stop();
        mErrorMsg = null;
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (mListener != null) {
                mListener.onPrepared(mp.getDuration());
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mListener != null) {
                mListener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            mErrorMsg = "what=" + what + ", extra=" + extra;
            if (mListener != null) {
                mListener.onError();
            }
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            mErrorMsg = String.valueOf(e.getMessage());
            if (mListener != null) {
                mListener.onError();
            }
        }
    }

    /** Seeks to progress out of max of the duration, e.g. 25 of 100 is a quarter in. */
    public void seekTo(int progress, int max) {
        if (mMediaPlayer == null || max <= 0) {
            return;
        }
        try {
            mMediaPlayer.seekTo((int) ((long) mMediaPlayer.getDuration() * progress / max));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void stop() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void release() {
        stop();
        mListener = null;
    }

    /** The player's events; override those needed. */
    public static class OnStateUpdateAdapter {
        public void onPrepared(int duration) {
        }

        public void onCompletion() {
        }

        public void onError() {
        }
    }
}
