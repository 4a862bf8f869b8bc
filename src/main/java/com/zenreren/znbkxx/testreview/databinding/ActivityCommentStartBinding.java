/*
 * Holds typed references to one screen's views: a fragment container, a marquee title, a publish
 * button, loss-rate text and bar, several image views and a constraint group. It also holds a
 * nested binding for an included loading section. Inflate always inflates detached, attaches only
 * on request, and passes the tree to bind. Bind looks up each id under the root in a fixed order
 * and, at the first absent one, throws a NullPointerException naming that id. The nested
 * RlGifLoading binding is built by that included layout's own bind from the view found here.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.uikit.MarqueeTextView;
import com.zenreren.znbkxx.testreview.R;

public final class ActivityCommentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the included layout rather than a View, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final AibkIncludeLoadingRefreshBinding RlGifLoading;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final FragmentContainerView fcv;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivAnalysis;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivKlg;

  @NonNull
  public final ImageView sbtnBack;

  @NonNull
  public final TextView tvLossRate;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLossRate;

  /**
   * Private, so bind is the only caller and every argument has passed its null check.
   */
  private ActivityCommentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AibkIncludeLoadingRefreshBinding RlGifLoading, @NonNull TextView btnPublish,
      @NonNull FragmentContainerView fcv, @NonNull Group group, @NonNull ImageView imageView9,
      @NonNull ImageView ivAnalysis, @NonNull ImageView ivAnswerSheet, @NonNull ImageView ivKlg,
      @NonNull ImageView sbtnBack, @NonNull TextView tvLossRate, @NonNull MarqueeTextView tvTitle,
      @NonNull View vLossRate) {
    this.rootView = rootView;
    this.RlGifLoading = RlGifLoading;
    this.btnPublish = btnPublish;
    this.fcv = fcv;
    this.group = group;
    this.imageView9 = imageView9;
    this.ivAnalysis = ivAnalysis;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivKlg = ivKlg;
    this.sbtnBack = sbtnBack;
    this.tvLossRate = tvLossRate;
    this.tvTitle = tvTitle;
    this.vLossRate = vLossRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps unresolved layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and calls addView itself, so the returned root is this layout's root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still naming the view that was sought.
    missingId: {
      id = R.id.RlGifLoading;
      View RlGifLoading = ViewBindings.findChildViewById(rootView, id);
      if (RlGifLoading == null) {
        break missingId;
      }
      // The included view is bound right after it is found. Any exception from that bind leaves
      // this method directly, not through the missing-id path below.
      AibkIncludeLoadingRefreshBinding binding_RlGifLoading = AibkIncludeLoadingRefreshBinding.bind(RlGifLoading);

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.fcv;
      FragmentContainerView fcv = ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.group;
      // Found the same way as an ordinary view; a layout without this group fails here like any
      // other missing id.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_analysis;
      ImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_answer_sheet;
      ImageView ivAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerSheet == null) {
        break missingId;
      }

      id = R.id.iv_klg;
      ImageView ivKlg = ViewBindings.findChildViewById(rootView, id);
      if (ivKlg == null) {
        break missingId;
      }

      id = R.id.sbtn_back;
      ImageView sbtnBack = ViewBindings.findChildViewById(rootView, id);
      if (sbtnBack == null) {
        break missingId;
      }

      id = R.id.tv_loss_rate;
      TextView tvLossRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLossRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_loss_rate;
      View vLossRate = ViewBindings.findChildViewById(rootView, id);
      if (vLossRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCommentStartBinding((ConstraintLayout) rootView, binding_RlGifLoading,
          btnPublish, fcv, group, imageView9, ivAnalysis, ivAnswerSheet, ivKlg, sbtnBack,
          tvLossRate, tvTitle, vLossRate);
    }
    // Example: if every view up to group is found but imageView9 is absent, id is R.id.imageView9,
    // and getResourceName yields its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
