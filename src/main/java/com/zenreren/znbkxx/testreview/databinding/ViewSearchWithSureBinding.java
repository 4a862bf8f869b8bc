/*
 * Binds the search panel layout to typed fields for its list, its two shadow containers and its
 * two corner-background buttons. inflate builds the tree and delegates to bind. bind resolves the
 * five children in order and fails with the first missing ID. The root must be a LinearLayout,
 * since both getRoot and the final cast assume it.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.widget.ShapeCornerBgView;
import com.zenreren.znbkxx.testreview.R;
import com.lihang.ShadowLayout;

public final class ViewSearchWithSureBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the five child fields below as descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final ShadowLayout shadowLeft;

  @NonNull
  public final ShadowLayout shadowRight;

  @NonNull
  public final ShapeCornerBgView tvCancel;

  @NonNull
  public final ShapeCornerBgView tvEnsure;

  private ViewSearchWithSureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearch, @NonNull ShadowLayout shadowLeft,
      @NonNull ShadowLayout shadowRight, @NonNull ShapeCornerBgView tvCancel,
      @NonNull ShapeCornerBgView tvEnsure) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.tvCancel = tvCancel;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchWithSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes have no container to apply to
    // until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchWithSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the panel root itself. addView performs
    // the attach instead, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_search_with_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchWithSureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the current lookup's ID. Control then skips the constructor and
    // reaches the throw below.
    missingId: {
      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.shadow_left;
      ShadowLayout shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadow_right;
      ShadowLayout shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeCornerBgView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      ShapeCornerBgView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      return new ViewSearchWithSureBinding((LinearLayout) rootView, rvSearch, shadowLeft,
          shadowRight, tvCancel, tvEnsure);
    }
    // Unchecked, so callers need no throws clause. The failure surfaces where bind or inflate is
    // called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
