/*
 * Gives typed access to the two required children of a small item layout whose root is a
 * ConstraintLayout. inflate creates the tree from R.layout.adapter_item_college_paper_sift and
 * passes it to bind. bind builds the binding only when both ids are found, and otherwise throws
 * naming the first missing one.
 */
package com.example.collegereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collegereviewhomework.R;

public final class AdapterItemCollegePaperSiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivMark;

  /**
   * Private and reached only from bind, after both lookups returned non-null.
   */
  private AdapterItemCollegePaperSiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cb, @NonNull ImageView ivMark) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivMark = ivMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCollegePaperSiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCollegePaperSiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for LayoutParams but without attaching. When attachToParent is true
    // the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_college_paper_sift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks R.id.cb first and then R.id.iv_mark. If both are absent, only R.id.cb is reported,
   * because the block is left at the first null.
   */
  @NonNull
  public static AdapterItemCollegePaperSiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class fails with
      // ClassCastException.
      return new AdapterItemCollegePaperSiftBinding((ConstraintLayout) rootView, cb, ivMark);
    }
    // Maps the id to a name such as package:id/iv_mark, which the exception message below shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
