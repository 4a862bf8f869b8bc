/*
 * Binds the vip_list_item_reason_refund layout to typed fields: a LinearLayout root with a
 * tv_reason TextView and a view_line view. inflate builds the tree, and bind checks both ids,
 * returning an instance only if both are found.
 */
package com.example.memberVip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.memberVip.R;

public final class VipListItemReasonRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReason;

  /**
   * Typed as plain View, so a view of any class carrying the view_line id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View viewLine;

  private VipListItemReasonRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReason, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipListItemReasonRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipListItemReasonRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the result always wraps the
    // inflated LinearLayout. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.vip_list_item_reason_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipListItemReasonRefundBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new VipListItemReasonRefundBinding((LinearLayout) rootView, tvReason, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
