/*
 * Wraps the tt_adapter_item_top layout, whose LinearLayout root holds four TextViews:
 * TvCognitiveScore, TvName, TvRank and TvTestScore. inflate builds the tree and bind resolves the
 * four ids in that order. bind hands back a binding only when each one is present, and otherwise
 * throws with the name of the first absent id.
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
public final class TtAdapterItemTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvCognitiveScore;

  @NonNull
  public final TextView TvName;

  @NonNull
  public final TextView TvRank;

  @NonNull
  public final TextView TvTestScore;

  /**
   * Reached only from bind after all four lookups have succeeded, so no field of a constructed
   * binding is null.
   */
  private TtAdapterItemTopBinding(@NonNull LinearLayout rootView, @NonNull TextView TvCognitiveScore, @NonNull TextView TvName, @NonNull TextView TvRank, @NonNull TextView TvTestScore) {
    this.rootView = rootView;
    this.TvCognitiveScore = TvCognitiveScore;
    this.TvName = TvName;
    this.TvRank = TvRank;
    this.TvTestScore = TvTestScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tt_adapter_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for error reporting. With TvName and TvTestScore both missing, id is
      // R.id.TvName at the break and the message names that one.
      id = R.id.TvCognitiveScore;
      TextView TvCognitiveScore = ViewBindings.findChildViewById(rootView, id);
      if (TvCognitiveScore == null) {
        break missingId;
      }

      id = R.id.TvName;
      TextView TvName = ViewBindings.findChildViewById(rootView, id);
      if (TvName == null) {
        break missingId;
      }

      id = R.id.TvRank;
      TextView TvRank = ViewBindings.findChildViewById(rootView, id);
      if (TvRank == null) {
        break missingId;
      }

      id = R.id.TvTestScore;
      TextView TvTestScore = ViewBindings.findChildViewById(rootView, id);
      if (TvTestScore == null) {
        break missingId;
      }

      return new TtAdapterItemTopBinding((LinearLayout) rootView, TvCognitiveScore, TvName, TvRank, TvTestScore);
    }
    // The resource name is looked up only on failure, so that cost is paid only when a view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
