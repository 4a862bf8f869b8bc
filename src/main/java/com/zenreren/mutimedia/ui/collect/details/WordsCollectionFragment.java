/*
 * Shows the collected words of one lesson as a list. onCreateView titles the page from the
 * position argument. onViewCreated requests the words for the teachMaterialID and materialID
 * arguments, bound to the fragment's lifecycle through RxLife. On success it fills a
 * WordPublicAdapter, hooks its look-up callback and calls updateMenuState on the host. The host
 * must be a TeachMaterialCollectionActivity, since it is cast and called for both failure codes.
 */
package com.zenreren.mutimedia.ui.collect.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean;
import com.zenreren.klgcourseware.ui.newKlg.KlgManager;
import com.zenreren.mutimedia.R;
import com.zenreren.mutimedia.api.MultimediaWebApi;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import zenreren.com.learningbaselib.listener.OnWordOperateCallBack;
import zenreren.com.learningbaselib.view.adapter.WordPublicAdapter;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * The collected words of one lesson of a teaching material (arguments teachMaterialID, materialID,
 * position), from the multimedia service; a word's look-up opens its knowledge card. Once the
 * words are shown it lets the screen offer the lesson switch; a failed request shows the screen's
 * failure.
 */
public class WordsCollectionFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mtm_fragment_words_collection, container, false);
        Bundle args = getArguments();
        if (args != null) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            // The position is zero-based, so position 0 gives the title 第1课时; with no arguments
            // the layout's own title stays.
            tvTitle.setText(String.format("第%d课时", args.getInt("position") + 1));
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast is taken once, before the request; any other host activity throws a
        // ClassCastException here.
        TeachMaterialCollectionActivity screen = (TeachMaterialCollectionActivity) getActivity();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Unlike onCreateView, this step needs arguments: requireArguments throws when none were
        // set.
        Network.getJsonData(MultimediaWebApi.class, HttpConnectionConstants.multimediaWebApiUrl)
                .getCollectWords(requireArguments().getString("teachMaterialID"), requireArguments().getString("materialID"), CurrentUser.Token)
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    // As the catalogue: only status 200 and 201 count as success.
                    if (response.getStatus() != 200 && response.getStatus() != 201) {
                        // Code 0 is passed for a status the server rejected, while the error
                        // branch passes 1 for a request that failed outright.
                        screen.loadingFailure(0);
                        return;
                    }
                    WordPublicAdapter adapter = new WordPublicAdapter(response.getData());
                    // Only callback type 1 opens the knowledge card, built from the current user
                    // and the word's knowledge name; any other type does nothing.
                    adapter.setOnWordOperateCallBack((OnWordOperateCallBack<KlgCommonBean>) (item, position, type) -> {
                        if (type == 1) {
                            KlgConfigBean bean = new KlgConfigBean();
                            bean.setUserID(CurrentUser.UserID);
                            bean.setUserName(CurrentUser.UserName);
                            bean.setKlgName(item.getKlgName());
                            KlgManager.gotoKlgCardMainActivity(getContext(), bean);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    // Called only after the adapter is set, so the host is told once the words are
                    // on screen.
                    screen.updateMenuState();
                }, throwable -> screen.loadingFailure(1));
    }
}
