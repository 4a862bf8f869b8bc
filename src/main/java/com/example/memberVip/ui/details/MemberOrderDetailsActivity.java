/*
 * Shows one membership order: its name, paid amount and term, pay time, payment channel, trade
 * number, invoice state and refund state, and opens the invoice or refund screen from it.
 * setUpViewAndData builds the presenter with the order id from the launch intent and asks it to
 * load. The presenter reports back through showLoadingPg, loadingSuccess or loadingFailure.
 * loadingSuccess stores orderId, outTradeNo and payMoney in fields that onClick later passes on,
 * and it attaches the button listeners, so those buttons act only after a successful load.
 * onResume reloads when VipManager's shared isNeedRefresh flag is set.
 */
package com.example.memberVip.ui.details;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.memberVip.R;
import com.example.memberVip.VipManager;
import com.example.memberVip.bean.MemberOrderDetailInfo;
import com.example.memberVip.ui.invoice.MemberInvoiceActivity;
import com.example.memberVip.ui.refund.VipRefundActivity;
import com.example.memberVip.util.TxtTypeFaceUtil;
import com.zenreren.answer.util.paperUtils.DecimalFormatUtils;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;
import zenreren.com.learningbaselib.utils.TimeUtils;

/**
 * @类名：MemberOrderDetailsActivity
 * @类注释：订单详情
 */
public class MemberOrderDetailsActivity extends BaseActivity implements IMemberOrderDetailView {

    /**
     * Set from the loaded order, not from the intent, and read by onClick.
     */
    private int orderID;
    private String outTradeNo;
    private float price;

    /**
     * Only the order id travels in the intent, under the key that setUpViewAndData reads.
     */
    public static void launcher(Context context, int orderID) {
        Intent intent = new Intent(context, MemberOrderDetailsActivity.class);
        intent.putExtra("orderID", orderID);
        context.startActivity(intent);
    }

    private MemberOrderDetailsPresenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.vip_activity_member_order_details;
    }

    @Override
    protected String getTitleName() {
        return "订单详情";
    }

    @Override
    protected void setUpViewAndData() {
        // A missing extra yields 0; this local shadows the field, which is filled later from the
        // response.
        int orderID = getIntent().getIntExtra("orderID", 0);
        mPresenter = new MemberOrderDetailsPresenter(this, this, this, orderID);
        // Passing this as context, lifecycle owner and view ties the request and its callbacks to
        // this activity.
        mPresenter.requestInfo(this);
    }

    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        // Fetches the same order again, using the id fixed when the presenter was built.
        mPresenter.requestInfo(this);
    }

    @Override
    public void loadingSuccess(MemberOrderDetailInfo data, BasePresenter.LoadStatus status) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        orderID = data.getOrderId();
        outTradeNo = data.getOutTradeNo();
        price = data.getPayMoney();
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(data.getName());
        TxtTypeFaceUtil.setShuHeiTiBoldTxtStyle(tvName);
        TextView tvContent = findViewById(R.id.tv_content);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("¥");
        // The amount gets its own span range, so the colour, the 38 dip size and the font touch
        // only the digits and not the '¥' or the '/N个月' around them.
        SpannableString payMoneyBuilder = new SpannableString(DecimalFormatUtils.RoundToTheNearestDecimalPlace(data.getPayMoney()));
        payMoneyBuilder.setSpan(new ForegroundColorSpan(0xFFFF6600), 0, payMoneyBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payMoneyBuilder.setSpan(new AbsoluteSizeSpan(38, true), 0, payMoneyBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        try {
            // TypefaceSpan(Typeface) exists only from API 28, so older devices show the amount in
            // the view's font; a missing asset throws and is caught, and the colour and size stay.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "DIN ALTERNATE BOLD.TTF");
                payMoneyBuilder.setSpan(new TypefaceSpan(typeface), 0, payMoneyBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stringBuilder.append(payMoneyBuilder);
        stringBuilder.append("/");
        // A term of 12 appends '12个月', giving '¥<amount>/12个月'. After this, pay time text shaped
        // like yyyy-MM-ddTHH:mm:ss becomes yyyy年MM月dd日 HH:mm:ss by replacing the first two hyphens
        // and the first T, and any payType other than ALI_PAY is shown as 微信.
        stringBuilder.append(data.getTerm() + "个月");
        tvContent.setText(stringBuilder);
        ((TextView) findViewById(R.id.tv_payfor_time)).setText(data.getPayTime().replaceFirst("-", "年").replaceFirst("-", "月").replaceFirst("T", "日 "));
        ((TextView) findViewById(R.id.tv_payfor_type)).setText(TextUtils.equals("ALI_PAY", data.getPayType()) ? "支付宝" : "微信");
        ((TextView) findViewById(R.id.tv_order_number)).setText(data.getOutTradeNo());
        TextView tvState = findViewById(R.id.tv_state);
        // Invoicing is enabled only for a SUCCESS order that is not yet invoiced; every other case
        // gets a dimmed invoice button with no listener.
        if (data.isInvoice()) {
            tvState.setText("已开票");
            showEnableInvoice(false);
        } else {
            tvState.setText(Html.fromHtml("<font color='#ff6600'>未开票</font>"));
            if (TextUtils.equals(data.getTradeStatus(), "SUCCESS")) {
                showEnableInvoice(true);
            } else {
                showEnableInvoice(false);
            }
        }
        TextView tvRefund = findViewById(R.id.tv_refund);
        // For SUCCESS, the 7-day check decides whether refund is available; REFUNDING and REFUNDED
        // disable it, and any other status leaves tv_refund with its layout text and no listener.
        switch (data.getTradeStatus()) {
            case "SUCCESS":
                tvRefund.setText("申请退款");
                showRefundExplain(data);
                break;
            case "REFUNDING":
                tvRefund.setText("退款中");
                showEnableRefund(false);
                break;
            case "REFUNDED":
                tvRefund.setText("已退款");
                showEnableRefund(false);
                break;
            default:
                break;
        }

    }

    private void showRefundExplain(MemberOrderDetailInfo data) {
        String payTime = data.getPayTime();
        Log.e("6667", "longTime:" + payTime);
        // TimeUtils converts the pay time to epoch milliseconds so it can be compared with the
        // current clock.
        long longTime = TimeUtils.getTDateMilliSecond(payTime);
        Log.e("6667", "longTime:" + longTime);
        // 7 days is 604,800,000 ms, which fits in an int, so the int product does not overflow
        // before it widens to long.
        long timeOut = 7 * 24 * 60 * 60 * 1000;
        // An order paid 8 days ago gives 691,200,000 ms, which is above the limit, so refund is
        // disabled and the explanation with the agreement link is shown. Within 7 days, both
        // explanation views are hidden and refund is enabled.
        if (System.currentTimeMillis() - longTime > timeOut) {
            //超出七天
            showEnableRefund(false);
            TextView tvExplain = findViewById(R.id.tv_explain);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("该交易已超过7天，不可申请退款。\n");
            stringBuilder.append("详情请查看");
            SpannableString spannableString = new SpannableString("《用户购买协议》");
            spannableString.setSpan(new ForegroundColorSpan(0xFF0099FF), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping this span opens the agreement; updateDrawState recolours it and removes the
            // default underline and shadow.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Log.e("6666", "点击了用户购买协议");
                    gotoAgreementActivity();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#0099ff"));
                    ds.setUnderlineText(false);    //去掉文字下划线（默认有）
                    ds.clearShadowLayer();
                }
            }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(spannableString);
            tvExplain.setText(stringBuilder);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            tvExplain.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            findViewById(R.id.tv_explain).setVisibility(View.GONE);
            findViewById(R.id.tv_explain_des).setVisibility(View.GONE);
            showEnableRefund(true);
        }
    }

    /**
     * Enabling only attaches this activity as the listener, which routes taps to onClick;
     * disabling dims the button to 30% opacity and removes the listener.
     */
    private void showEnableRefund(boolean enable) {
        TextView tvRefund = findViewById(R.id.tv_refund);
        if (enable) {
            tvRefund.setOnClickListener(this);
        } else {
            tvRefund.setAlpha(0.3F);
            tvRefund.setOnClickListener(null);
        }
    }

    /**
     * Follows the same pattern as showEnableRefund, for the invoice button.
     */
    private void showEnableInvoice(boolean enable) {
        TextView tvInvoice = findViewById(R.id.tv_invoice);
        if (enable) {
            tvInvoice.setOnClickListener(this);
        } else {
            tvInvoice.setAlpha(0.3F);
            tvInvoice.setOnClickListener(null);
        }
    }

    @Override
    public void showLoadingPg() {
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int errorCode) {
        showFailureLoad(errorCode);
    }

    private void gotoAgreementActivity() {
        //PrivateSelfAgreementActivity
        try {
            // Starts the agreement screen by its full class name inside this app's package and
            // passes its title and page address as extras; if the activity cannot be started, the
            // exception is caught and nothing opens.
            ComponentName componentName = new ComponentName(getPackageName(), "com.zenreren.homepage.ui.main.personalCenter.sub.myCollection.privacyAgreement.PrivateSelfAgreementActivity");
            Intent intent = new Intent();
            intent.putExtra("isUserProtect", true);
            intent.putExtra("titleName", "《用户购买协议》");
            intent.putExtra("helpUrl", "http://aiteach.vendor.example/mobile/app/terms_of_service_s.html");
            intent.setComponent(componentName);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        //控制点击
        if (System.currentTimeMillis() - clickTime < 500) {
            // Taps within 500 ms of the last handled one, measured with the clickTime field from
            // BaseActivity, are ignored; the base handler runs before the new time is recorded.
            return;
        }
        super.onClick(v);
        clickTime = System.currentTimeMillis();
        int id = v.getId();
        // Both targets use the fields stored in loadingSuccess, and the invoice screen also gets
        // the paid amount.
        if (id == R.id.tv_invoice) {
            MemberInvoiceActivity.launcher(this, orderID, outTradeNo, price);
        } else if (id == R.id.tv_refund) {
            VipRefundActivity.launcher(this, orderID, outTradeNo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is shared through VipManager and cleared on every resume, so one set value
        // triggers exactly one reload here.
        if (VipManager.isNeedRefresh) {
            reloadRequest();
        }
        VipManager.isNeedRefresh = false;
    }
}
