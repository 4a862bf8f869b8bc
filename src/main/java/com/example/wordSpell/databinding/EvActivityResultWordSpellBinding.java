/*
 * Gives typed access to the ev_activity_result_word_spell layout: a LinearLayout root and eight
 * required children. inflate builds the tree and delegates to bind, which finds each child by id
 * in declaration order. bind throws on the first one absent and otherwise passes them all to the
 * private constructor. It shares cl_top_bar, iv_answer_sheet, iv_back, tv_introduction and
 * tv_title with activity_word_spell and adds iv_favorite and iv_knowledge, so the two bindings are
 * not interchangeable.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * This is a class of viewbinding ev_activity_result_word_spell.xml
 */
public final class EvActivityResultWordSpellBinding implements ViewBinding
{
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is LayoutWordSpell, not layout_word_spell as in ActivityWordSpellBinding, so the two
   * layouts name their container differently.
   */
  @NonNull
  public final FrameLayout LayoutWordSpell;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivKnowledge;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the field order; bind is its only caller, so each has already been found.
   */
  private EvActivityResultWordSpellBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout LayoutWordSpell, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageView ivAnswerSheet, @NonNull ImageView ivBack, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivKnowledge, @NonNull AppCompatTextView tvIntroduction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LayoutWordSpell = LayoutWordSpell;
    this.clTopBar = clTopBar;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivKnowledge = ivKnowledge;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvActivityResultWordSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvActivityResultWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added here
    // and parent must be non-null, and either way the binding wraps the inflated root.
    View root = inflater.inflate(R.layout.ev_activity_result_word_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvActivityResultWordSpellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup for LayoutWordSpell runs first, so a missing container is reported even if the
      // top bar views are also missing.
      id = R.id.LayoutWordSpell;
      FrameLayout LayoutWordSpell = ViewBindings.findChildViewById(rootView, id);
      if (LayoutWordSpell == null) {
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

      // If iv_favorite is absent while the four views before it exist, the block exits with id at
      // R.id.iv_favorite, and iv_knowledge and the views after it are never looked up.
      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_knowledge;
      ImageView ivKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledge == null) {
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

      // The LinearLayout cast comes after all lookups, so a root of another type fails only once
      // every child is present.
      return new EvActivityResultWordSpellBinding((LinearLayout) rootView, LayoutWordSpell, clTopBar,
          ivAnswerSheet, ivBack, ivFavorite, ivKnowledge, tvIntroduction, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the example message ends in
    // id/iv_favorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
