/*
 * Gives typed access to the views of the vip_fragment_dialog_vip_rights_and_interests layout,
 * whose root is a RelativeLayout. inflate builds the view tree and passes the root to bind. bind
 * looks up two ImageViews, one RecyclerView and three TextViews by id in a fixed order. If all six
 * exist it wraps them in a new instance; otherwise it throws on the first id that is absent.
 */
package com.example.memberVip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.memberVip.R;

public final class VipFragmentDialogVipRightsAndInterestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHg;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final RecyclerView recyclerViewModule;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  private VipFragmentDialogVipRightsAndInterestsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHg, @NonNull ImageView ivLight,
      @NonNull RecyclerView recyclerViewModule, @NonNull TextView tvIKnow,
      @NonNull TextView tvLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHg = ivHg;
    this.ivLight = ivLight;
    this.recyclerViewModule = recyclerViewModule;
    this.tvIKnow = tvIKnow;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentDialogVipRightsAndInterestsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand form with no parent and no attaching, so the caller places getRoot() in a
    // container itself when it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentDialogVipRightsAndInterestsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from that parent even
    // though attach is false. The root is then added explicitly only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.vip_fragment_dialog_vip_rights_and_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentDialogVipRightsAndInterestsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.iv_hg;
      ImageView ivHg = ViewBindings.findChildViewById(rootView, id);
      if (ivHg == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.recycler_view_module;
      RecyclerView recyclerViewModule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewModule == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, which is what backs the @NonNull
      // fields; the cast needs a RelativeLayout root.
      return new VipFragmentDialogVipRightsAndInterestsBinding((RelativeLayout) rootView, ivHg,
          ivLight, recyclerViewModule, tvIKnow, tvLevel, tvTitle);
    }
    // getResourceName turns the saved id back into its full package:id/name string. For example, a
    // layout that has iv_hg and iv_light but lacks recycler_view_module yields a message ending in
    // id/recycler_view_module.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
