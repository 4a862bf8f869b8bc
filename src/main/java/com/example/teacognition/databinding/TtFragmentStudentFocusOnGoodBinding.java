/*
 * Exposes the views of layout tt_fragment_student_focus_on_good as fields. Inflating goes through
 * bind, which resolves LayoutTopFourGoodList and then RvGood by id under the root and builds the
 * instance only when both exist. getRoot gives back the LinearLayout root. A missing id becomes a
 * NullPointerException that names it, not a null field.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtFragmentStudentFocusOnGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutTopFourGoodList;

  @NonNull
  public final RecyclerView RvGood;

  private TtFragmentStudentFocusOnGoodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayoutTopFourGoodList, @NonNull RecyclerView RvGood) {
    this.rootView = rootView;
    this.LayoutTopFourGoodList = LayoutTopFourGoodList;
    this.RvGood = RvGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentStudentFocusOnGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentStudentFocusOnGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams but never attached by the inflater; the addView
    // below does that, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.tt_fragment_student_focus_on_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentStudentFocusOnGoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is kept outside the block so that after a break it still names the view that was not
    // found. With RvGood absent, the message names RvGood.
    missingId: {
      id = R.id.LayoutTopFourGoodList;
      LinearLayout LayoutTopFourGoodList = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTopFourGoodList == null) {
        break missingId;
      }

      id = R.id.RvGood;
      RecyclerView RvGood = ViewBindings.findChildViewById(rootView, id);
      if (RvGood == null) {
        break missingId;
      }

      return new TtFragmentStudentFocusOnGoodBinding((LinearLayout) rootView, LayoutTopFourGoodList, RvGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
