/*
 * Binds the same-analysis screen's layout to typed fields for its top bar, back, answer-sheet,
 * favorite and note icons, question info row, index and title texts, and a frame container.
 * inflate inflates R.layout.aibk_activity_same_analysis and hands the result to bind; bind also
 * works on a tree inflated elsewhere. bind looks up nine required children in order and either
 * builds the binding with all of them or throws a NullPointerException naming the first missing
 * one.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class AibkActivitySameAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased forms of snake_case ids: clTopBar comes from R.id.cl_top_bar, so
   * searching for the field name in the layout file will not find it.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final RelativeLayout layoutQuesInfo;

  @NonNull
  public final TextView tvQuesIndex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; its arguments all come from bind's successful lookups.
   */
  private AibkActivitySameAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivAnswerSheet, @NonNull ImageView ivBack, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivNote, @NonNull RelativeLayout layoutQuesInfo,
      @NonNull TextView tvQuesIndex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.frameLayout = frameLayout;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.ivNote = ivNote;
    this.layoutQuesInfo = layoutQuesInfo;
    this.tvQuesIndex = tvQuesIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkActivitySameAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving placement of the detached view to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkActivitySameAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a manual addView follows
    // only when requested, and with a null parent that call throws.
    View root = inflater.inflate(R.layout.aibk_activity_same_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkActivitySameAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Each lookup assigns id before searching, so at any break id names exactly the view that was
    // absent. For example, with iv_back missing, the three earlier lookups succeed, the break
    // fires with id equal to R.id.iv_back, and iv_favorite onward are skipped.
    missingId: {
      id = R.id.cl_top_bar;
      // A null here means no view with this id exists beneath rootView; a view of another class
      // under the id fails the cast to ConstraintLayout.
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.layout_ques_info;
      RelativeLayout layoutQuesInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuesInfo == null) {
        break missingId;
      }

      id = R.id.tv_ques_index;
      TextView tvQuesIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the root to be a LinearLayout.
      return new AibkActivitySameAnalysisBinding((LinearLayout) rootView, clTopBar, frameLayout,
          ivAnswerSheet, ivBack, ivFavorite, ivNote, layoutQuesInfo, tvQuesIndex, tvTitle);
    }
    // Maps the int id to its resource name so the failure points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
