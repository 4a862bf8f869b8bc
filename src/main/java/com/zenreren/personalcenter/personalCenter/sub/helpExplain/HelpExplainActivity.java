/*
 * Builds a three-column grid of FAQ tags from JSON cached in shared preferences, and on a tap asks
 * the public-lib FAQ service for that tag's answers. onCreate reads and parses the cache and
 * merges the hot modules and then the hot keys into one list. It wires the adapter's click to
 * onOptionOnClick with the current user type. onOptionOnClick writes the result, an empty notice
 * or an error text into the single tvContent view, so each answer replaces the one before.
 */
package com.zenreren.personalcenter.personalCenter.sub.helpExplain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.api.PersonalCenterApi;
import com.zenreren.personalcenter.personalCenter.sub.helpExplain.bean.FAQHotWords;
import com.zenreren.personalcenter.personalCenter.sub.helpExplain.bean.FAQInfoBean;
import com.zenreren.personalcenter.personalCenter.sub.helpExplain.callback.FaqOptionClickCallBack;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.bean.FAQRequestBean;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * 帮助说明: the hot FAQ modules kept at start-up (key_faq_hot_words) as tags; a tapped tag asks the
 * FAQ service for its answers and lists them.
 */
public class HelpExplainActivity extends AppCompatActivity implements FaqOptionClickCallBack {
    /**
     * Set in onCreate before any tap can reach onOptionOnClick, which writes every outcome into
     * it.
     */
    private TextView tvContent;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HelpExplainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h26_perc_activity_list_screen);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("帮助说明");
        tvContent = findViewById(R.id.tv_content);
        // A missing key yields the empty default, which skips Gson and leaves hotWords null, so
        // the grid starts empty instead of failing.
        String json = getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE).getString("key_faq_hot_words", "");
        FAQHotWords hotWords = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, FAQHotWords.class);
        List<String> tags = new ArrayList<>();
        if (hotWords != null && hotWords.getHotModules() != null) {
            // Modules come before keys, so a tag's position indexes this merged list; with 2
            // modules and 3 keys, position 2 is the first key.
            tags.addAll(hotWords.getHotModules());
        }
        if (hotWords != null && hotWords.getHotKeys() != null) {
            tags.addAll(hotWords.getHotKeys());
        }
        TagAdapter adapter = new TagAdapter(tags);
        // The lambda reads tags at tap time; tags is not changed after it is handed to the
        // adapter, so positions stay aligned.
        adapter.setOnItemClickListener(position -> onOptionOnClick(CurrentUser.UserType, tags.get(position)));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onOptionOnClick(int userType, String keyWords) {
        FAQRequestBean body = new FAQRequestBean();
        body.setSearchKey(keyWords);
        // A fixed context value and the current school are sent with every search.
        body.setContext("CONTEXT03");
        body.setUserType(userType);
        body.setSchoolID(CurrentUser.SchoolID);
        // The request is bound to this activity through RxLife, so a reply that arrives after the
        // screen is destroyed is not delivered.
        Network.getJsonData(PersonalCenterApi.class, HttpConnectionConstants.PublicLibUrl)
                .getFAQInfo(body)
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    FAQInfoBean info = response.getData();
                    if (info == null || info.getFAQInfos() == null || info.getFAQInfos().isEmpty()) {
                        tvContent.setText("暂无相关说明");
                        return;
                    }
                    // Entries are separated by a blank line, and each is rendered through its
                    // toString.
                    tvContent.setText(TextUtils.join("\n\n", info.getFAQInfos()));
                }, throwable -> tvContent.setText("加载失败"));
    }
}
