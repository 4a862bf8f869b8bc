/*
 * Lists the member's purchase records with pull-to-refresh and paged loading. Setup creates the
 * list, the presenter and an adapter over that same list, shows the loading view and requests the
 * first refresh. The presenter answers through loadingSuccess, tagged REFRESH or not, or through
 * loadingFailure. A refresh replaces the rows while other loads append, and an empty result shows
 * a placeholder. The options menu opens a purchase-agreement page that lives in another package
 * and is looked up by class name.
 */
package com.example.memberVip.ui.record;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;
import com.example.memberVip.bean.MemberRecordInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;

/**
 * 会员记录页面*
 */
@SuppressWarnings("deprecation")
public class VipPayForRecordListActivity extends BaseActivity implements IVipPayForRecordView, OnLoadMoreListener, OnRefreshListener {
    public static void launcher(Context context) {
        context.startActivity(new Intent(context, VipPayForRecordListActivity.class));
    }

    /**
     * Shared with the adapter by reference and changed only in loadingSuccess, which always ends
     * with notifyDataSetChanged.
     */
    private List<MemberRecordInfo> memberRecordInfoList; // 会员记录数据
    private RefreshLayout mRefreshLayout;
    private FrameLayout emptyLayout; // 无数据时显示的布局
    /**
     * Built with this activity for all three arguments; results come back through the
     * IVipPayForRecordView methods.
     */
    private VipPayForRecordListPresenter mPresenter; // 管理类
    private MemberRecordAdapter mAdapter;
    /**
     * Set true when a request starts and false on success or failure.
     */
    private boolean isLoading; // 是否正在加载数据
    private long loadTime; // 加载完数据的时间

    @Override
    protected int getContentViewId() {
        return R.layout.vip_activity_payfor_record_list;
    }

    @Override
    protected String getTitleName() {
        return "会员记录";
    }

    @Override
    protected void setUpViewAndData() {
        // Must exist before initView, because the adapter is created over this list.
        memberRecordInfoList = new ArrayList<>();
        mPresenter = new VipPayForRecordListPresenter(this, this, this);

        initView();

        // The first load shows the full-screen loading view instead of the pull-down header.
        showLoadingPg();
        mPresenter.onRefresh(this);
    }

    @Override
    public void loadingSuccess(List<MemberRecordInfo> recordInfoList, BasePresenter.LoadStatus loadStatus) {
        // loadingView comes from BaseActivity and may be null.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        isLoading = false;
        loadTime = System.currentTimeMillis();
        // Only a refresh closes the header and clears old rows; with 20 rows, a load-more of 10
        // gives 30, while a refresh returning 20 gives 20.
        if (loadStatus == BasePresenter.LoadStatus.REFRESH) {
            mRefreshLayout.finishRefresh();//下拉刷新
            memberRecordInfoList.clear();
        }
        memberRecordInfoList.addAll(recordInfoList);
        // Load-more is enabled only while at least one row exists; otherwise the empty placeholder
        // is shown.
        if (memberRecordInfoList.size() > 0) {
            mRefreshLayout.setEnableLoadMore(true);
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        } else {
            showEmptyLayout();
            mRefreshLayout.setEnableLoadMore(false);
        }
        // The presenter decides whether more pages exist; resetNoMoreData re-arms the footer after
        // it earlier showed the no-more state.
        if (mPresenter.enableLoadMore()) {
            mRefreshLayout.finishLoadMore();//刷新加载
            mRefreshLayout.resetNoMoreData();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();//加载完成，显示没有更多数据
        }

        // A full rebind is used because the list may have been cleared and refilled.
        mAdapter.notifyDataSetChanged();
    }

    // 要显示loading 框
    @Override
    public void showLoadingPg() {
        isLoading = true;
        showLoadingProgress();
    }

    // 加载数据失败
    @Override
    public void loadingFailure(int err) {
        isLoading = false;
        // Closes the refresh header and lets BaseActivity show the error for err.
        mRefreshLayout.finishRefresh();
        showFailureLoad(err);
    }


    private void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // 管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Load-more stays off until a successful load returns rows.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(this);// 加载更多
        mRefreshLayout.setOnRefreshListener(this);// 刷新
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);//没有更多数据时底部不跟随内容

        // 设置adapter
        recyclerView.setAdapter(mAdapter = new MemberRecordAdapter(memberRecordInfoList));
    }

    // 当前数据为空时，显示view
    private void showEmptyLayout() {
        // The stub is found only before its first inflate; afterwards it is gone from the view
        // tree, so it inflates once and later calls reuse the inflated layout.
        ViewStub emptyLayoutStub = findViewById(R.id.viewstub_empty); // 空白布局
        if (emptyLayoutStub != null) {
            emptyLayoutStub.inflate();
        }
        TextView emptyDescription = findViewById(R.id.tv_empty_description);// 空白布局的文字
        emptyDescription.setText("暂无记录");
        emptyLayout = findViewById(R.id.now_not_data); // 无数据布局
        emptyLayout.setVisibility(View.VISIBLE);
        ImageView tipImage = findViewById(R.id.no_data_tipImage);
        tipImage.setImageResource(R.mipmap.fsbl_icon_empty_english);// 设置当前data为空时.图片
    }

    // 加载更多数据的接口
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isLoading is set even when the presenter is null.
        if (mPresenter != null) {
            mPresenter.onLoadMore(this);
        }
        isLoading = true;
    }

    // 刷新数据的接口
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.onRefresh(this);
        }
        isLoading = true;
    }


    // 菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu holding the agreement item.
        getMenuInflater().inflate(R.menu.vip_menu_agreement, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reads BaseActivity's clickTime without updating it, so the 500 ms window counts from the
        // last tap accepted elsewhere; true consumes the tap.
        if ((System.currentTimeMillis() - clickTime) < 500) {
            return true;
        }
        if (item.getItemId() == R.id.menu_agreement) {
            gotoAgreementActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void gotoAgreementActivity() {
        try {
            // The target is referenced by a class-name string; if no activity matches,
            // startActivity throws and the catch below handles it.
            ComponentName componentName = new ComponentName(getPackageName(), "com.zenreren.personalcenter.personalCenter.sub.privacyAgreement.PrivateSelfAgreementActivity"); //ComponnetName的第二个参数需要完整的类名
            Intent intent = new Intent();
            // These extras are read by the target screen, so their keys must match what it reads.
            intent.putExtra("isUserProtect", true);
            intent.putExtra("titleName", "《用户购买协议》");
            intent.putExtra("helpUrl", "https://terms.example/MobileApp/new_app_servicefiles/terms_of_service_kf.html");
            intent.setComponent(componentName);
            startActivity(intent);
        } catch (Exception e) {
            // Any launch failure is only printed, and the user sees no message.
            e.printStackTrace();
        }
    }
}
