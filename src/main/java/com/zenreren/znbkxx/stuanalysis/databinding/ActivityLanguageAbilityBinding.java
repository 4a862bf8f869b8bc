/*
 * Gives typed access to the activity_language_ability tree: the root plus fifteen children, namely
 * six ImageViews, seven TextViews, a BarChart and a Group. Apart from iv_back, the image and text
 * views include five iv_/tv_ pairs that share a suffix: listen, spoken, zh, read and write.
 * inflate builds the tree and defers to bind, which resolves the fifteen IDs in order and throws
 * on the first one absent.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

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

import com.github.mikephil.charting.charts.BarChart;
import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the activity_language_ability views.
 */
public final class ActivityLanguageAbilityBinding implements ViewBinding {
  /**
   * Private and final; exposed only through getRoot, as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivListen and tvListen are separate lookups, and either one missing alone makes bind fail.
   */
  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final ImageView ivSpoken;

  @NonNull
  public final TextView tvSpoken;

  @NonNull
  public final ImageView ivZh;

  @NonNull
  public final TextView tvZh;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final ImageView ivWrite;

  @NonNull
  public final TextView tvWrite;

  @NonNull
  public final TextView tvRankClass;

  @NonNull
  public final TextView tvRankGrade;

  /**
   * chart is a BarChart, and no other chart is bound from this layout.
   */
  @NonNull
  public final BarChart chart;

  /**
   * group9 is a ConstraintLayout Group; its visibility is applied to each view it references.
   */
  @NonNull
  public final Group group9;

  /**
   * Only bind calls this, passing the fifteen views in the same order it found them.
   */
  private ActivityLanguageAbilityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivListen, @NonNull TextView tvListen, @NonNull ImageView ivSpoken, @NonNull TextView tvSpoken, @NonNull ImageView ivZh, @NonNull TextView tvZh, @NonNull ImageView ivRead, @NonNull TextView tvRead, @NonNull ImageView ivWrite, @NonNull TextView tvWrite, @NonNull TextView tvRankClass, @NonNull TextView tvRankGrade, @NonNull BarChart chart, @NonNull Group group9) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivListen = ivListen;
    this.tvListen = tvListen;
    this.ivSpoken = ivSpoken;
    this.tvSpoken = tvSpoken;
    this.ivZh = ivZh;
    this.tvZh = tvZh;
    this.ivRead = ivRead;
    this.tvRead = tvRead;
    this.ivWrite = ivWrite;
    this.tvWrite = tvWrite;
    this.tvRankClass = tvRankClass;
    this.tvRankGrade = tvRankGrade;
    this.chart = chart;
    this.group9 = group9;
  }

  /**
   * Returns the narrower ConstraintLayout where ViewBinding declares View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience form with no parent and no attaching.
   */
  @NonNull
  public static ActivityLanguageAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent and the addView
    // below attaches the view exactly once.
    View root = inflater.inflate(R.layout.activity_language_ability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageAbilityBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that the throw after the block can name it.
    int id;
    missingId: {
      // Lookups start at iv_back and end at group9; the first null breaks out and skips the rest.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.iv_spoken;
      ImageView ivSpoken = ViewBindings.findChildViewById(rootView, id);
      if (ivSpoken == null) {
        break missingId;
      }

      id = R.id.tv_spoken;
      TextView tvSpoken = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoken == null) {
        break missingId;
      }

      id = R.id.iv_zh;
      ImageView ivZh = ViewBindings.findChildViewById(rootView, id);
      if (ivZh == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.iv_write;
      ImageView ivWrite = ViewBindings.findChildViewById(rootView, id);
      if (ivWrite == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      // tv_rank_class and tv_rank_grade come after the five pairs in the lookup order.
      id = R.id.tv_rank_class;
      TextView tvRankClass = ViewBindings.findChildViewById(rootView, id);
      if (tvRankClass == null) {
        break missingId;
      }

      id = R.id.tv_rank_grade;
      TextView tvRankGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvRankGrade == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.group9;
      Group group9 = ViewBindings.findChildViewById(rootView, id);
      if (group9 == null) {
        break missingId;
      }

      // All fifteen views exist; the cast requires a ConstraintLayout root and fails on any other
      // type.
      return new ActivityLanguageAbilityBinding((ConstraintLayout) rootView, ivBack, ivListen, tvListen, ivSpoken, tvSpoken, ivZh, tvZh, ivRead, tvRead, ivWrite, tvWrite, tvRankClass, tvRankGrade, chart, group9);
    }
    // A missing tv_rank_grade, for example, yields a message ending in id/tv_rank_grade, via
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, thrown straight to the caller of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
