/*
 * Binds the class teaching management layout, exposing its three FrameLayout containers and its
 * LinearLayout root. inflate produces the view tree and delegates to bind, which checks for each
 * container in turn. bind returns a fully populated binding, or throws a NullPointerException
 * naming the first id it could not resolve, so callers never see a partly filled instance.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtFragmentClassTeachingManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout LeftLayoutA0;

  @NonNull
  public final FrameLayout LeftLayoutA1;

  @NonNull
  public final FrameLayout LeftLayoutA2;

  /**
   * Private, so every instance comes from bind with all three containers present.
   */
  private TtFragmentClassTeachingManagementBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout LeftLayoutA0, @NonNull FrameLayout LeftLayoutA1, @NonNull FrameLayout LeftLayoutA2) {
    this.rootView = rootView;
    this.LeftLayoutA0 = LeftLayoutA0;
    this.LeftLayoutA1 = LeftLayoutA1;
    this.LeftLayoutA2 = LeftLayoutA2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentClassTeachingManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentClassTeachingManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is this layout's own root. When
    // attachToParent is true, the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.tt_fragment_class_teaching_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentClassTeachingManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks A0, then A1, then A2. If A1 is missing, the break leaves id at R.id.LeftLayoutA1 and
    // A2 is never looked up, so only the first gap is reported.
    missingId: {
      id = R.id.LeftLayoutA0;
      FrameLayout LeftLayoutA0 = ViewBindings.findChildViewById(rootView, id);
      if (LeftLayoutA0 == null) {
        break missingId;
      }

      id = R.id.LeftLayoutA1;
      FrameLayout LeftLayoutA1 = ViewBindings.findChildViewById(rootView, id);
      if (LeftLayoutA1 == null) {
        break missingId;
      }

      id = R.id.LeftLayoutA2;
      FrameLayout LeftLayoutA2 = ViewBindings.findChildViewById(rootView, id);
      if (LeftLayoutA2 == null) {
        break missingId;
      }

      // The cast makes a non-LinearLayout root fail with ClassCastException at this point.
      return new TtFragmentClassTeachingManagementBinding((LinearLayout) rootView, LeftLayoutA0, LeftLayoutA1, LeftLayoutA2);
    }
    // The resource name is looked up only on the failure path, turning the stored numeric id into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
