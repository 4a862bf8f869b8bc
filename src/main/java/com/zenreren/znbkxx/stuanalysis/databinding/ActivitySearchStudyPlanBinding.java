/*
 * Binds the activity_search_study_plan layout and exposes its search EditText, cancel TextView and
 * RecyclerView as final non-null fields. Inflation runs through the three-argument inflate, which
 * inflates without attaching, optionally adds the root to parent, then delegates to bind. bind
 * resolves each child in a fixed order. It either constructs the binding or throws an exception
 * that names the first id it could not find.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the activity_search_study_plan views.
 */
public final class ActivitySearchStudyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView rvSearch;

  private ActivitySearchStudyPlanBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch, @NonNull TextView tvCancel, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.tvCancel = tvCancel;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent is used only to build layout
    // params; attaching happens on the next lines through addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStudyPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than reaching the missing-view error.
      return new ActivitySearchStudyPlanBinding((ConstraintLayout) rootView, edtSearch, tvCancel, rvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
