/*
 * Holds typed references to the six required views of the fmt_collect layout under a
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each id in a fixed order and either returns a binding with
 * every field set or throws, so a returned instance never has a null field. The private
 * constructor is reached only from bind.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FmtCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSift;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final SmartRefreshLayout srlCollect;

  @NonNull
  public final View viewEdtView;

  private FmtCollectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSift, @NonNull RecyclerView rvCollect,
      @NonNull SmartRefreshLayout srlCollect, @NonNull View viewEdtView) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivDelete = ivDelete;
    this.ivSift = ivSift;
    this.rvCollect = rvCollect;
    this.srlCollect = srlCollect;
    this.viewEdtView = viewEdtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters are not resolved against any container,
    // and false keeps the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards, so bind
    // receives the inflated root itself and not the parent; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fmt_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtCollectBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view; for example, a layout lacking iv_sift reports iv_sift even though edt_search
    // and iv_delete were found.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sift;
      ImageView ivSift = ViewBindings.findChildViewById(rootView, id);
      if (ivSift == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.srl_collect;
      SmartRefreshLayout srlCollect = ViewBindings.findChildViewById(rootView, id);
      if (srlCollect == null) {
        break missingId;
      }

      id = R.id.view_edt_view;
      View viewEdtView = ViewBindings.findChildViewById(rootView, id);
      if (viewEdtView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FmtCollectBinding((ConstraintLayout) rootView, edtSearch, ivDelete, ivSift,
          rvCollect, srlCollect, viewEdtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
