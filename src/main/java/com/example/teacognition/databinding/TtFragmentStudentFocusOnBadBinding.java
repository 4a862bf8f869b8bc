/*
 * Holds the views of layout tt_fragment_student_focus_on_bad behind typed fields. inflate builds
 * the tree and passes it to bind, which looks up the two required children and builds the instance
 * with them. getRoot returns the LinearLayout root for the caller to place. A layout missing
 * either id makes bind throw, so no instance exists without both views.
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
public final class TtFragmentStudentFocusOnBadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutTopFourBadList;

  @NonNull
  public final RecyclerView RvBad;

  private TtFragmentStudentFocusOnBadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayoutTopFourBadList, @NonNull RecyclerView RvBad) {
    this.rootView = rootView;
    this.LayoutTopFourBadList = LayoutTopFourBadList;
    this.RvBad = RvBad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentStudentFocusOnBadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentStudentFocusOnBadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself when asked, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tt_fragment_student_focus_on_bad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentStudentFocusOnBadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If LayoutTopFourBadList is missing,
    // id still holds its value and RvBad is never searched.
    missingId: {
      id = R.id.LayoutTopFourBadList;
      LinearLayout LayoutTopFourBadList = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTopFourBadList == null) {
        break missingId;
      }

      id = R.id.RvBad;
      RecyclerView RvBad = ViewBindings.findChildViewById(rootView, id);
      if (RvBad == null) {
        break missingId;
      }

      return new TtFragmentStudentFocusOnBadBinding((LinearLayout) rootView, LayoutTopFourBadList, RvBad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
