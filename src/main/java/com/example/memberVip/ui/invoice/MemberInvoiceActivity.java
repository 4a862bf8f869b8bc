/*
 * Collects the invoice request details for one paid order and passes them to
 * MemberInvoicePresenter. launcher packs the order id, trade number and price into the intent, and
 * setUpViewAndData shows the price, wires the tap targets and pre-fills the header name. One
 * onClick handles this screen's taps and the taps inside the chooser dialogs the presenter
 * inflates. Picking an option updates headerType or invoiceType. submit validates the fields in
 * order, builds a MakeInvoiceBean and hands it to the presenter, which closes this screen on
 * success.
 */
package com.example.memberVip.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.memberVip.R;
import com.example.memberVip.bean.MakeInvoiceBean;
import com.example.memberVip.util.RegularStringUtil;
import com.zenreren.answer.helper.ToastHelper;
import com.zenreren.answer.util.paperUtils.DecimalFormatUtils;
import com.zenreren.cpbase.authentication.base.CurrentUser;

import zenreren.com.learningbaselib.base.BaseActivity;

public class MemberInvoiceActivity extends BaseActivity {
    /**
     * Only price is read during setup; orderId and outTradeNo stay in the intent and are read back
     * only when submit runs.
     */
    public static void launcher(Context context, int orderId, String outTradeNo, float price) {
        Intent intent = new Intent(context, MemberInvoiceActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("outTradeNo", outTradeNo);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    /**
     * Created in setUpViewAndData and owns the chooser dialogs and the submit request, so no click
     * handling works before setup has run.
     */
    private MemberInvoicePresenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.vip_activity_member_invoice;
    }

    @Override
    protected String getTitleName() {
        return "申请发票";
    }

    @Override
    protected void setUpViewAndData() {
        // Passes this activity to BasePresenter both as the context and as the lifecycle owner.
        mPresenter = new MemberInvoicePresenter(this, this);
        // A missing extra falls back to 0, so the screen then shows a zero amount.
        float price = getIntent().getFloatExtra("price", 0f);
        TextView tvPrice = findViewById(R.id.tv_price);
        tvPrice.setText(DecimalFormatUtils.RoundToTheNearestDecimalPlace(price) + "元");

        // These three views and the dialog option views all share onClick, which dispatches on
        // view id.
        findViewById(R.id.ll_head_up_type).setOnClickListener(this);
        findViewById(R.id.ll_invoice_type).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        et_headUpName = findViewById(R.id.et_head_up_name);
        et_companyNumber = findViewById(R.id.et_company_number);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);

        // Pre-fills the header with the logged-in user's name and moves the cursor to the end so
        // typing appends.
        et_headUpName.setText(CurrentUser.UserName);
        et_headUpName.setSelection(et_headUpName.getText().length());
    }

    /**
     * These hold the codes sent in the bean, not the 0/1 option indices that showHeadUpType and
     * showInvoiceType take; both stay 1 until the user picks otherwise.
     */
    private int headerType = 1;   //抬头类型（1-个人或事业单位 2-企业）
    private int invoiceType = 1;   //发票类型(1- 电子普通发票 2- 电子增值税专用发票）

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the last accepted tap are dropped, and clickTime is updated only
        // after the check passes: taps at 0, 300 and 600 ms give accepted, dropped, accepted.
        if ((System.currentTimeMillis() - clickTime) < 500) {
            return;
        }
        super.onClick(v);
        clickTime = System.currentTimeMillis();
        if (v.getId() == R.id.ll_head_up_type) {
            // The presenter returns the inflated dialog view so listeners can be attached to ids
            // that exist only inside that dialog.
            View view = mPresenter.showHeadUpTypeDialog(this);
            view.findViewById(R.id.tv_personal).setOnClickListener(this);
            view.findViewById(R.id.tv_company).setOnClickListener(this);
            // tv_cancel exists in both choosers, so a single branch below closes whichever one is
            // open.
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        } else if (v.getId() == R.id.ll_invoice_type) {
            View view = mPresenter.showInvoiceTypeDialog(this);
            view.findViewById(R.id.tv_normal).setOnClickListener(this);
            view.findViewById(R.id.tv_special).setOnClickListener(this);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        } else if (v.getId() == R.id.tv_personal) {
            // Option index 0 maps to header code 1 and index 1 maps to code 2 inside
            // showHeadUpType.
            showHeadUpType(0);
        } else if (v.getId() == R.id.tv_company) {
            showHeadUpType(1);
        } else if (v.getId() == R.id.tv_normal) {
            showInvoiceType(0);
        } else if (v.getId() == R.id.tv_special) {
            showInvoiceType(1);
        } else if (v.getId() == R.id.tv_cancel) {
            mPresenter.dismissDialog();
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * 0-个人或事业单位 其他- 企业*
     */
    private void showHeadUpType(int type) {
        // The chooser is closed first, so the screen shows the new choice straight away.
        mPresenter.dismissDialog();
        TextView tv_head_up_type = findViewById(R.id.tv_head_up_type);
        if (type == 0) {
            tv_head_up_type.setText("个人");
            // The tax number row and its divider appear only for an enterprise header, matching
            // submit, which requires a tax number only when headerType is 2.
            findViewById(R.id.ll_company_number).setVisibility(View.GONE);
            findViewById(R.id.view_line).setVisibility(View.GONE);
            headerType = 1;
        } else {
            tv_head_up_type.setText("企业");
            findViewById(R.id.ll_company_number).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            headerType = 2;
        }
    }

    /**
     * 0-普通发票 其他- 增值税专用发票*
     */
    private void showInvoiceType(int type) {
        // Same pattern as showHeadUpType: tapping tv_special calls showInvoiceType(1), which sets
        // invoiceType to 2.
        mPresenter.dismissDialog();
        TextView tv_invoice_type = findViewById(R.id.tv_invoice_type);
        if (type == 0) {
            tv_invoice_type.setText("电子普通发票");
            invoiceType = 1;
        } else {
            tv_invoice_type.setText("电子增值税专用发票");
            invoiceType = 2;
        }
    }

    /**
     * Assigned in setUpViewAndData; submit reads all four fields.
     */
    private EditText et_headUpName, et_companyNumber, et_email, et_phone;

    private void submit() {
        // The order id falls back to 0 if the extra is missing, and outTradeNo is null if it was
        // never put.
        int orderId = getIntent().getIntExtra("orderId", 0);
        String outTradeNo = getIntent().getStringExtra("outTradeNo");
        String headUpName = et_headUpName.getText().toString();
        String companyNumber = et_companyNumber.getText().toString();
        String email = et_email.getText().toString();
        String phone = et_phone.getText().toString();
        // Checks run in order and stop at the first failure with a toast; TextUtils.isEmpty passes
        // a header made only of spaces.
        if (TextUtils.isEmpty(headUpName)) {
            ToastHelper.showToast(this, 2, "操作失败！抬头名称不为空");
            return;
        }
        if (headerType == 2 && TextUtils.isEmpty(companyNumber)) {
            ToastHelper.showToast(this, 2, "操作失败！企业税号不为空");
            return;
        }
        // Email and phone are validated by RegularStringUtil whatever the header type.
        if (!RegularStringUtil.checkEmail(email)) {
            ToastHelper.showToast(this, 2, "操作失败！Email格式错误");
            return;
        }
        if (!RegularStringUtil.checkTelephone(phone)) {
            ToastHelper.showToast(this, 2, "操作失败！电话号码格式错误");
            return;
        }

        MakeInvoiceBean makeInvoiceBean = new MakeInvoiceBean();
        makeInvoiceBean.setOrderId(orderId);
        makeInvoiceBean.setOutTradeNo(outTradeNo);
        makeInvoiceBean.setHeaderType(headerType);
        makeInvoiceBean.setInvoiceType(invoiceType);
        makeInvoiceBean.setHeaderName(headUpName);
        // The tax number is taken from the field even when its row is hidden for a personal
        // header.
        makeInvoiceBean.setTaxNumber(companyNumber);
        makeInvoiceBean.setEmail(email);
        makeInvoiceBean.setMobile(phone);

        // The presenter shows a loading dialog and finishes this activity if the server returns
        // true.
        mPresenter.makeInvoice(this, makeInvoiceBean);
    }

}
