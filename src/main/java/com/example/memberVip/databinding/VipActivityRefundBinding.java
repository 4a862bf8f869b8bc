/*
 * Binds the refund form layout to typed view references: two edit fields for contact details, one
 * for another reason, a RecyclerView of reasons and three text views under a LinearLayout root.
 * inflate builds the tree from R.layout.vip_activity_refund and passes it to bind, which resolves
 * all seven children or throws an exception naming the first one missing.
 */
package com.example.memberVip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.memberVip.R;

public final class VipActivityRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etOtherReason;

  @NonNull
  public final EditText etPhone;

  /**
   * Only located here; no adapter or layout manager is set by this class, so the list shows
   * nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvOtherReason;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private; bind is the only caller and passes the children in lookup order after the root.
   */
  private VipActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etOtherReason, @NonNull EditText etPhone,
      @NonNull RecyclerView rvReason, @NonNull TextView tvOtherReason,
      @NonNull TextView tvSubmit, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etOtherReason = etOtherReason;
    this.etPhone = etPhone;
    this.rvReason = rvReason;
    this.tvOtherReason = tvOtherReason;
    this.tvSubmit = tvSubmit;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is handled
    // separately by the flag.
    View root = inflater.inflate(R.layout.vip_activity_refund, parent, false);
    // A true flag with a null parent makes addView run on null and throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityRefundBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The seven lookups run from et_email to tv_total_count, and the first null breaks out with id
    // holding that ID. So a layout lacking both et_phone and tv_submit reports et_phone.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      EditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_other_reason;
      TextView tvOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherReason == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all seven children are non-null; the root cast fails with
      // ClassCastException if it is not a LinearLayout.
      return new VipActivityRefundBinding((LinearLayout) rootView, etEmail, etOtherReason, etPhone,
          rvReason, tvOtherReason, tvSubmit, tvTotalCount);
    }
    // Builds the message from the resource name of the first missing ID; the exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
