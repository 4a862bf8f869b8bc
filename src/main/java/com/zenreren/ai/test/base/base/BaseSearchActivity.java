/*
 * Supplies the layout and the steps BaseActivity runs: initView finds the views and fills the
 * suggestions, and setListener wires the back and search buttons and the keyboard. A search,
 * whether by button or keyboard, trims the text and ignores it when empty. Otherwise it stores the
 * text as the newest record and hands it to loadDataFirstPage. Records live in the
 * SharedPreferences file named by getRecordName, under the key "record", joined by newlines.
 * Suggestions are read once in initView, so searches made later show only when the screen is built
 * again.
 */
package com.zenreren.ai.test.base.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenreren.ai.test.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A search screen: a search box over a refreshable list. Searching hands the keywords to
 * loadDataFirstPage; the box offers the screen's earlier searches, kept under getRecordName().
 */
public abstract class BaseSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * With 10 records already stored, a new search pushes out the oldest one.
     */
    private static final int RECORD_SIZE = 10;

    protected Activity mActivity = this;
    protected AutoCompleteTextView mSearchEt;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    /**
     * Empty, which leaves mWillContinue true unless a subclass overrides this method.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ai_test_base_activity_search;
    }

    protected void findView() {
        mSearchEt = findViewById(R.id.et_search);
        mRefreshLayout = findViewById(R.id.srl);
        mRecyclerView = findViewById(R.id.rv);
    }

    @Override
    protected void initView() {
        // BaseActivity calls initView only after setContentView, so the views exist here. The
        // fields must be set before the lines below use them.
        findView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nothing to refresh or load before the first search.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mSearchEt.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, readRecord()));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to the keyboard's search action or to an Enter key event. The event may be
            // null, hence the null check, and returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_search) {
            search();
        }
    }

    /**
     * Works only after initView has set mSearchEt.
     */
    public void setHint(String hint) {
        mSearchEt.setHint(hint);
    }

    private void search() {
        String keywords = mSearchEt.getText().toString().trim();
        // Blank input such as two spaces trims to empty, so it neither saves a record nor loads
        // anything.
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        saveRecord(keywords);
        loadDataFirstPage(keywords);
    }

    private List<String> readRecord() {
        String text = getSharedPreferences(getRecordName(), MODE_PRIVATE).getString("record", "");
        List<String> list = new ArrayList<>();
        // A missing or empty value gives an empty list. Otherwise, "b" and "a" joined by a newline
        // give [b, a].
        if (!TextUtils.isEmpty(text)) {
            list.addAll(Arrays.asList(text.split("\n")));
        }
        return list;
    }

    /** The newest search first, each once, at most RECORD_SIZE of them. */
    private void saveRecord(String keywords) {
        List<String> list = readRecord();
        // For example, with records [b, a, c] and a search for a, the a is removed and then put
        // first, giving [a, b, c]. remove(Object) takes out the first equal string.
        list.remove(keywords);
        list.add(0, keywords);
        while (list.size() > RECORD_SIZE) {
            list.remove(list.size() - 1);
        }
        SharedPreferences sp = getSharedPreferences(getRecordName(), MODE_PRIVATE);
        // apply writes in the background but updates the in-memory values at once, so the next
        // readRecord sees this list.
        sp.edit().putString("record", TextUtils.join("\n", list)).apply();
    }

    /** Loads the first page of the results for the keywords. */
    protected abstract void loadDataFirstPage(String keywords);

    /**
     * Empty here, since refreshing stays off until a subclass enables it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /** The name the screen's earlier searches are kept under. */
    protected abstract String getRecordName();
}
