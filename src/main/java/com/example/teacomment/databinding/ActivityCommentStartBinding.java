/*
 * Declares the typed view fields and factory methods for the activity_comment_start data-binding
 * layout, while the concrete work lives in a generated subclass. The inflate and bind methods
 * never construct this class directly. Instead, they pass the layout id to ViewDataBinding, which
 * returns the binding class registered for that layout. Overloads without a component argument
 * supply DataBindingUtil's default component, and every field is set once through the protected
 * constructor.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.example.teacomment.R;
import com.zenreren.znbkk.base.uikit.MarqueeTextView;

public abstract class ActivityCommentStartBinding extends ViewDataBinding {
  /**
   * Holds a nested binding for an included layout rather than a view; the subclass builds it from
   * the view in mapping slot 1 and passes null when that slot is empty.
   */
  @NonNull
  public final AibkIncludeLoadingRefreshBinding RlGifLoading;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final FragmentContainerView fcv;

  /**
   * A ConstraintLayout Group, which applies visibility changes to all the views it references at
   * once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivAnalysis;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivEmptyComment;

  @NonNull
  public final ImageView ivKlg;

  @NonNull
  public final ConstraintLayout layoutEmptyComment;

  @NonNull
  public final ImageView sbtnBack;

  @NonNull
  public final TextView tvLossRate;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final View vLossRate;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected ActivityCommentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AibkIncludeLoadingRefreshBinding RlGifLoading, TextView btnPublish,
      FragmentContainerView fcv, Group group, ImageView imageView9, ImageView ivAnalysis,
      ImageView ivAnswerSheet, ImageView ivEmptyComment, ImageView ivKlg,
      ConstraintLayout layoutEmptyComment, ImageView sbtnBack, TextView tvLossRate,
      MarqueeTextView tvTitle, View vLossRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RlGifLoading = RlGifLoading;
    this.btnPublish = btnPublish;
    this.fcv = fcv;
    this.group = group;
    this.imageView9 = imageView9;
    this.ivAnalysis = ivAnalysis;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivEmptyComment = ivEmptyComment;
    this.ivKlg = ivKlg;
    this.layoutEmptyComment = layoutEmptyComment;
    this.sbtnBack = sbtnBack;
    this.tvLossRate = tvLossRate;
    this.tvTitle = tvTitle;
    this.vLossRate = vLossRate;
  }

  @NonNull
  public static ActivityCommentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, with root and attachToRoot
    // keeping their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityCommentStartBinding>inflateInternal(inflater, R.layout.activity_comment_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so the caller must place the returned binding's root itself.
    return ViewDataBinding.<ActivityCommentStartBinding>inflateInternal(inflater, R.layout.activity_comment_start, null, false, component);
  }

  public static ActivityCommentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_comment_start; the layout id is passed so the parent class
    // can create the matching binding.
    return (ActivityCommentStartBinding)bind(component, view, R.layout.activity_comment_start);
  }
}
