/*
 * A centered XPopup that inflates the tag explanation layout and dismisses itself when its cancel
 * view is tapped, ignoring repeat taps.
 */
package com.zenreren.mutimedia.ui.collect.details;

import android.content.Context;

import com.zenreren.mutimedia.R;
import com.lxj.xpopup.core.CenterPopupView;

public class TagExplainPop extends CenterPopupView {

    /**
     * Time of the last accepted tap in milliseconds; it starts at 0, so the first tap always
     * passes the 500 ms check.
     */
    private long clickTime;

    public TagExplainPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mtm_popup_tag_explain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // 防止重复点击
            if (System.currentTimeMillis() - clickTime < 500L)
                return;
            clickTime = System.currentTimeMillis();
            TagExplainPop.this.dismiss();
        });
    }
}
