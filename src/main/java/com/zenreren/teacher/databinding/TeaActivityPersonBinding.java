/*
 * Binds the tea_activity_person layout, whose only required child is the FrameLayout with id
 * container. inflate builds the tree, optionally attaches it, and passes the root to bind, which
 * either wraps root and container or throws naming the missing id.
 */
package com.zenreren.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.teacher.R;

public final class TeaActivityPersonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The single looked-up child; apart from the root, the class exposes nothing else.
     */
    @NonNull
    public final FrameLayout container;

    private TeaActivityPersonBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeaActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeaActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tea_activity_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeaActivityPersonBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, id can only hold R.id.container when the break is taken, so a failure
        // here always names container.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new TeaActivityPersonBinding((RelativeLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
