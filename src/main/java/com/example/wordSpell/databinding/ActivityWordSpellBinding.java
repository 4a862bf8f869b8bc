/*
 * Gives typed access to the views of the activity_word_spell layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id and stops at
 * the first one that is absent; otherwise it hands the root and all seven children to the private
 * constructor. bind also works on its own for a tree inflated elsewhere, and the resulting fields
 * never change.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;

/**
 * This is a class of viewbinding activity_word_spell.xml
 */
public final class ActivityWordSpellBinding implements ViewBinding
{
  /**
   * Kept private and exposed through getRoot with the narrower LinearLayout type; bind casts its
   * argument to LinearLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer cTime;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutWordSpell;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  private ActivityWordSpellBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer cTime, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageView ivAnswerSheet, @NonNull ImageView ivBack,
      @NonNull FrameLayout layoutWordSpell, @NonNull AppCompatTextView tvIntroduction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cTime = cTime;
    this.clTopBar = clTopBar;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivBack = ivBack;
    this.layoutWordSpell = layoutWordSpell;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityWordSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below, so the
    // binding always wraps the inflated root rather than the parent. A non-null parent still lets
    // the inflater build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_word_spell, parent, false);
    // parent must not be null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordSpellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it naming the view just sought: if c_time, cl_top_bar
      // and iv_answer_sheet are found but iv_back is not, the break leaves id at R.id.iv_back.
      id = R.id.c_time;
      Chronometer cTime = ViewBindings.findChildViewById(rootView, id);
      if (cTime == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_answer_sheet;
      ImageView ivAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerSheet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_word_spell;
      FrameLayout layoutWordSpell = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordSpell == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      AppCompatTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWordSpellBinding((LinearLayout) rootView, cTime, clTopBar, ivAnswerSheet,
          ivBack, layoutWordSpell, tvIntroduction, tvTitle);
    }
    // Only reached through a break; getResourceName gives the id's package:type/entry name, so the
    // example message ends in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
