/*
 * Collects a refund request, checks it, and hands it to VipRefundPresenter as a RefundBean. The
 * request has four parts: an optional preset reason, free-text reason, email and phone. launcher
 * stores orderId and outTradeNo as extras, and refund reads them back on submit. The other-reason
 * counter updates after every edit. Submit clicks go through onClick, which ignores taps that come
 * within 500 ms of the last accepted one.
 */
package com.example.memberVip.ui.refund;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;
import com.example.memberVip.bean.RefundBean;
import com.example.memberVip.util.RegularStringUtil;
import com.zenreren.answer.helper.ToastHelper;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.utils.AndroidBug5497Workaround;

public class VipRefundActivity extends BaseActivity {
    private VipRefundPresenter mPresenter;
    private EditText et_reason;
    private EditText et_email;
    private EditText et_phone;
    /**
     * Starts empty. It holds the chosen preset reason plus a separator, and each new choice
     * replaces it rather than adding to it.
     */
    private String reason = "";

    public static void launcher(Context context, int orderId, String outTradeNo){
        Intent intent = new Intent(context, VipRefundActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("outTradeNo", outTradeNo);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.vip_activity_refund;
    }

    @Override
    protected void setUpViewAndData() {
        mPresenter = new VipRefundPresenter(this, this);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        RecyclerView rv_reason = findViewById(R.id.rv_reason);
        rv_reason.setLayoutManager(new LinearLayoutManager(this));
        RefundReasonAdapter adapter = new RefundReasonAdapter();
        // Appends a full-width semicolon so any free-text reason typed later follows the preset
        // one in the combined reason.
        adapter.setOnItemClickListener(position -> reason = adapter.getReasonString(position) + "；");
        rv_reason.setAdapter(adapter);
        et_reason = findViewById(R.id.et_other_reason);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);
        // The activity itself is the click listener. Only the submit view is registered, so every
        // onClick here is a submit.
        findViewById(R.id.tv_submit).setOnClickListener(this);
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                countTotalSize();
            }
        });
    }

    /**
     * 显示其他理由已输入的字数
     */
    private void countTotalSize() {
        TextView textView = findViewById(R.id.tv_total_count);
        // Shows the current length against 150, for example "12/150". This method only displays
        // the count and does not cut the text.
        textView.setText(String.format("%s/150", et_reason.getText().length()));
    }

    @Override
    public void onClick(View view) {
        // clickTime comes from the base class. A second tap within 500 ms of the last accepted tap
        // returns early, so a double tap sends only one refund request.
        if (System.currentTimeMillis() - clickTime < 500) return;
        super.onClick(view);
        clickTime = System.currentTimeMillis();
        refund();
    }

    private void refund(){
        // Falls back to 0 if the activity was started without the orderId extra.
        int orderId = getIntent().getIntExtra("orderId", 0);
        String outTradeNo = getIntent().getStringExtra("outTradeNo");
        String email = et_email.getText().toString();
        String mobilePhone = et_phone.getText().toString();
        String reason_other = et_reason.getText().toString();
        // Empty only when no preset reason was chosen and the free-text field is blank.
        String reason_all = reason + reason_other;
        // The checks run in order: reason, then email, then phone. The first one that fails shows
        // its toast and nothing is submitted.
        if (TextUtils.isEmpty(reason_all)){
            ToastHelper.showToast(this, 2, "操作失败！退款理由不为空");
        }else if (!RegularStringUtil.checkEmail(email)){
            ToastHelper.showToast(this, 2, "操作失败！Email格式错误");
        }else if (!RegularStringUtil.checkTelephone(mobilePhone)){
            ToastHelper.showToast(this, 2, "操作失败！电话号码格式错误");
        }else{
            RefundBean refundBean = new RefundBean();
            refundBean.setOrderId(orderId);
            refundBean.setOutTradeNo(outTradeNo);
            refundBean.setEmail(email);
            refundBean.setMobile(mobilePhone);
            refundBean.setReason(reason_all);
            mPresenter.makeRefund(this, refundBean);
        }
    }

    @Override
    protected String getTitleName() {
        return "申请退款";
    }
}
