/*
 * Binds the wrong-question list screen, a ConstraintLayout, to sixteen typed fields: two groups,
 * image and text views, a tab layout, a pager and a plain view. Either inflate overload produces
 * the tree and calls bind. bind resolves each child in declaration order and either returns a
 * fully populated binding or throws naming the first absent ID. Callers then work through the
 * fields and getRoot instead of searching the tree themselves.
 */
package com.zenreren.znbkxx.wrongques.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.znbkxx.wrongques.R;

public final class ActivityWrongQuestionListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because the fields include Group helpers, which belong to a
   * ConstraintLayout parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so one
   * call shows or hides a whole set.
   */
  @NonNull
  public final Group groupAbstract;

  /**
   * Another Group, looked up like any other child and required to exist.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TabLayout tblWrong;

  @NonNull
  public final TextView tvDigit;

  @NonNull
  public final TextView tvDigitTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFinishNumAdd;

  @NonNull
  public final TextView tvNumAdd;

  @NonNull
  public final TextView tvNumFinish;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so it exposes nothing beyond the base View API.
   */
  @NonNull
  public final View vEmpty;

  /**
   * Typed as ViewPager2, a RecyclerView-backed pager that needs an adapter before it shows any
   * page.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so only bind creates instances. That guarantees all sixteen fields are non-null.
   */
  private ActivityWrongQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAbstract, @NonNull Group groupEmpty, @NonNull ImageView imageView3,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull TabLayout tblWrong,
      @NonNull TextView tvDigit, @NonNull TextView tvDigitTitle, @NonNull TextView tvEmpty,
      @NonNull TextView tvFinishNumAdd, @NonNull TextView tvNumAdd,
      @NonNull TextView tvNumFinish, @NonNull TextView tvNumTitle, @NonNull TextView tvTitle,
      @NonNull View vEmpty, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.groupAbstract = groupAbstract;
    this.groupEmpty = groupEmpty;
    this.imageView3 = imageView3;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.tblWrong = tblWrong;
    this.tvDigit = tvDigit;
    this.tvDigitTitle = tvDigitTitle;
    this.tvEmpty = tvEmpty;
    this.tvFinishNumAdd = tvFinishNumAdd;
    this.tvNumAdd = tvNumAdd;
    this.tvNumFinish = tvNumFinish;
    this.tvNumTitle = tvNumTitle;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root rather than parent, which is
    // what bind must receive. Attaching then happens via addView only when asked; a true flag with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.activity_wrong_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Sixteen lookups run in order, group_abstract first and vp last. If several IDs are absent,
    // only the earliest in this order is reported. Views already found are discarded when control
    // breaks out.
    missingId: {
      id = R.id.group_abstract;
      Group groupAbstract = ViewBindings.findChildViewById(rootView, id);
      if (groupAbstract == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tbl_wrong;
      TabLayout tblWrong = ViewBindings.findChildViewById(rootView, id);
      if (tblWrong == null) {
        break missingId;
      }

      id = R.id.tv_digit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      id = R.id.tv_digit_title;
      TextView tvDigitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_finish_num_add;
      TextView tvFinishNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNumAdd == null) {
        break missingId;
      }

      id = R.id.tv_num_add;
      TextView tvNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAdd == null) {
        break missingId;
      }

      id = R.id.tv_num_finish;
      TextView tvNumFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFinish == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, not the missing-view error.
      return new ActivityWrongQuestionListBinding((ConstraintLayout) rootView, groupAbstract,
          groupEmpty, imageView3, ivBack, ivEmpty, tblWrong, tvDigit, tvDigitTitle, tvEmpty,
          tvFinishNumAdd, tvNumAdd, tvNumFinish, tvNumTitle, tvTitle, vEmpty, vp);
    }
    // Reached only through a break, so id always names the failed lookup. getResourceName expands
    // it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
