// Stand-in for LoadSir (com.kingja.loadsir, not served on Maven Central): puts a LoadLayout where
// the target view was (same parent, index and layout params) and switches its state pages.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        loadLayout = new LoadLayout(target.getContext(), onReloadListener);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        int index = 0;
        if (parent != null) {
            index = parent.indexOfChild(target);
            parent.removeView(target);
        }
        loadLayout.setupSuccessLayout(new SuccessCallback(target, target.getContext(), onReloadListener));
        if (parent != null) {
            if (lp != null) parent.addView(loadLayout, index, lp);
            else parent.addView(loadLayout, index);
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /** Lets the caller adjust the views of a state page, which is made now if need be. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        Callback page = loadLayout.obtain(callback);
        if (transport != null) transport.order(loadLayout.getContext(), page.getRootView());
        return this;
    }
}
