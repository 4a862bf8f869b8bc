/*
 * Shows one of two fixed text pages. launch stores a boolean under IS_USER_AGREEMENT, and onCreate
 * reads it to pick both the title and the content string resources; the back view only finishes
 * the screen.
 */
package com.zenreren.personalcenter.personalCenter.sub.privacyAgreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.personalcenter.R;

/**
 * 用户使用协议 / 隐私政策页面。
 */
public class UserAgreementActivity extends AppCompatActivity {
    private static final String IS_USER_AGREEMENT = "isUserAgreement";

    /**
     * @param isUserAgreement true 为用户使用协议，false 为隐私政策
     */
    public static void launch(Context context, boolean isUserAgreement) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra(IS_USER_AGREEMENT, isUserAgreement);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perc_activity_user_agreement);
        // Defaults to true, so an intent without the extra shows the user agreement rather than
        // the privacy policy.
        boolean isUserAgreement = getIntent().getBooleanExtra(IS_USER_AGREEMENT, true);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        // The same flag picks both strings, so the title and the content always belong to the same
        // page.
        tvTitle.setText(isUserAgreement ? R.string.perc_user_agreement_title : R.string.perc_privacy_policy_title);
        tvContent.setText(isUserAgreement ? R.string.perc_user_agreement_content : R.string.perc_privacy_policy_content);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
