/*
 * Wraps the root of the tt_activity_cognitive layout and its one required child, the FrameLayout
 * LayoutCd, so callers get a typed field instead of a lookup. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds LayoutCd and fails with a NullPointerException
 * naming the id if it is absent.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtActivityCognitiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout LayoutCd;

  private TtActivityCognitiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout LayoutCd) {
    this.rootView = rootView;
    this.LayoutCd = LayoutCd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtActivityCognitiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtActivityCognitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tt_activity_cognitive, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or addView
      // throws. Inflating with attachToRoot false and adding the view here keeps the
      // parent-derived layout params while still returning the inflated root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtActivityCognitiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.LayoutCd;
      FrameLayout LayoutCd = ViewBindings.findChildViewById(rootView, id);
      if (LayoutCd == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; a root of another type throws
      // ClassCastException here.
      return new TtActivityCognitiveBinding((FrameLayout) rootView, LayoutCd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
