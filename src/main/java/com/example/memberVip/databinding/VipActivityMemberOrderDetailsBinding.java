/*
 * Binds the order details layout to typed view references. inflate builds the tree from
 * R.layout.vip_activity_member_order_details and passes it to bind, which looks up eighteen
 * required children: one image, a LinearLayout, a RelativeLayout, fourteen text views and one
 * plain view. Each is stored in a final public field next to the root LinearLayout returned by
 * getRoot. Binding is all or nothing: either every field is set, or construction stops with an
 * exception naming the first missing ID.
 */
package com.example.memberVip.databinding;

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

import com.example.memberVip.R;

/**
 * Final and built only through the static factories, so a maintainer adds a view by adding a
 * field, a constructor parameter and a lookup in bind together.
 */
public final class VipActivityMemberOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvExplainDes;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberDes;

  @NonNull
  public final TextView tvPayforTime;

  @NonNull
  public final TextView tvPayforTimeDes;

  @NonNull
  public final TextView tvPayforType;

  @NonNull
  public final TextView tvPayforTypeDes;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateDes;

  @NonNull
  public final View viewCenter;

  /**
   * Private; its only caller is bind, which passes the children in the same order as the lookups,
   * with the root first.
   */
  private VipActivityMemberOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCard, @NonNull LinearLayout llHead, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvContent, @NonNull TextView tvExplain, @NonNull TextView tvExplainDes,
      @NonNull TextView tvInvoice, @NonNull TextView tvName, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumberDes, @NonNull TextView tvPayforTime,
      @NonNull TextView tvPayforTimeDes, @NonNull TextView tvPayforType,
      @NonNull TextView tvPayforTypeDes, @NonNull TextView tvRefund, @NonNull TextView tvState,
      @NonNull TextView tvStateDes, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.llHead = llHead;
    this.rlBottom = rlBottom;
    this.tvContent = tvContent;
    this.tvExplain = tvExplain;
    this.tvExplainDes = tvExplainDes;
    this.tvInvoice = tvInvoice;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberDes = tvOrderNumberDes;
    this.tvPayforTime = tvPayforTime;
    this.tvPayforTimeDes = tvPayforTimeDes;
    this.tvPayforType = tvPayforType;
    this.tvPayforTypeDes = tvPayforTypeDes;
    this.tvRefund = tvRefund;
    this.tvState = tvState;
    this.tvStateDes = tvStateDes;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the same root object that bind received; no copy is made.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static VipActivityMemberOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityMemberOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent is given only so the layout params suit it, and
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.vip_activity_member_order_details, parent, false);
    // Requires a non-null parent when true; otherwise addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so a layout file lacking any of the eighteen IDs
    // fails at this point rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static VipActivityMemberOrderDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order, img_card first and view_center last. If both tv_refund and
    // tv_state are absent, tv_refund is reported because it is checked first. Each lookup searches
    // below rootView for the ID, and a null result exits the labeled block with id left at that
    // ID.
    missingId: {
      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_explain_des;
      TextView tvExplainDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainDes == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_des;
      TextView tvOrderNumberDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberDes == null) {
        break missingId;
      }

      id = R.id.tv_payfor_time;
      TextView tvPayforTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayforTime == null) {
        break missingId;
      }

      id = R.id.tv_payfor_time_des;
      TextView tvPayforTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPayforTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_payfor_type;
      TextView tvPayforType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayforType == null) {
        break missingId;
      }

      id = R.id.tv_payfor_type_des;
      TextView tvPayforTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPayforTypeDes == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_des;
      TextView tvStateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDes == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException after all child lookups have succeeded.
      return new VipActivityMemberOrderDetailsBinding((LinearLayout) rootView, imgCard, llHead,
          rlBottom, tvContent, tvExplain, tvExplainDes, tvInvoice, tvName, tvOrderNumber,
          tvOrderNumberDes, tvPayforTime, tvPayforTimeDes, tvPayforType, tvPayforTypeDes, tvRefund,
          tvState, tvStateDes, viewCenter);
    }
    // Only reached through a break, so id is the first ID whose lookup returned null;
    // getResourceName gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a view missing from the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
