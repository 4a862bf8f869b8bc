/*
 * Binds the payment record list layout to typed references for a RecyclerView, a
 * SmartRefreshLayout and a ViewStub under a LinearLayout root. inflate builds the tree from
 * R.layout.vip_activity_payfor_record_list and passes it to bind, which requires all three
 * children and throws, naming the first missing ID, if any is absent.
 */
package com.example.memberVip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.memberVip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipActivityPayforRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A placeholder that is not yet inflated. Once ViewStub.inflate runs, the stub removes itself
   * from its parent, so this field keeps pointing at a detached stub, and inflating it a second
   * time fails because it no longer has a parent.
   */
  @NonNull
  public final ViewStub viewstubEmpty;

  private VipActivityPayforRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewStub viewstubEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewstubEmpty = viewstubEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityPayforRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityPayforRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.vip_activity_payfor_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityPayforRecordListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Checks run in the order recycler_view, refreshLayout, viewstub_empty, and the first null
    // exits with id set to that ID. A tree whose stub was already inflated no longer holds
    // viewstub_empty, so binding it fails.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewstub_empty;
      ViewStub viewstubEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewstubEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new VipActivityPayforRecordListBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, viewstubEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
