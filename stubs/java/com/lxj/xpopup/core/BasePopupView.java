// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a popup shown in a full-screen
// translucent dialog over a dimmed background. The subclass names its layout in getImplLayoutId;
// onCreate runs once the layout is inflated (again after a dismiss when it is destroyed on dismiss).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private boolean dismissOnTouchOutside = true;
    private boolean destroyOnDismiss;
    private boolean moveUpToKeyboard = true;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(v -> {
            if (this.dismissOnTouchOutside) dismiss();
        });
    }

    /**
     * enableDrag is dropped here, while the library's bottom popups can be dragged down to close
     * when it is set.
     */
    public void applyOptions(boolean dismissOnTouchOutside, boolean destroyOnDismiss, boolean moveUpToKeyboard, boolean enableDrag) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.destroyOnDismiss = destroyOnDismiss;
        this.moveUpToKeyboard = moveUpToKeyboard;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The popup's height in pixels; 0 means as tall as its content. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Where the content sits in the popup (Gravity). */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * The popup appears and, on dismiss, goes at once, with no animation, unlike the library,
     * which animates popups in and out.
     */
    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            removeAllViews();
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                content.setClickable(true);
                int height = getPopupHeight();
                LayoutParams lp = new LayoutParams(
                        getContentGravity() == Gravity.CENTER ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                        height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity());
                addView(content, lp);
            }
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> onDialogGone());
        showing = true;
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        if (dialog != null) dialog.dismiss();
        else onDialogGone();
    }

    private void onDialogGone() {
        if (!showing) return;
        showing = false;
        dialog = null;
        onDismiss();
        if (destroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }
}
