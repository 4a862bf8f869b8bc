/*
 * Binds the invoice form layout to typed view references. inflate builds the tree from
 * R.layout.vip_activity_member_invoice and passes it to bind, which looks up thirteen required
 * children by ID and stores them in final fields. The result exposes the root LinearLayout through
 * getRoot, plus four edit fields, four row containers, four text views and one plain view. Callers
 * either inflate a fresh tree or bind one already inflated, and in both cases a missing child
 * aborts with an exception naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.memberVip.R;

public final class VipActivityMemberInvoiceBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which is the same object bind receives; the cast in bind
   * requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompanyNumber;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etHeadUpName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llCompanyNumber;

  @NonNull
  public final LinearLayout llHeadUpName;

  @NonNull
  public final LinearLayout llHeadUpType;

  @NonNull
  public final LinearLayout llInvoiceType;

  @NonNull
  public final TextView tvHeadUpType;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only instances are the ones bind creates after every child has been found
   * non-null.
   */
  private VipActivityMemberInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCompanyNumber, @NonNull EditText etEmail, @NonNull EditText etHeadUpName,
      @NonNull EditText etPhone, @NonNull LinearLayout llCompanyNumber,
      @NonNull LinearLayout llHeadUpName, @NonNull LinearLayout llHeadUpType,
      @NonNull LinearLayout llInvoiceType, @NonNull TextView tvHeadUpType,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvPrice, @NonNull TextView tvSubmit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCompanyNumber = etCompanyNumber;
    this.etEmail = etEmail;
    this.etHeadUpName = etHeadUpName;
    this.etPhone = etPhone;
    this.llCompanyNumber = llCompanyNumber;
    this.llHeadUpName = llHeadUpName;
    this.llHeadUpType = llHeadUpType;
    this.llInvoiceType = llInvoiceType;
    this.tvHeadUpType = tvHeadUpType;
    this.tvInvoiceType = tvInvoiceType;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the root's own layout_
   * attributes are not resolved against any container.
   */
  @NonNull
  public static VipActivityMemberInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityMemberInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent, while the adding step is left to the check below.
    View root = inflater.inflate(R.layout.vip_activity_member_invoice, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityMemberInvoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, and
    // reaching the return means all thirteen children were found. The checks run in a fixed order,
    // so if et_email and tv_price are both absent, et_email is the one reported.
    missingId: {
      id = R.id.et_company_number;
      EditText etCompanyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyNumber == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_head_up_name;
      EditText etHeadUpName = ViewBindings.findChildViewById(rootView, id);
      if (etHeadUpName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_company_number;
      LinearLayout llCompanyNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyNumber == null) {
        break missingId;
      }

      id = R.id.ll_head_up_name;
      LinearLayout llHeadUpName = ViewBindings.findChildViewById(rootView, id);
      if (llHeadUpName == null) {
        break missingId;
      }

      id = R.id.ll_head_up_type;
      LinearLayout llHeadUpType = ViewBindings.findChildViewById(rootView, id);
      if (llHeadUpType == null) {
        break missingId;
      }

      id = R.id.ll_invoice_type;
      LinearLayout llInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_head_up_type;
      TextView tvHeadUpType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadUpType == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all the
      // child lookups have already succeeded.
      return new VipActivityMemberInvoiceBinding((LinearLayout) rootView, etCompanyNumber, etEmail,
          etHeadUpName, etPhone, llCompanyNumber, llHeadUpName, llHeadUpType, llInvoiceType,
          tvHeadUpType, tvInvoiceType, tvPrice, tvSubmit, viewLine);
    }
    // Turns the numeric ID into its full resource name for the message; the exception thrown is a
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
