/*
 * Gives typed access to the vip_list_item_record layout: a RelativeLayout root holding an
 * ImageView, a nested RelativeLayout and three TextViews. inflate builds the tree, and bind finds
 * the five children by id in declaration order. bind then either returns an instance holding them
 * plus the root or throws a NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.memberVip.R;

public final class VipListItemRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Looked up by the rl_main id, separately from rootView, which is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPrice;

  private VipListItemRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvEndTime, @NonNull TextView tvVipName,
      @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.rlMain = rlMain;
    this.tvEndTime = tvEndTime;
    this.tvVipName = tvVipName;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipListItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller then places getRoot() in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipListItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_list_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipListItemRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rl_main;
      // The variable's declared type is the cast applied to the generic result of
      // findChildViewById. A view with this id that is not a RelativeLayout therefore fails with a
      // ClassCastException rather than breaking out.
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      return new VipListItemRecordBinding((RelativeLayout) rootView, imgLogo, rlMain, tvEndTime,
          tvVipName, tvVipPrice);
    }
    // Example: a layout lacking only tv_vip_price passes the first four checks, so id holds
    // R.id.tv_vip_price when the block breaks, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
