/*
 * Shows an AlertDialog inside a DialogFragment, built from the settings collected by its Builder.
 * pop creates the fragment, hands it the Builder itself, applies the cancelable flag and shows it.
 * onCreateDialog reads the Builder's fields later, when the dialog is built, so the Builder should
 * be complete before pop. Button presses go through click, which passes the button's index to the
 * listener when one is set.
 */
package com.zenreren.ai.test.base.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A message box of the AI exam module: a title, a message and its buttons. An ASK box has two
 * buttons (left index 0, right index 1) and tells the listener which was pressed; an INFO box has
 * the right button only.
 */
public class Tip extends DialogFragment {

    public enum TipType {
        INFO, ASK
    }

    public interface OnTipClickListener {
        void onClick(int index);
    }

    private Builder mBuilder;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The positive button is the right one and reports index 1; both types get it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext())
                .setTitle(mBuilder.mTitle)
                .setMessage(mBuilder.mMsg)
                .setPositiveButton(mBuilder.mRight, (d, which) -> click(1));
        if (mBuilder.mType == TipType.ASK) {
            // The negative button is the left one, added only for ASK, and reports index 0.
            dialog.setNegativeButton(mBuilder.mLeft, (d, which) -> click(0));
        }
        return dialog.create();
    }

    /**
     * Without a listener, a press only closes the box.
     */
    private void click(int index) {
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onClick(index);
        }
    }

    public static class Builder {
        private TipType mType = TipType.INFO;
        private String mTitle;
        private String mMsg;
        private boolean mCancelable = true;
        /**
         * Default labels for the left and right buttons; setButton replaces both together.
         */
        private String mLeft = "取消";
        private String mRight = "确定";
        private OnTipClickListener mListener;

        public Builder setType(TipType type) {
            mType = type;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMsg(String msg) {
            mMsg = msg;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setButton(String left, String right) {
            mLeft = left;
            mRight = right;
            return this;
        }

        public Builder setListener(OnTipClickListener listener) {
            mListener = listener;
            return this;
        }

        public Tip pop(FragmentManager manager) {
            Tip tip = new Tip();
            tip.mBuilder = this;
            // DialogFragment's cancelable flag decides whether back or a touch outside may close
            // the box.
            tip.setCancelable(mCancelable);
            // Each pop shows a new fragment under the tag "Tip", so two pops show two boxes.
            tip.show(manager, "Tip");
            return tip;
        }
    }
}
