/*
 * Holds typed references to the four required children of the tt_adapter_item_check_option layout,
 * whose root is a LinearLayout. Either inflate overload creates the tree and passes its root to
 * bind. bind looks the children up by id in a fixed order and builds the binding only if each one
 * is found, so a caller gets either a fully populated object or an exception.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtAdapterItemCheckOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView Iv;

  @NonNull
  public final RelativeLayout RlItemView;

  @NonNull
  public final TextView TvOption;

  @NonNull
  public final View ViewItemDecoration;

  private TtAdapterItemCheckOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView Iv, @NonNull RelativeLayout RlItemView, @NonNull TextView TvOption, @NonNull View ViewItemDecoration) {
    this.rootView = rootView;
    this.Iv = Iv;
    this.RlItemView = RlItemView;
    this.TvOption = TvOption;
    this.ViewItemDecoration = ViewItemDecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemCheckOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemCheckOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make layout params for the root. Attaching is done
    // separately below, so the value returned is the item's root rather than the parent.
    View root = inflater.inflate(R.layout.tt_adapter_item_check_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemCheckOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id still
    // holding that resource. For example, if both RlItemView and TvOption were absent, only
    // RlItemView would be reported.
    missingId: {
      id = R.id.Iv;
      ImageView Iv = ViewBindings.findChildViewById(rootView, id);
      if (Iv == null) {
        break missingId;
      }

      id = R.id.RlItemView;
      RelativeLayout RlItemView = ViewBindings.findChildViewById(rootView, id);
      if (RlItemView == null) {
        break missingId;
      }

      id = R.id.TvOption;
      TextView TvOption = ViewBindings.findChildViewById(rootView, id);
      if (TvOption == null) {
        break missingId;
      }

      id = R.id.ViewItemDecoration;
      View ViewItemDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ViewItemDecoration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, as when bind is
      // called on a view from another layout.
      return new TtAdapterItemCheckOptionBinding((LinearLayout) rootView, Iv, RlItemView, TvOption, ViewItemDecoration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
