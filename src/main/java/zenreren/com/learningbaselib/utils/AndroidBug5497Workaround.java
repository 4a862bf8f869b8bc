/*
 * Watches global layout of the content's first child. When the visible window height shrinks by
 * more than a quarter of the root height, it pins the child's height to the visible height.
 * Otherwise it sets the child back to MATCH_PARENT. The listener keeps the instance alive, so the
 * static call needs no returned handle.
 */
package zenreren.com.learningbaselib.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * With a full-screen window the layout is not resized when the soft keyboard opens (Android issue
 * 5497). This resizes the content's first child to the visible height instead.
 */
public class AndroidBug5497Workaround {

    /**
     * Call this after the activity's content is set, so the first child already exists when it is
     * looked up.
     */
    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(View content) {
        // Falls back to the content view itself when it is not a ViewGroup or has no children.
        mChildOfContent = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0) : content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout always runs; work is skipped when
        // the height is unchanged or the view has no layout params.
        if (usableHeightNow != usableHeightPrevious && frameLayoutParams != null) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 2000 and visible 1100 gives a difference of 900, which is above 500,
            // so the height becomes 1100; visible 1900 gives 100, so the height goes back to
            // MATCH_PARENT.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // the keyboard is probably showing
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window not covered by system bars or the keyboard.
        return r.bottom - r.top;
    }
}
