/*
 * Declares one final view field for each id'd view of ev_activity_composition_comment, plus the
 * static entry points that build a binding for it. Each inflate overload ends in inflateInternal
 * with this layout. Both bind overloads go through the data-binding mapper, where
 * DataBinderMapperImpl checks the root's tag and creates EvActivityCompositionCommentBindingImpl.
 * That subclass then supplies the views to the constructor here.
 */
package com.zenreren.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.answer.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.answer.widget.CirclePercentBar;

/**
 * Data binding of ev_activity_composition_comment.xml. Composition remark page: score ring, four category bars and the sentence list.
 */
public abstract class EvActivityCompositionCommentBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and never replaced, so each refers to the
   * same view for the binding's whole life.
   */
  @NonNull
  public final CirclePercentBar cb;

  @NonNull
  public final ConstraintLayout clEmptyComment;

  @NonNull
  public final ConstraintLayout clEmptyDetail;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides all the views it references
   * together.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final ProgressBar pbAbout;

  @NonNull
  public final ProgressBar pbSections;

  @NonNull
  public final ProgressBar pbSentence;

  @NonNull
  public final ProgressBar pbVocab;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView sbtnBack;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvComment2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyComment;

  @NonNull
  public final TextView tvEmptyDetail;

  @NonNull
  public final TextView tvFullSore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreAbout;

  @NonNull
  public final TextView tvScoreSections;

  @NonNull
  public final TextView tvScoreSentence;

  @NonNull
  public final TextView tvScoreVocab;

  @NonNull
  public final TextView tvSections;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVocab;

  /**
   * The view parameters follow the field order, and a subclass must pass them in that order. Many
   * neighbours share a type, so a swapped pair would still compile. _localFieldCount is the number
   * of observable fields the base class tracks.
   */
  protected EvActivityCompositionCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, CirclePercentBar cb, ConstraintLayout clEmptyComment, ConstraintLayout clEmptyDetail, LinearLayout emptyView, Group groupDetail, ProgressBar pbAbout, ProgressBar pbSections, ProgressBar pbSentence, ProgressBar pbVocab, RecyclerView rv, ImageView sbtnBack, TextView tvAbout, TextView tvComment, TextView tvComment2, TextView tvEmpty, TextView tvEmptyComment, TextView tvEmptyDetail, TextView tvFullSore, TextView tvScore, TextView tvScoreAbout, TextView tvScoreSections, TextView tvScoreSentence, TextView tvScoreVocab, TextView tvSections, TextView tvSentence, TextView tvUnit, TextView tvVocab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.clEmptyComment = clEmptyComment;
    this.clEmptyDetail = clEmptyDetail;
    this.emptyView = emptyView;
    this.groupDetail = groupDetail;
    this.pbAbout = pbAbout;
    this.pbSections = pbSections;
    this.pbSentence = pbSentence;
    this.pbVocab = pbVocab;
    this.rv = rv;
    this.sbtnBack = sbtnBack;
    this.tvAbout = tvAbout;
    this.tvComment = tvComment;
    this.tvComment2 = tvComment2;
    this.tvEmpty = tvEmpty;
    this.tvEmptyComment = tvEmptyComment;
    this.tvEmptyDetail = tvEmptyDetail;
    this.tvFullSore = tvFullSore;
    this.tvScore = tvScore;
    this.tvScoreAbout = tvScoreAbout;
    this.tvScoreSections = tvScoreSections;
    this.tvScoreSentence = tvScoreSentence;
    this.tvScoreVocab = tvScoreVocab;
    this.tvSections = tvSections;
    this.tvSentence = tvSentence;
    this.tvUnit = tvUnit;
    this.tvVocab = tvVocab;
  }

  @NonNull
  public static EvActivityCompositionCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvActivityCompositionCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the mapper which binding to build. With attachToRoot true, the inflated
    // root is added to root.
    return ViewDataBinding.<EvActivityCompositionCommentBinding>inflateInternal(inflater, R.layout.ev_activity_composition_comment, root, attachToRoot, component);
  }

  @NonNull
  public static EvActivityCompositionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
    // are not applied to any parent.
    return inflate(inflater, null, false);
  }

  public static EvActivityCompositionCommentBinding bind(@NonNull View view) {
    // view must be the root of this layout and carry its layout tag. DataBinderMapperImpl throws
    // when the tag is missing or differs.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvActivityCompositionCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns EvActivityCompositionCommentBindingImpl for this
    // layout id.
    return (EvActivityCompositionCommentBinding) bind(component, view, R.layout.ev_activity_composition_comment);
  }
}
