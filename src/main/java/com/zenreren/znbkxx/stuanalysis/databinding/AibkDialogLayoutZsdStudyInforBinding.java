/*
 * Binds aibk_dialog_layout_zsd_study_infor, whose root is a LinearLayout rather than the
 * ConstraintLayout used by the activity layouts, and exposes its three TextViews TvB1, TvB2 and
 * TvB3. inflate builds the tree and hands it to bind. bind fetches the three views in order and
 * returns the binding only if none is missing; otherwise it throws a NullPointerException that
 * names the missing id.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the aibk_dialog_layout_zsd_study_infor views.
 */
public final class AibkDialogLayoutZsdStudyInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvB1;

  @NonNull
  public final TextView TvB2;

  @NonNull
  public final TextView TvB3;

  /**
   * The fields keep the ids' exact spelling, TvB1 to TvB3, including the uppercase first letter,
   * so callers must refer to them with that casing.
   */
  private AibkDialogLayoutZsdStudyInforBinding(@NonNull LinearLayout rootView, @NonNull TextView TvB1, @NonNull TextView TvB2, @NonNull TextView TvB3) {
    this.rootView = rootView;
    this.TvB1 = TvB1;
    this.TvB2 = TvB2;
    this.TvB3 = TvB3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkDialogLayoutZsdStudyInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkDialogLayoutZsdStudyInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aibk_dialog_layout_zsd_study_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkDialogLayoutZsdStudyInforBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TvB1;
      TextView TvB1 = ViewBindings.findChildViewById(rootView, id);
      if (TvB1 == null) {
        break missingId;
      }

      id = R.id.TvB2;
      TextView TvB2 = ViewBindings.findChildViewById(rootView, id);
      if (TvB2 == null) {
        break missingId;
      }

      id = R.id.TvB3;
      TextView TvB3 = ViewBindings.findChildViewById(rootView, id);
      if (TvB3 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a layout whose root is another ViewGroup fails here
      // even when all three TextViews exist.
      return new AibkDialogLayoutZsdStudyInforBinding((LinearLayout) rootView, TvB1, TvB2, TvB3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
