/*
 * Caches the views of the dialog_view_paper_sift_middle layout: two RecyclerViews, their title
 * texts, a dialog title, and cancel and confirm texts, all under a ConstraintLayout root. The
 * inflate methods build the layout and pass the root to bind. bind looks up all seven children in
 * a fixed order and either builds the binding or throws naming the first ID it could not find.
 * Every field is found by ID, so the root's own ID plays no part.
 */
package com.example.middlereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.middlereviewhomework.R;

public final class DialogViewPaperSiftMiddleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView obtained by lookup only. Setting up its adapter and layout manager is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView rvFinishInfo;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinishInfo;

  @NonNull
  public final TextView tvSiftTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind calls it only after all seven views were found, and it stores them unchecked.
   */
  private DialogViewPaperSiftMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFinishInfo, @NonNull RecyclerView rvType, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvFinishInfo, @NonNull TextView tvSiftTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rvFinishInfo = rvFinishInfo;
    this.rvType = rvType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFinishInfo = tvFinishInfo;
    this.tvSiftTitle = tvSiftTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPaperSiftMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPaperSiftMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build suitable layout parameters. Adding to parent
    // happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_view_paper_sift_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPaperSiftMiddleBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching and breaks out on null, so after the block
    // id names the first missing view. For example, if both tv_cancel and tv_type were absent,
    // tv_cancel is checked earlier and is the one reported.
    missingId: {
      id = R.id.rv_finish_info;
      // findChildViewById searches below the root, not the root itself.
      RecyclerView rvFinishInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvFinishInfo == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish_info;
      TextView tvFinishInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishInfo == null) {
        break missingId;
      }

      id = R.id.tv_sift_title;
      TextView tvSiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new DialogViewPaperSiftMiddleBinding((ConstraintLayout) rootView, rvFinishInfo, rvType,
          tvCancel, tvConfirm, tvFinishInfo, tvSiftTitle, tvType);
    }
    // getResourceName turns the failed numeric ID into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
