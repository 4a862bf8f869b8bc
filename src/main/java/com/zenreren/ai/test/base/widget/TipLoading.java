/*
 * Shows a loading dialog built in code and, when its Builder asks for a tail, animates dots after
 * the message on the main thread. pop creates the fragment with the Builder and shows it.
 * onCreateDialog builds the spinner and the text and starts the mTail loop. The loop reposts
 * itself every 400 ms until onDestroyView or hide removes it.
 */
package com.zenreren.ai.test.base.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A waiting box of the AI exam module: a spinner and a message, with dots running after it when
 * the tail is on. hide() closes it.
 */
public class TipLoading extends DialogFragment {

    private Builder mBuilder;
    private TextView mMsgTv;
    private int mDots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run adds one more dot and wraps after three, so a message "Loading" shows "Loading.",
     * "Loading..", "Loading..." and then "Loading" again; a null message counts as empty.
     */
    private final Runnable mTail = new Runnable() {
        @Override
        public void run() {
            mDots = (mDots + 1) % 4;
            StringBuilder text = new StringBuilder(mBuilder.mMsg == null ? "" : mBuilder.mMsg);
            for (int i = 0; i < mDots; i++) {
                text.append('.');
            }
            mMsgTv.setText(text);
            // Reposts itself, so the loop stops only when the callback is removed.
            mHandler.postDelayed(this, 400L);
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 20 dp in pixels, used as padding around the content and between the spinner and the
        // text.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(requireContext()));
        mMsgTv = new TextView(requireContext());
        mMsgTv.setPadding(pad, 0, 0, 0);
        mMsgTv.setText(mBuilder.mMsg);
        layout.addView(mMsgTv);
        if (mBuilder.mTail) {
            // Queued on the main looper, so the first dot is added after onCreateDialog has
            // returned and the text view is set up.
            mHandler.post(mTail);
        }
        return new AlertDialog.Builder(requireContext()).setView(layout).create();
    }

    @Override
    public void onDestroyView() {
        // Stops the dot loop before the view goes away, so it no longer writes to a text view of a
        // closed dialog.
        mHandler.removeCallbacks(mTail);
        super.onDestroyView();
    }

    public void hide() {
        mHandler.removeCallbacks(mTail);
        // Unlike dismiss, this may run after the host's state has been saved.
        dismissAllowingStateLoss();
    }

    public static class Builder {
        private boolean mCancelable = true;
        private String mMsg;
        private boolean mTail;

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setMsg(String msg) {
            mMsg = msg;
            return this;
        }

        /** Dots run after the message. */
        public Builder setTail() {
            mTail = true;
            return this;
        }

        public TipLoading pop(FragmentManager manager) {
            TipLoading loading = new TipLoading();
            loading.mBuilder = this;
            loading.setCancelable(mCancelable);
            loading.show(manager, "TipLoading");
            return loading;
        }
    }
}
