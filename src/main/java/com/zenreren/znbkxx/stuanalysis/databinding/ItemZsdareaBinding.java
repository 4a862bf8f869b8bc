/*
 * Gives typed, final access to the item_zsdarea layout's CheckBox and three TextViews under a
 * LinearLayout root. Both inflate forms create the tree from R.layout.item_zsdarea and route the
 * root through bind, which finds each view once by ID; getRoot returns that root.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the item_zsdarea views.
 */
public final class ItemZsdareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvSub;

  private ItemZsdareaBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb, @NonNull TextView tvName, @NonNull TextView tvChild, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.cb = cb;
    this.tvName = tvName;
    this.tvChild = tvChild;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZsdareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZsdareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because an attaching inflate returns the parent rather than the
    // root that bind needs. Attaching is done below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zsdarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZsdareaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run cb, tv_name, tv_child, tv_sub in that order; the first missing one ends the
      // block with its ID left in id, and the rest are not checked.
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // Built only when all four views were found; the cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ItemZsdareaBinding((LinearLayout) rootView, cb, tvName, tvChild, tvSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
