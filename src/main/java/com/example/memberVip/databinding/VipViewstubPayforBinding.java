/*
 * Gives typed access to the thirteen child views of the vip_viewstub_payfor layout, whose root is
 * a LinearLayout. The children are an ImageView, two layouts, three RecyclerViews, six TextViews
 * and one plain View. Both inflate overloads build the tree and hand its root to bind, which looks
 * up every child by id in the declared order and builds an instance only if all are present. The
 * first absent id is reported in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.memberVip.R;

public final class VipViewstubPayforBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView recyclerViewLevel;

  @NonNull
  public final RecyclerView recyclerViewPay;

  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAlert1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVipAlert1;

  @NonNull
  public final TextView tvVipName;

  /**
   * Declared as plain View, so the view_vip_line lookup accepts a view of any class with that id.
   */
  @NonNull
  public final View viewVipLine;

  /**
   * Private; the parameters arrive in the same order bind resolves them, and each is stored once
   * in a final field.
   */
  private VipViewstubPayforBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llHead, @NonNull RecyclerView recyclerViewLevel,
      @NonNull RecyclerView recyclerViewPay, @NonNull RecyclerView recyclerViewVip,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvAgreement, @NonNull TextView tvAlert1,
      @NonNull TextView tvDate, @NonNull TextView tvSubmit, @NonNull TextView tvVipAlert1,
      @NonNull TextView tvVipName, @NonNull View viewVipLine) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.llHead = llHead;
    this.recyclerViewLevel = recyclerViewLevel;
    this.recyclerViewPay = recyclerViewPay;
    this.recyclerViewVip = recyclerViewVip;
    this.rlHead = rlHead;
    this.tvAgreement = tvAgreement;
    this.tvAlert1 = tvAlert1;
    this.tvDate = tvDate;
    this.tvSubmit = tvSubmit;
    this.tvVipAlert1 = tvVipAlert1;
    this.tvVipName = tvVipName;
    this.viewVipLine = viewVipLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewstubPayforBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root has no container-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewstubPayforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only supplies layout
    // parameters, then adds the root explicitly. This way bind always receives the layout root,
    // not the parent. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.vip_viewstub_payfor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewstubPayforBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_head;
      // Each lookup's declared type is the cast applied to the generic result, so an id found on a
      // view of another class fails here with a ClassCastException instead of breaking out.
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.recycler_view_level;
      RecyclerView recyclerViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLevel == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay;
      RecyclerView recyclerViewPay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPay == null) {
        break missingId;
      }

      id = R.id.recycler_view_vip;
      RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_alert1;
      TextView tvAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_vip_alert1;
      TextView tvVipAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAlert1 == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.view_vip_line;
      View viewVipLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVipLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the inflated root to be
      // a LinearLayout.
      return new VipViewstubPayforBinding((LinearLayout) rootView, ivTopBg, llHead,
          recyclerViewLevel, recyclerViewPay, recyclerViewVip, rlHead, tvAgreement, tvAlert1, tvDate,
          tvSubmit, tvVipAlert1, tvVipName, viewVipLine);
    }
    // Example: if ll_head and tv_submit are both absent, bind stops at ll_head, the second lookup.
    // id is then R.id.ll_head, and tv_submit is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
