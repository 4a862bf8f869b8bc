/*
 * Gives typed access to the two children of tt_adapter_item_paper_array, the ImageView IvPaper and
 * the TextView TvFullScore, under a LinearLayout root. inflate creates the views and bind resolves
 * them, returning a binding only when both are present.
 */
package com.example.teacognition.databinding;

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
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtAdapterItemPaperArrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvPaper;

  @NonNull
  public final TextView TvFullScore;

  private TtAdapterItemPaperArrayBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvPaper, @NonNull TextView TvFullScore) {
    this.rootView = rootView;
    this.IvPaper = IvPaper;
    this.TvFullScore = TvFullScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemPaperArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemPaperArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent straight to the inflater would return the parent instead of the item
    // root. false is passed here and the root is added by hand when requested. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.tt_adapter_item_paper_array, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemPaperArrayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IvPaper is checked before TvFullScore, so when both are missing the message names IvPaper.
    missingId: {
      id = R.id.IvPaper;
      ImageView IvPaper = ViewBindings.findChildViewById(rootView, id);
      if (IvPaper == null) {
        break missingId;
      }

      id = R.id.TvFullScore;
      TextView TvFullScore = ViewBindings.findChildViewById(rootView, id);
      if (TvFullScore == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check; a root of another type fails here with
      // ClassCastException.
      return new TtAdapterItemPaperArrayBinding((LinearLayout) rootView, IvPaper, TvFullScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
