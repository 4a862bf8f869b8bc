/*
 * Gives typed access to R.layout.fragment_tea_homework_review: a NestedScrollView root with an
 * EditText, two LinearLayouts, a LoadDataLayout, three RecyclerViews and a TextView beneath it.
 * Both inflate overloads pass the new root to bind, which resolves the eight views in field order
 * and returns a binding only when all exist. A missing view stops the search and raises a
 * NullPointerException naming its id.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.loaddatalibrary.LoadDataLayout;
import com.example.teacomment.R;

@SuppressWarnings("all")
public final class FragmentTeaHomeworkReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText EdtMyHardSolution;

  @NonNull
  public final LinearLayout LayoutClassicCaseTitle;

  @NonNull
  public final LinearLayout LayoutFragmentView;

  /**
   * Typed as LoadDataLayout from the loaddatalibrary package; the layout must use that class under
   * R.id.LoadDataLayoutView or bind throws ClassCastException.
   */
  @NonNull
  public final LoadDataLayout LoadDataLayoutView;

  /**
   * Three RecyclerView fields exist, so the order of the constructor's arguments is what ties each
   * list to its own field.
   */
  @NonNull
  public final RecyclerView RvClassicCaseList;

  @NonNull
  public final RecyclerView RvPhotoList;

  @NonNull
  public final RecyclerView RvZsdList;

  @NonNull
  public final TextView TvZsdEditor;

  private FragmentTeaHomeworkReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText EdtMyHardSolution, @NonNull LinearLayout LayoutClassicCaseTitle,
      @NonNull LinearLayout LayoutFragmentView, @NonNull LoadDataLayout LoadDataLayoutView,
      @NonNull RecyclerView RvClassicCaseList, @NonNull RecyclerView RvPhotoList,
      @NonNull RecyclerView RvZsdList, @NonNull TextView TvZsdEditor) {
    this.rootView = rootView;
    this.EdtMyHardSolution = EdtMyHardSolution;
    this.LayoutClassicCaseTitle = LayoutClassicCaseTitle;
    this.LayoutFragmentView = LayoutFragmentView;
    this.LoadDataLayoutView = LoadDataLayoutView;
    this.RvClassicCaseList = RvClassicCaseList;
    this.RvPhotoList = RvPhotoList;
    this.RvZsdList = RvZsdList;
    this.TvZsdEditor = TvZsdEditor;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeaHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeaHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root and not parent;
    // addView attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_tea_homework_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeaHomeworkReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run EdtMyHardSolution, LayoutClassicCaseTitle, LayoutFragmentView,
    // LoadDataLayoutView, RvClassicCaseList, RvPhotoList, RvZsdList, TvZsdEditor. Example: if
    // RvPhotoList is missing, id is R.id.RvPhotoList at the throw and RvZsdList and TvZsdEditor
    // are never searched.
    missingId: {
      id = R.id.EdtMyHardSolution;
      // findChildViewById's result is cast to EditText on assignment, so a view of another class
      // under this id fails with ClassCastException instead of the missing-view exception.
      EditText EdtMyHardSolution = ViewBindings.findChildViewById(rootView, id);
      if (EdtMyHardSolution == null) {
        break missingId;
      }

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

      id = R.id.TvZsdEditor;
      TextView TvZsdEditor = ViewBindings.findChildViewById(rootView, id);
      if (TvZsdEditor == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; the arguments must stay in the constructor's
      // order since the three RecyclerViews share a type.
      return new FragmentTeaHomeworkReviewBinding((NestedScrollView) rootView, EdtMyHardSolution,
          LayoutClassicCaseTitle, LayoutFragmentView, LoadDataLayoutView, RvClassicCaseList,
          RvPhotoList, RvZsdList, TvZsdEditor);
    }
    // id still holds the value assigned before the failed lookup, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
