/*
 * Binds the item_classic_case layout, which has a RelativeLayout root, and keeps its image and
 * source-text views. inflate always hands the inflated root to bind. bind finds iv_classic and
 * then tv_classic_from, and it throws with the name of the first id it cannot find. When both are
 * present, the instance holds the root and the two views for its whole lifetime.
 */
package com.example.stucomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.stucomment.R;

@SuppressWarnings("all")
public final class ItemClassicCaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClassic;

  @NonNull
  public final TextView tvClassicFrom;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ItemClassicCaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClassic,
      @NonNull TextView tvClassicFrom) {
    this.rootView = rootView;
    this.ivClassic = ivClassic;
    this.tvClassicFrom = tvClassicFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attachment below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_classic_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.iv_classic;
      ImageView ivClassic = ViewBindings.findChildViewById(rootView, id);
      if (ivClassic == null) {
        break missingId;
      }

      id = R.id.tv_classic_from;
      TextView tvClassicFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicFrom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemClassicCaseBinding((RelativeLayout) rootView, ivClassic, tvClassicFrom);
    }
    // Turns the id into a resource name, e.g. tv_classic_from, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
