package com.zenreren.ai.test.org;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenreren.ai.test.R;
import com.zenreren.ai.test.tea.MainTeaFragment;

/**
 * The module's main pager for the host's own accounts: it holds the exam task page, handing it
 * the start arguments (ModuleState, StartParam, ClassIds) unchanged.
 */
public class MainPagerFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ai_org_fragment_main_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager restores the page itself.
        if (savedInstanceState == null) {
            Fragment page = new MainTeaFragment();
            page.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().add(R.id.layout_pager_content, page).commit();
        }
    }
}
