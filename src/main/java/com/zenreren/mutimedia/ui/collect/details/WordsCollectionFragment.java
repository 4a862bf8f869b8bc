package com.zenreren.mutimedia.ui.collect.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenreren.mutimedia.R;

/**
 * The collected words of one lesson of a teaching material (arguments teachMaterialID, materialID,
 * position). Once shown it lets the screen offer the lesson switch.
 */
public class WordsCollectionFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h26_activity_plain_screen, container, false);
        Bundle args = getArguments();
        if (args != null) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(String.format("第%d课时", args.getInt("position") + 1));
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof TeachMaterialCollectionActivity) {
            ((TeachMaterialCollectionActivity) getActivity()).updateMenuState();
        }
    }
}
