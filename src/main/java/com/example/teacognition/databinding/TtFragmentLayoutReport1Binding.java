/*
 * Binds a small report layout with a LinearLayout root and two required TextViews, Tv1 and Tv2.
 * The inflate methods inflate the layout and call bind. bind returns a populated binding or throws
 * a NullPointerException naming whichever of the two ids it found missing first.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtFragmentLayoutReport1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  /**
   * Private, so only bind builds instances, and only after both text views are found.
   */
  private TtFragmentLayoutReport1Binding(@NonNull LinearLayout rootView, @NonNull TextView Tv1, @NonNull TextView Tv2) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentLayoutReport1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params written on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentLayoutReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the returned view is the inflated root. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tt_fragment_layout_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentLayoutReport1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Tv1 is checked before Tv2. If both are missing, only Tv1 is named, because the break skips
    // the second lookup.
    missingId: {
      id = R.id.Tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.Tv2;
      TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (Tv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TtFragmentLayoutReport1Binding((LinearLayout) rootView, Tv1, Tv2);
    }
    // The id that failed is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
