// Stand-in for LoadSir (com.kingja.loadsir, not served on Maven Central): the frame that takes the
// target's place and shows either the target (success) or one state page.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> current;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccessLayout(SuccessCallback success) {
        callbacks.put(SuccessCallback.class, success);
        addView(success.getRootView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = SuccessCallback.class;
    }

    /** The page of the given class, made (through its no-argument constructor) on first use. */
    Callback obtain(Class<? extends Callback> cls) {
        Callback callback = callbacks.get(cls);
        if (callback == null) {
            try {
                java.lang.reflect.Constructor<? extends Callback> c = cls.getDeclaredConstructor();
                c.setAccessible(true);
                callback = c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create the callback " + cls.getName(), e);
            }
            callback.setCallback(null, getContext(), onReloadListener);
            callbacks.put(cls, callback);
        }
        return callback;
    }

    /**
     * Any Callback class can be shown, as obtain builds it on first use; LoadSir throws
     * IllegalArgumentException for a callback that was not added through its builder's
     * addCallback.
     */
    void showCallback(Class<? extends Callback> cls) {
        if (Looper.myLooper() == Looper.getMainLooper()) show(cls);
        else post(() -> show(cls));
    }

    Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    private void show(Class<? extends Callback> cls) {
        if (cls == current) return;
        Callback next = obtain(cls);
        SuccessCallback success = (SuccessCallback) callbacks.get(SuccessCallback.class);
        if (current != null && current != SuccessCallback.class) {
            Callback old = callbacks.get(current);
            old.onDetach();
            removeView(old.getRootView());
        }
        if (cls == SuccessCallback.class) {
            success.show();
        } else {
            success.setSuccessVisible(next.getSuccessVisible());
            if (!next.getSuccessVisible()) success.hide();
            View page = next.getRootView();
            if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
            addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            next.onAttach(getContext(), page);
        }
        current = cls;
    }
}
