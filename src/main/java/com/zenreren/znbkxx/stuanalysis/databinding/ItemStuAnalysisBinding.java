/*
 * Gives typed, final access to the nine child views of a student-analysis item: an image, a
 * RatingBar and seven TextViews under a ConstraintLayout root. Both inflate forms create the tree
 * from R.layout.item_stu_analysis and route it through bind. bind looks each view up once and
 * builds the binding only when all of them are present, and getRoot returns the root.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the item_stu_analysis views.
 */
public final class ItemStuAnalysisBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2nd;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final RatingBar rb;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvArrow;

  private ItemStuAnalysisBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLabel, @NonNull TextView tvName, @NonNull TextView tvName2nd, @NonNull TextView tvDescribe, @NonNull RatingBar rb, @NonNull TextView tvValue, @NonNull TextView tvUnit, @NonNull TextView tvInfo, @NonNull TextView tvArrow) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvName = tvName;
    this.tvName2nd = tvName2nd;
    this.tvDescribe = tvDescribe;
    this.rb = rb;
    this.tvValue = tvValue;
    this.tvUnit = tvUnit;
    this.tvInfo = tvInfo;
    this.tvArrow = tvArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStuAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped; use the parent form
    // when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStuAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand because an attaching inflate would return the parent
    // rather than this item's root. The parent is still passed so the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.item_stu_analysis, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStuAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so breaking out on the first null leaves it holding the
    // missing view's ID; the lookups after it are skipped.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_2nd;
      TextView tvName2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvName2nd == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.rb;
      RatingBar rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast needs a ConstraintLayout root or it
      // throws ClassCastException.
      return new ItemStuAnalysisBinding((ConstraintLayout) rootView, ivLabel, tvName, tvName2nd, tvDescribe, rb, tvValue, tvUnit, tvInfo, tvArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
