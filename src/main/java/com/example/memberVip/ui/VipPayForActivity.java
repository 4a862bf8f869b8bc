/*
 * Runs the membership purchase screen. After the presenter loads the membership levels, it fills a
 * level list, a price list for the chosen level and a payment-method list, and keeps the submit
 * button's amount in step with the chosen price. Paying needs the agreement ticked or confirmed in
 * a dialog. The payment data the presenter returns goes into a new WebView through a JavaScript
 * interface, and the page's weixin/alipay URLs are handed to outside apps. The isNeedRefreshOrder
 * flag ties these steps together: it is set when payment data arrives, makes onResume ask the
 * presenter to check the trade, and is cleared when updateVipState reports success.
 */
package com.example.memberVip.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;
import com.example.memberVip.VipManager;
import com.example.memberVip.bean.MemberInfoBean;
import com.example.memberVip.bean.VipLevelPricesBean;
import com.example.memberVip.bean.VipPayBean;
import com.example.memberVip.bean.VipPricesBeanItem;
import com.example.memberVip.ui.record.VipPayForRecordListActivity;
import com.example.memberVip.util.TxtTypeFaceUtil;
import com.zenreren.answer.helper.ConfirmDialogHelper;
import com.zenreren.answer.helper.LoadDialogHelper;
import com.zenreren.answer.helper.SingleConfirmDialogHelper;
import com.zenreren.answer.helper.ToastHelper;
import com.zenreren.answer.util.paperUtils.DecimalFormatUtils;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.FileManager;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.listener.OnItemClickListener;
import zenreren.com.learningbaselib.utils.ToolsUtils;

/**
 * Receives the presenter's view callbacks and the level adapter's item clicks; taps on the submit
 * button and the agreement text arrive in onClick.
 */
public class VipPayForActivity extends BaseActivity implements IVipPayForView, OnItemClickListener {

    /**
     * Created in setUpViewAndData; later calls such as gotoPay and onResume use it without a null
     * check, so they rely on that having run.
     */
    private VipPayForPresenter mPresenter;

    /**
     * 会员等级列表
     */
    private List<VipLevelPricesBean> vipLevelList;

    /**
     * 当前选中的会员等级下标
     */
    private int currentLevelIndex = 0;

    /**
     * 不同会员等级的价格列表
     */
    private List<VipPricesBeanItem> vipPriceList;

    /**
     * Kept as a field so changeVipLevelPrice can scroll the price row back to its start each time
     * the level changes.
     */
    private RecyclerView rv_vip;

    /**
     * Built over vipPriceList; its getCurrentChoiceIndex is used as an index into vipPriceList by
     * showSubmitContent, showAgreementDialog and gotoPay.
     */
    private VipPriceAdapter priceAdapter;

    /**
     * getChoicePayForIndex returning 0 selects the first method added in loadingSuccess; any other
     * value selects the second.
     */
    private VipPayMethodAdapter payAdapter;

    /**
     * 协议是否已经选择
     */
    private boolean isSelectAgreement = false;

    /**
     * Set when payment data comes back, so the next onResume polls the trade; cleared on a
     * confirmed update or when the payment app cannot be opened.
     */
    private boolean isNeedRefreshOrder = false;

    /**
     * 进入界面的产品类型，通过传参进来的，默认0
     */
    public static void launcher(Context context) {
        // Product type 0 means loadingSuccess preselects the level whose type is 0, or the first
        // level if none has it.
        launcher(context, 0);
    }

    public static void launcher(Context context, int productType) {
        Intent intent = new Intent(context, VipPayForActivity.class);
        // The key "productType" must match the one read in loadingSuccess.
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.vip_activity_payfor;
    }

    @Override
    protected void setUpViewAndData() {
        // The lists exist before any callback, so loadingSuccess and changeVipLevelPrice can clear
        // and refill them in place.
        vipLevelList = new ArrayList<>();
        vipPriceList = new ArrayList<>();

        // A colour value of 0 is fully transparent, so the toolbar shows whatever lies behind it.
        mToolbar.setBackgroundColor(0);
        mPresenter = new VipPayForPresenter(this, this, VipPayForActivity.this);
        // Starts the load whose result the view callbacks below render.
        mPresenter.requestInfo();
    }

    @Override
    public void loadingSuccess(List<VipLevelPricesBean> list, BasePresenter.LoadStatus status) {

        // The level list is emptied and refilled in place.
        vipLevelList.clear();
        vipLevelList.addAll(list);

        // Linear search for the level whose product type matches the launch extra; with types [1,
        // 2, 3] and extra 2 the loop stops at index 1.
        int productType = getIntent().getIntExtra("productType", 0);
        int productIndex = 0;
        boolean found = false;
        for (VipLevelPricesBean bean : vipLevelList) {
            if (productType == bean.getProductType()) {
                found = true;
                break;
            }
            productIndex++;
        }
        // 未找到对应产品类型时默认选中第一个
        if (!found) {
            // When nothing matches, the loop has left productIndex equal to the list size, which
            // would be out of range, so it is reset to 0.
            productIndex = 0;
        }
        // The field must hold the index before changeVipLevelPrice runs, because showVipState
        // reads the field rather than the argument.
        currentLevelIndex = productIndex;

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        ViewStub stub_data = findViewById(R.id.viewstub_main_data);
        // Once inflated, a ViewStub is removed from the hierarchy, so this null check keeps a
        // later call from inflating it a second time.
        if (stub_data != null) {
            stub_data.inflate();
        }

        // 设置会员名称字体
        TxtTypeFaceUtil.setShuHeiTiBoldTxtStyle((TextView) findViewById(R.id.tv_vip_name));

        // 会员等级列表
        final RecyclerView rv_level = findViewById(R.id.recycler_view_level);
        rv_level.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_level.addItemDecoration(new SpacingItemDecoration(10));

        // The adapter receives the preselected index so it can mark that level as chosen.
        VipPayForLevelAdapter levelAdapter = new VipPayForLevelAdapter(list, productIndex);
        levelAdapter.setOnItemClickListener(this);
        rv_level.setAdapter(levelAdapter);

        // 不同等级不同价格
        rv_vip =  findViewById(R.id.recycler_view_vip);
        rv_vip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_vip.addItemDecoration(new SpacingItemDecoration(15));

        priceAdapter = new VipPriceAdapter(vipPriceList);
        // The callback ignores choicePrice; showSubmitContent reads the adapter's current index
        // itself.
        priceAdapter.setPriceChoiceCallBack(new VipPriceAdapter.PriceChoiceCallBack() {
            @Override
            public void onPriceChoice(int choicePrice) {
                showSubmitContent();
            }
        });
        rv_vip.setAdapter(priceAdapter);

        // Must run after priceAdapter and rv_vip are assigned, because changeVipLevelPrice uses
        // both.
        changeVipLevelPrice(productIndex);

        // 会员支付方式
        final RecyclerView rv_pay = findViewById(R.id.recycler_view_pay);
        rv_pay.setLayoutManager(new LinearLayoutManager(this));
        // The order of this list defines the index mapping used by gotoPay and getPayCallBack:
        // position 0 takes the alipay path, everything else the weixin path.
        List<VipPayBean> vipPayBeanList = new ArrayList<>();
        vipPayBeanList.add(new VipPayBean(R.mipmap.vip_icon_pay_zfb, "支付宝支付"));
        vipPayBeanList.add(new VipPayBean(R.mipmap.vip_icon_pay_wx, "微信支付"));
        payAdapter = new VipPayMethodAdapter(vipPayBeanList);
        rv_pay.setAdapter(payAdapter);

        // The selected level's price list must not be empty, since showSubmitContent indexes it
        // directly.
        showSubmitContent();

        // Runs once before the level row's first draw, when item positions are known, to scroll to
        // the preselected level. The listener removes itself so later draws are unaffected, and
        // returning false cancels this draw so the frame is drawn again after the scroll.
        rv_level.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                try {
                    rv_level.getViewTreeObserver().removeOnPreDrawListener(this);
                    rv_level.scrollToPosition(VipPayForActivity.this.currentLevelIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        // Every click that reaches onClick and is not on tv_agreement goes on toward payment.
        findViewById(R.id.tv_submit).setOnClickListener(this);


        View rl_head = findViewById(R.id.rl_head);
        // Example: on a 2560 px wide screen at density 2, the usable width is 2560 - 120 = 2440
        // px; 480 dp is 960 px, so the header is capped at 960 px. On a 1080 px screen at density
        // 3 the usable width is 900 px and 480 dp is 1440 px, so the layout width is left as is.
        int win_width = ToolsUtils.getWidthInPx(VipPayForActivity.this);
        win_width = win_width - ToolsUtils.dip2px(VipPayForActivity.this, 60);
        // These two logs only report the measured widths; nothing reads them.
        Log.e("333333", "整屏幕宽度->" + win_width);
        Log.e("333333", "470dp->" + ToolsUtils.dip2px(VipPayForActivity.this, 470));
        int real_width = ToolsUtils.dip2px(VipPayForActivity.this, 480); //前端最小应该取480的
        if (real_width < win_width) {
            ViewGroup.LayoutParams params = rl_head.getLayoutParams();
            params.width = real_width;
            rl_head.setLayoutParams(params);
        }

        // 协议内容
        TextView tv_agreement = findViewById(R.id.tv_agreement);
        SpannableStringBuilder agreementBuilder = new SpannableStringBuilder();
        agreementBuilder.append("我已阅读并同意了");
        SpannableString agreenmentName = new SpannableString("《用户购买协议》");
        agreenmentName.setSpan(new ForegroundColorSpan(0xFF0099FF), 0, agreenmentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span opens the agreement page, while the TextView's own click listener toggles the
        // tick in onClick; LinkMovementMethod is what makes the span receive taps.
        agreenmentName.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Log.e("6666", "点击了用户购买协议");
                gotoAgreementActivity();

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The colour is set again here because ClickableSpan's default draw state would
                // apply the link colour and an underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0099ff"));     //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
                ds.clearShadowLayer();
            }
        }, 0, agreenmentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementBuilder.append(agreenmentName);
        tv_agreement.setText(agreementBuilder);

        tv_agreement.setOnClickListener(this);
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The record menu item is shown only when vipLevelList is not empty, so the menu is
        // rebuilt now that the list is filled.
        invalidateOptionsMenu();


        // 如果是非英语版的话，学科等级隐藏
        SharedPreferences sp = getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
        String subjectCode = sp.getString("subjectId", "");
        if (!TextUtils.equals("S1-English", subjectCode)) {
            rv_level.setVisibility(View.GONE);
        }

    }

    /**
     * 切换会员状态不同的价格
     */
    private void changeVipLevelPrice(int currentLevelIndex) {
        // The argument shadows currentLevelIndex but only picks the prices; showVipState reads the
        // field, so callers set the field first.
        vipPriceList.clear();
        vipPriceList.addAll(vipLevelList.get(currentLevelIndex).getList());
        // The choice is reset before showSubmitContent runs, so the adapter's index is valid for
        // the newly loaded price list.
        priceAdapter.resetPriceChoice();
        rv_vip.scrollTo(0, 0);

        showSubmitContent();

        showVipState();
    }

    @Override
    public void showLoadingPg() {
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int errorCode) {
        // An error code of 0 is treated as "no data" and shows the empty view; any other code
        // shows the failure view with that code.
        if (errorCode == 0) {
            showEmpty();
        } else {
            showFailureLoad(errorCode);
        }
    }

    private void showEmpty() {

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        ViewStub stub_empty = findViewById(R.id.viewstub_empty);
        if (stub_empty != null) {
            stub_empty.inflate();
        }

    }

    /**
     * 展示提交按钮上的支付金额
     */
    private void showSubmitContent() {
        TextView tv_submit = findViewById(R.id.tv_submit);
        // The amount comes from the price at the adapter's current choice, rounded by
        // DecimalFormatUtils before it is formatted into the label.
        String print_info = String.format("确定支付¥ %s", DecimalFormatUtils.RoundToTheNearestDecimalPlace(vipPriceList.get(priceAdapter.getCurrentChoiceIndex()).getPrice()));
        tv_submit.setText(print_info);
    }

    /**
     * 展示会员状态
     */
    private void showVipState() {
        VipLevelPricesBean levelBean = vipLevelList.get(currentLevelIndex);
        TextView tv_vip_name = findViewById(R.id.tv_vip_name);
        TextView tv_date = findViewById(R.id.tv_date);
        TextView tv_alert1 = findViewById(R.id.tv_alert1);
        TextView tv_vip_alert1 = findViewById(R.id.tv_vip_alert1);

        // Members get the dark icon, bright background and a dark text colour; the paired alert
        // texts use the same colour at alpha 0x80, about half opacity. Non-members get the reverse
        // palette and no expiry line.
        if (levelBean.isMember()) { // 会员展示到期时间

            tv_vip_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.vip_icon_hg_black, 0, 0, 0);
            findViewById(R.id.iv_top_bg).setBackgroundResource(R.drawable.vip_drawable_bright_bg);
            findViewById(R.id.view_vip_line).setBackgroundColor(0x33CF843A);

            tv_date.setVisibility(View.VISIBLE);
            tv_vip_name.setTextColor(0xFF592B08);
            tv_alert1.setTextColor(0x80592B08);
            tv_vip_alert1.setTextColor(0x80592B08);

            String expirationTime = levelBean.getExpirationTime();
            tv_date.setText("您的会员将于" + expirationTime +"到期");
        } else {

            tv_vip_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.vip_icon_hg_bright, 0, 0, 0);
            findViewById(R.id.iv_top_bg).setBackgroundResource(R.drawable.vip_drawable_dark_bg);
            findViewById(R.id.view_vip_line).setBackgroundColor(0x33F0DCB9);
            tv_date.setVisibility(View.GONE);
            tv_vip_name.setTextColor(0xFFF0DCB9);
            tv_alert1.setTextColor(0x80F0DCB9);
            tv_vip_alert1.setTextColor(0x80F0DCB9);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The field is updated before the refresh because showVipState reads it.
        currentLevelIndex = position;
        changeVipLevelPrice(currentLevelIndex);
    }


    @Override
    protected void reloadRequest() {
        // After the base class handles its reload state, the same request as the first load is
        // sent again.
        super.reloadRequest();
        if (mPresenter != null) {
            mPresenter.requestInfo();
        }
    }

    @Override
    public void onClick(View v) {

        // Example: a second tap 300 ms after the first is dropped because 300 < 500; clickTime is
        // updated before super.onClick runs.
        if (System.currentTimeMillis() - clickTime < 500L) {
            return;
        }
        clickTime = System.currentTimeMillis();

        super.onClick(v);

        if (v.getId() == R.id.tv_agreement) {
            // Each tap flips the agreement flag and swaps the circle icon to match.
            isSelectAgreement = !isSelectAgreement;
            TextView tv_agreement = (TextView) v;
            tv_agreement.setCompoundDrawablesRelativeWithIntrinsicBounds(isSelectAgreement ? R.drawable.vip_vector_circle_select_small :
                    R.drawable.vip_vector_circle_unselect_small, 0, 0, 0);
            return;
        }

        // Without agreement the dialog asks the user to confirm; accepting it ticks the box and
        // pays in one step.
        if (!isSelectAgreement) {
            showAgreementDialog();
        } else {
            gotoPay();
        }

    }

    /**
     * The dialog text repeats the agreement link and names the order, for example level "Gold"
     * with 12 months reads "…《Gold/12个月》服务".
     */
    private void showAgreementDialog() {
        SpannableStringBuilder agreementBuilder = new SpannableStringBuilder();
        agreementBuilder.append("我已阅读并同意了");
        SpannableString agreenmentName = new SpannableString("《用户购买协议》");
        agreenmentName.setSpan(new ForegroundColorSpan(0xFF0099FF), 0, agreenmentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreenmentName.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                gotoAgreementActivity();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0099ff"));     //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
                ds.clearShadowLayer();
            }
        }, 0, agreenmentName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementBuilder.append(agreenmentName);
        agreementBuilder.append("，继续操作购买《");

        agreementBuilder.append(vipLevelList.get(currentLevelIndex).getLevelName());
        agreementBuilder.append("/");
        // Appending "" turns the month count into text.
        agreementBuilder.append(vipPriceList.get(priceAdapter.getCurrentChoiceIndex()).getMonth() + "");
        agreementBuilder.append("个月");
        agreementBuilder.append("》服务");

        ConfirmDialogHelper.showConfirmDialog(VipPayForActivity.this, -1, "用户购买协议", agreementBuilder, "继续购买", "取消", new ConfirmDialogHelper.ConfirCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                isSelectAgreement = true;
                TextView tv_agreement = findViewById(R.id.tv_agreement);
                tv_agreement.setCompoundDrawablesRelativeWithIntrinsicBounds(isSelectAgreement ? R.drawable.vip_vector_circle_select_small :
                        R.drawable.vip_vector_circle_unselect_small, 0, 0, 0);

                gotoPay();
            }
        });
    }

    private AlertDialog loadingDialog;
    private void gotoPay() {
        // The loading dialog stays up until updateVipState or the app-not-installed branch of
        // enablePay dismisses it.
        loadingDialog = LoadDialogHelper.showLoadDialog(VipPayForActivity.this, 0, false);
        if (payAdapter.getChoicePayForIndex() == 0) { // 支付宝支付
            mPresenter.alipay(vipPriceList.get(priceAdapter.getCurrentChoiceIndex()));
        } else {
            mPresenter.weiXinPay(vipPriceList.get(priceAdapter.getCurrentChoiceIndex()));
        }

    }

    @Override
    public void getPayCallBack(String data) {

        // Both flags mark that an order may now exist: the local one drives the trade check in
        // onResume, and the VipManager one is a static flag set here.
        isNeedRefreshOrder = true;
        VipManager.isVipStateRefresh = true;

        // These payType strings are what the page reads back through Storage for the "__pay__type"
        // key.
        String payType = (payAdapter.getChoicePayForIndex() == 0) ? "alipay" : "wexin";
        Log.e("callback", "getPayCallBack");
        frameLayout = findViewById(R.id.frame_layout);
        // Any earlier view in the frame is removed and a new WebView is created for each payment.
        frameLayout.removeAllViews();

        webview = new WebView(VipPayForActivity.this);
        frameLayout.addView(webview);

        WebSettings webviewSetting = webview.getSettings();
        webviewSetting.setJavaScriptEnabled(true);

        // The page reads the payment data through window.AndroidStorage.get, which is answered by
        // Storage below.
        webview.addJavascriptInterface(new Storage(data, payType), "AndroidStorage");

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("6666", "shouldOverrideUrlLoading:" + url);

                // 走微信，支付宝支付
                if (enablePay(url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl("https://pay.example/campuspay/mobilePay/pay.html");

    }

    @Override
    public void updateVipState(boolean success, List<VipLevelPricesBean> list, String msg) {

        // A successful update stops further polling; a failure leaves the flag set so the next
        // onResume checks the trade again.
        isNeedRefreshOrder = !success;
        // A success with a null list still takes the failure toast branch.
        if (success && list != null) {

            vipLevelList.clear();
            vipLevelList.addAll(list);

            showVipState();

            ToastHelper.showToast(VipPayForActivity.this, 1, msg);

        } else {
            ToastHelper.showToast(VipPayForActivity.this, 2, msg);
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Matches URLs by their weixin or alipay prefix. It returns true for every such URL, and
     * launches the payment app only when an order is pending and at least 500 ms have passed since
     * the last matching URL.
     */
    private boolean enablePay(String url) {
        if (url.startsWith("weixin") || url.startsWith("alipay")) {
            // Since time starts at -1, the first matching URL always passes this 500 ms window.
            long times = System.currentTimeMillis() - time;
            if (times < 500) {
                time = System.currentTimeMillis();
                return true;
            }
            time = System.currentTimeMillis();

            // 不需要刷新订单时直接拦截
            if (!isNeedRefreshOrder) {
                return true;
            }

            try {
                // The WebView is torn down before leaving the screen, so the page cannot fire the
                // payment URL again.
                clearView();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();

                // The message names the payment app from the URL's prefix.
                SingleConfirmDialogHelper.showConfirmDialog(VipPayForActivity.this, "提示", "未安装" + (url.startsWith("weixin") ? "微信" : "支付宝") + "，请安装后重试", "确定", new SingleConfirmDialogHelper.ConfirCallBack() {
                    @Override
                    public void onSure() {
                        super.onSure();
                    }
                });

                // 未安装时不再刷新订单状态
                isNeedRefreshOrder = false;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            return true;
        }

        return false;
    }


    private long time = -1L;

    private FrameLayout frameLayout;
    private WebView webview;

    @Override
    protected void onResume() {
        super.onResume();


        // Runs when the user returns from the payment app, as well as on any other resume while an
        // order is pending.
        if (isNeedRefreshOrder) {
            mPresenter.updateTrade();
        }
    }

    @Override
    protected void onDestroy() {

        // The presenter is asked for a state update before the activity is torn down.
        if (mPresenter != null) {
            mPresenter.updateVipState();
        }

        super.onDestroy();

        // Called after super.onDestroy; clearView only touches this activity's own WebView and
        // frame.
        clearView();
    }

    /**
     * The order matters: the view is detached before destroy, the page is replaced with blank
     * content and JavaScript turned off, then the view is destroyed. Nulling the field makes a
     * second call, from enablePay and then onDestroy, do nothing.
     */
    private void clearView() {
        if (webview != null) {

            // 先从父布局移除，再销毁
            ViewParent parent = webview.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webview);
            }

            webview.stopLoading();
            webview.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();

            webview.removeAllViews();

            webview.destroy();
            webview = null;

        }

        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }

    private void gotoAgreementActivity() {
        try {
            // The target activity is named by class string, so a missing class only fails inside
            // this try and is logged.
            ComponentName comp = new ComponentName(getPackageName(), "com.zenreren.personalcenter.personalCenter.sub.privacyAgreement.PrivateSelfAgreementActivity");
            Intent intent = new Intent();
            intent.putExtra("isUserProtect", true);
            intent.putExtra("titleName", "《用户购买协议》");
            intent.putExtra("helpUrl", "https://files.example/MobileApp/new_app_servicefiles/terms_of_service_kf.html");
            intent.setComponent(comp);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vip_menu_record, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem item = menu.findItem(R.id.menu_record);

        // onPrepareOptionsMenu hides the record item until at least one level has loaded.
        item.setVisible(vipLevelList != null && vipLevelList.size() > 0);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This only compares against clickTime and does not reset it, so it shares the 500 ms
        // window started by onClick.
        if (System.currentTimeMillis() - clickTime < 500L) {
            return true;
        }

        if (item.getItemId() == R.id.menu_record) {
            Log.e("6666", "会员记录");

            VipPayForRecordListActivity.launcher(VipPayForActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With no member data, back behaves normally.
        if (VipManager.memberInfoBeanList == null) {
            super.onBackPressed();
            return;
        }

        boolean isVip  = false;
        // isVip becomes true if any entry reports membership.
        for (MemberInfoBean info : VipManager.memberInfoBeanList) {
            if (info.getIsMember()) {
                isVip = true;
            }
        }

        if (!isVip) {
            super.onBackPressed();
            return;
        }

        try {
            // For a member, back first starts the target VipManager sets on this intent, passing
            // the base address and the account values read from FileManager. If that start throws,
            // a download page opens in the browser instead. Either way the screen then closes.
            Intent intent = new Intent("com.zenreren.tob.receiver");
            VipManager.setTrustedTarget(VipPayForActivity.this, intent);
            FileManager fileManager = FileManager.getInstence();
            String account = fileManager.getAccount();
            String pwd = fileManager.getPassword();
            String oriPwd = fileManager.getPasswordOrg();
            intent.putExtra("baseUrl", new AddressOperater(VipPayForActivity.this).getBaseAddress());
            intent.putExtra("account", account);
            intent.putExtra("pwd", pwd);
            intent.putExtra("pwdOrg", oriPwd);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String linkUrl = "http://download.example/mobile/app/download_t.htm";
            Uri uri = Uri.parse(linkUrl);
            Intent intent1 = new Intent("android.intent.action.VIEW", uri);
            startActivity(intent1);
        }


        super.onBackPressed();
    }

    /**
     * 提供给网页读取支付参数的 JS 接口
     */
    public class Storage {
        /**
         * Both values are fixed at construction; each getPayCallBack builds a new Storage for its
         * own payment.
         */
        private String payScript = "";
        private String payType = "";

        public Storage(String payScript, String payType) {
            this.payScript = payScript;
            this.payType = payType;
        }

        @JavascriptInterface
        public String get(String param) {
            Log.e("StorageStorage", "需要的参数：" + param);
            switch (param) {
                case "__pay__form":
                    return this.payScript;
                case "__pay__type":
                    return this.payType;
                case "__pay__url":  // 支付宝走写死的支付页地址
                    if (TextUtils.equals("alipay", this.payType)) {
                        return "https://pay.example/campuspay/mobilePay/pay.html";
                    }

                    return this.payScript;
                default:
                    return "";

            }
        }
    }

    @Override
    protected String getTitleName() {
        // Used by the base activity as the screen title.
        return "开通会员";
    }
}
