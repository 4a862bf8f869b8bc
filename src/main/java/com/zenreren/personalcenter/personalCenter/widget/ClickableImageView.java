/*
 * Extends the AppCompat image view so that a press shrinks it to 60% size and the next touch event
 * animates it back to full size over 100 ms. The event is then passed to the normal touch
 * handling, so clicks still work.
 */
package com.zenreren.personalcenter.personalCenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Description: 对ImageView进行扩展，是其具备点击动画效果。
 */

public class ClickableImageView extends AppCompatImageView {

    public ClickableImageView(Context context) {
        super(context);
    }

    public ClickableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 添加点击动画
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            animate().scaleX(0.6f).scaleY(0.6f).setDuration(100).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        } else {
            animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        }

        return super.onTouchEvent(event);

    }


}
