/*
 * Animates the WebView's vertical scroll from its current offset to a target over 300 ms,
 * cancelling any scroll this object still has running.
 */
package com.zenreren.ai.test.base.lib;

import android.animation.ValueAnimator;
import android.webkit.WebView;

/**
 * Scrolls a WebView's content smoothly to a vertical position (pixels from its top).
 */
public class WebViewScroller {

    private final WebView mWebView;
    private ValueAnimator mAnimator;

    public WebViewScroller(WebView webView) {
        mWebView = webView;
    }

    public void fling(int y) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Targets below zero are clamped to 0; for example, fling(-40) from offset 200 scrolls up
        // to the top.
        mAnimator = ValueAnimator.ofInt(mWebView.getScrollY(), Math.max(0, y));
        mAnimator.setDuration(300L);
        mAnimator.addUpdateListener(animation ->
                mWebView.scrollTo(mWebView.getScrollX(), (int) animation.getAnimatedValue()));
        mAnimator.start();
    }
}
