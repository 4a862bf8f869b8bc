/*
 * Binds layout tt_fragment_study_feature: inflate turns the layout into a view tree, and bind
 * looks up LayoutStudyFeature and TvStudyFeature under its root. The private constructor takes the
 * found views, so the only way to get an instance is through bind. getRoot returns the
 * LinearLayout root, and each instance holds both views.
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
public final class TtFragmentStudyFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutStudyFeature;

  @NonNull
  public final TextView TvStudyFeature;

  private TtFragmentStudyFeatureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayoutStudyFeature, @NonNull TextView TvStudyFeature) {
    this.rootView = rootView;
    this.LayoutStudyFeature = LayoutStudyFeature;
    this.TvStudyFeature = TvStudyFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentStudyFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentStudyFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; attaching happens in the next step only, and only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.tt_fragment_study_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentStudyFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup jumps past the return to the throw with id set to the missing view; if
    // both views are absent, only LayoutStudyFeature is named.
    missingId: {
      id = R.id.LayoutStudyFeature;
      LinearLayout LayoutStudyFeature = ViewBindings.findChildViewById(rootView, id);
      if (LayoutStudyFeature == null) {
        break missingId;
      }

      id = R.id.TvStudyFeature;
      TextView TvStudyFeature = ViewBindings.findChildViewById(rootView, id);
      if (TvStudyFeature == null) {
        break missingId;
      }

      return new TtFragmentStudyFeatureBinding((LinearLayout) rootView, LayoutStudyFeature, TvStudyFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
