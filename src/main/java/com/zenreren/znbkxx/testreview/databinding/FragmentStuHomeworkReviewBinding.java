/*
 * Resolves the eight required child views of fragment_stu_homework_review under a NestedScrollView
 * root: three RecyclerViews, two LinearLayouts, a LoadDataLayout, a TextView and a plain View. The
 * root type here is NestedScrollView, so getRoot returns that type and bind casts to it. inflate
 * builds the tree without attaching it, optionally adds it to the parent, and passes it to bind.
 * bind either fills every public field or throws before any instance exists.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.loaddatalibrary.LoadDataLayout;
import com.zenreren.znbkxx.testreview.R;

public final class FragmentStuHomeworkReviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout LayoutClassicCaseTitle;

  @NonNull
  public final LinearLayout LayoutFragmentView;

  @NonNull
  public final LoadDataLayout LoadDataLayoutView;

  @NonNull
  public final RecyclerView RvClassicCaseList;

  @NonNull
  public final RecyclerView RvPhotoList;

  @NonNull
  public final RecyclerView RvZsdList;

  @NonNull
  public final TextView TvMyHardSolution;

  @NonNull
  public final View View3;

  /**
   * The fields are final and assigned only here, so the references stay fixed for the binding's
   * lifetime; only bind calls this constructor, after all eight lookups succeed.
   */
  private FragmentStuHomeworkReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout LayoutClassicCaseTitle, @NonNull LinearLayout LayoutFragmentView,
      @NonNull LoadDataLayout LoadDataLayoutView, @NonNull RecyclerView RvClassicCaseList,
      @NonNull RecyclerView RvPhotoList, @NonNull RecyclerView RvZsdList,
      @NonNull TextView TvMyHardSolution, @NonNull View View3) {
    this.rootView = rootView;
    this.LayoutClassicCaseTitle = LayoutClassicCaseTitle;
    this.LayoutFragmentView = LayoutFragmentView;
    this.LoadDataLayoutView = LoadDataLayoutView;
    this.RvClassicCaseList = RvClassicCaseList;
    this.RvPhotoList = RvPhotoList;
    this.RvZsdList = RvZsdList;
    this.TvMyHardSolution = TvMyHardSolution;
    this.View3 = View3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters stay unresolved; use the other overload with
    // a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stu_homework_review, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuHomeworkReviewBinding bind(@NonNull View rootView) {
    // Lookups run in the order below and stop at the first null, so when several views are absent
    // only the first of them in this order appears in the exception message.
    int id;
    missingId: {
      id = R.id.LayoutClassicCaseTitle;
      LinearLayout LayoutClassicCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (LayoutClassicCaseTitle == null) {
        break missingId;
      }

      id = R.id.LayoutFragmentView;
      LinearLayout LayoutFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (LayoutFragmentView == null) {
        break missingId;
      }

      id = R.id.LoadDataLayoutView;
      // findChildViewById casts its result to the declared type at this assignment, so a view of
      // another class under this id throws ClassCastException instead of the missing-view error.
      LoadDataLayout LoadDataLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (LoadDataLayoutView == null) {
        break missingId;
      }

      id = R.id.RvClassicCaseList;
      RecyclerView RvClassicCaseList = ViewBindings.findChildViewById(rootView, id);
      if (RvClassicCaseList == null) {
        break missingId;
      }

      id = R.id.RvPhotoList;
      RecyclerView RvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (RvPhotoList == null) {
        break missingId;
      }

      id = R.id.RvZsdList;
      RecyclerView RvZsdList = ViewBindings.findChildViewById(rootView, id);
      if (RvZsdList == null) {
        break missingId;
      }

      id = R.id.TvMyHardSolution;
      TextView TvMyHardSolution = ViewBindings.findChildViewById(rootView, id);
      if (TvMyHardSolution == null) {
        break missingId;
      }

      id = R.id.View3;
      View View3 = ViewBindings.findChildViewById(rootView, id);
      if (View3 == null) {
        break missingId;
      }

      return new FragmentStuHomeworkReviewBinding((NestedScrollView) rootView,
          LayoutClassicCaseTitle, LayoutFragmentView, LoadDataLayoutView, RvClassicCaseList,
          RvPhotoList, RvZsdList, TvMyHardSolution, View3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
