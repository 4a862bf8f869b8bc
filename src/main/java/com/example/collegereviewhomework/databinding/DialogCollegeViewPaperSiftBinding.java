/*
 * Holds typed references to every view of the filter dialog layout: four RecyclerViews, seven
 * TextViews and a bottom View under a ConstraintLayout root. Callers obtain an instance from
 * either inflate method or from bind on an existing view. bind resolves the twelve ids one at a
 * time and builds the holder only when all are found. The first id that cannot be found stops the
 * search and is reported by resource name, so one missing view never leaves a half-filled holder.
 */
package com.example.collegereviewhomework.databinding;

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

import com.example.collegereviewhomework.R;

/**
 * All fields are final and set once by the private constructor, so the references stay fixed for
 * the holder's lifetime.
 */
public final class DialogCollegeViewPaperSiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvExamType;

  @NonNull
  public final RecyclerView rvLayer;

  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExamType;

  @NonNull
  public final TextView tvLayer;

  @NonNull
  public final TextView tvSiftTitle;

  @NonNull
  public final TextView tvState;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private so that only bind, which has already checked all twelve views, can create an instance.
   */
  private DialogCollegeViewPaperSiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvClass, @NonNull RecyclerView rvExamType,
      @NonNull RecyclerView rvLayer, @NonNull RecyclerView rvState, @NonNull TextView tvCancel,
      @NonNull TextView tvClass, @NonNull TextView tvConfirm, @NonNull TextView tvExamType,
      @NonNull TextView tvLayer, @NonNull TextView tvSiftTitle, @NonNull TextView tvState,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.rvClass = rvClass;
    this.rvExamType = rvExamType;
    this.rvLayer = rvLayer;
    this.rvState = rvState;
    this.tvCancel = tvCancel;
    this.tvClass = tvClass;
    this.tvConfirm = tvConfirm;
    this.tvExamType = tvExamType;
    this.tvLayer = tvLayer;
    this.tvSiftTitle = tvSiftTitle;
    this.tvState = tvState;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollegeViewPaperSiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollegeViewPaperSiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflation itself never attaches. Passing true for
    // attachToParent makes the code call addView on the parent, so a null parent is only usable
    // with false.
    View root = inflater.inflate(R.layout.dialog_college_view_paper_sift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollegeViewPaperSiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The lookups run in the order below and stop at the first failure. For example, if rv_class
    // and rv_examType are found but rv_layer is not, id still holds R.id.rv_layer when the block
    // is left. The error then names rv_layer, and rv_state through view_bottom are never searched.
    missingId: {
      id = R.id.rv_class;
      // findChildViewById returns the type the assignment asks for, so a view with the right id
      // but a different class fails here with ClassCastException rather than reaching the
      // missing-view path.
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_examType;
      RecyclerView rvExamType = ViewBindings.findChildViewById(rootView, id);
      if (rvExamType == null) {
        break missingId;
      }

      id = R.id.rv_layer;
      RecyclerView rvLayer = ViewBindings.findChildViewById(rootView, id);
      if (rvLayer == null) {
        break missingId;
      }

      id = R.id.rv_state;
      RecyclerView rvState = ViewBindings.findChildViewById(rootView, id);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_examType;
      TextView tvExamType = ViewBindings.findChildViewById(rootView, id);
      if (tvExamType == null) {
        break missingId;
      }

      id = R.id.tv_layer;
      TextView tvLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer == null) {
        break missingId;
      }

      id = R.id.tv_sift_title;
      TextView tvSiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast further requires the root
      // to be a ConstraintLayout.
      return new DialogCollegeViewPaperSiftBinding((ConstraintLayout) rootView, rvClass, rvExamType,
          rvLayer, rvState, tvCancel, tvClass, tvConfirm, tvExamType, tvLayer, tvSiftTitle,
          tvState, viewBottom);
    }
    // getResourceName turns the stored id into its full package:type/entry name, which is what
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
