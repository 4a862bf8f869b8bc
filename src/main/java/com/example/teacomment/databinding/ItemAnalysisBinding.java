/*
 * Gives typed, non-null access to the views of the item_analysis layout. Both inflate overloads
 * inflate that layout and pass its root to bind, and bind can also be called on a root that was
 * inflated elsewhere. bind looks up six child views by ID in a fixed order. It either returns a
 * binding holding all six or throws on the first ID it cannot find, so a binding never exists with
 * a view missing. The root is cast to LinearLayout, so the layout's top element has to be one.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacomment.R;

@SuppressWarnings("all")
public final class ItemAnalysisBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot; the six public fields are views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScoring;

  @NonNull
  public final TextView tvState;

  private ItemAnalysisBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvScoring, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScoring = tvScoring;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so a true attachToParent needs a non-null
    // parent or addView fails on null.
    View root = inflater.inflate(R.layout.item_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the code after this block with id still set to the ID that
    // failed, which the exception then names.
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_scoring;
      TextView tvScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvScoring == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemAnalysisBinding((LinearLayout) rootView, ivRank, tvDuration, tvName, tvRank,
          tvScoring, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
