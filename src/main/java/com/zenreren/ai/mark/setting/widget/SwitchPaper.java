package com.zenreren.ai.mark.setting.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenreren.ai.test.base.net.OnSucceedCallback;

import java.util.List;

/**
 * The paper switcher of a task: the names of its papers with the shown one checked. Picking
 * another paper tells the callback its position; picking the shown one only closes the switcher.
 */
public class SwitchPaper extends DialogFragment {

    private List<String> mNames;
    private OnSucceedCallback<Integer> mCallback;
    private int mSelected;

    public SwitchPaper() {
    }

    public SwitchPaper(List<String> names, OnSucceedCallback<Integer> callback, int selected) {
        mNames = names;
        mCallback = callback;
        mSelected = selected;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mNames == null) {
            // Recreated by the system without its papers: nothing to offer.
            dismissAllowingStateLoss();
            return new AlertDialog.Builder(requireContext()).create();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("切换试卷")
                .setSingleChoiceItems(mNames.toArray(new String[0]), mSelected, (dialog, which) -> {
                    dialog.dismiss();
                    if (which != mSelected && mCallback != null) {
                        mCallback.onSuccess(which, null);
                    }
                })
                .create();
    }

    public void pop(FragmentManager manager) {
        show(manager, "SwitchPaper");
    }
}
