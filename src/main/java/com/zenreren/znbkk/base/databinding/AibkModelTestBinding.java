/*
 * Binds the aibk_model_test layout to typed references. inflate builds the view tree and passes it
 * to bind, which looks up six child views by id and returns a holder with final fields. The root
 * must be a RelativeLayout, because bind casts it. A failed lookup ends in a NullPointerException
 * that names the missing id, so a returned binding never holds a null field.
 */
package com.zenreren.znbkk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.R;
import com.zenreren.znbkk.base.widget.ScaleButton;

public final class AibkModelTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RlTopbar and rlTopBar are separate fields bound to different ids, R.id.RlTopbar and
   * R.id.rl_top_bar. Their names differ only in case.
   */
  @NonNull
  public final RelativeLayout RlTopbar;

  @NonNull
  public final RelativeLayout RlTopbar1;

  @NonNull
  public final ScaleButton SBtnBack;

  @NonNull
  public final ScaleButton SBtnBack1;

  @NonNull
  public final ScaleButton SBtnBack2;

  @NonNull
  public final RelativeLayout rlTopBar;

  private AibkModelTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RlTopbar, @NonNull RelativeLayout RlTopbar1,
      @NonNull ScaleButton SBtnBack, @NonNull ScaleButton SBtnBack1, @NonNull ScaleButton SBtnBack2,
      @NonNull RelativeLayout rlTopBar) {
    this.rootView = rootView;
    this.RlTopbar = RlTopbar;
    this.RlTopbar1 = RlTopbar1;
    this.SBtnBack = SBtnBack;
    this.SBtnBack1 = SBtnBack1;
    this.SBtnBack2 = SBtnBack2;
    this.rlTopBar = rlTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkModelTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkModelTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false and attaches the view by hand below. That way bind receives
    // the layout's own root rather than parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.aibk_model_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkModelTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, and only the return at its end exits
    // with a binding. Example: if SBtnBack1 is absent, id holds R.id.SBtnBack1 at the break, and
    // the message names that resource.
    missingId: {
      id = R.id.RlTopbar;
      RelativeLayout RlTopbar = ViewBindings.findChildViewById(rootView, id);
      if (RlTopbar == null) {
        break missingId;
      }

      id = R.id.RlTopbar1;
      RelativeLayout RlTopbar1 = ViewBindings.findChildViewById(rootView, id);
      if (RlTopbar1 == null) {
        break missingId;
      }

      id = R.id.SBtnBack;
      ScaleButton SBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (SBtnBack == null) {
        break missingId;
      }

      id = R.id.SBtnBack1;
      ScaleButton SBtnBack1 = ViewBindings.findChildViewById(rootView, id);
      if (SBtnBack1 == null) {
        break missingId;
      }

      id = R.id.SBtnBack2;
      ScaleButton SBtnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (SBtnBack2 == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      return new AibkModelTestBinding((RelativeLayout) rootView, RlTopbar, RlTopbar1, SBtnBack,
          SBtnBack1, SBtnBack2, rlTopBar);
    }
    // Reached only after a break. It turns the numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
