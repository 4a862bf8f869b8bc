/*
 * Wraps a dialog layout rooted in a RelativeLayout that holds a close ImageView and two
 * SVGAImageView children. inflate builds the view tree and hands it to bind. bind resolves the
 * three children in a fixed order and constructs the object only when all of them are found, so
 * its public fields are non-null from the start.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class EvDialogLevelUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvCloseDialog;

  @NonNull
  public final SVGAImageView svgaIvBg;

  @NonNull
  public final SVGAImageView svgaIvLevel;

  private EvDialogLevelUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvCloseDialog, @NonNull SVGAImageView svgaIvBg,
      @NonNull SVGAImageView svgaIvLevel) {
    this.rootView = rootView;
    this.IvCloseDialog = IvCloseDialog;
    this.svgaIvBg = svgaIvBg;
    this.svgaIvLevel = svgaIvLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvDialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvDialogLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false and calling addView afterwards gives one path for both
    // cases. When attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ev_dialog_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvDialogLevelUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names the view that was not
      // found. For example, with IvCloseDialog and svgaIvBg present but svgaIvLevel absent, the
      // message is built from R.id.svgaIvLevel.
      id = R.id.IvCloseDialog;
      ImageView IvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (IvCloseDialog == null) {
        break missingId;
      }

      id = R.id.svgaIvBg;
      SVGAImageView svgaIvBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvBg == null) {
        break missingId;
      }

      id = R.id.svgaIvLevel;
      SVGAImageView svgaIvLevel = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvLevel == null) {
        break missingId;
      }

      return new EvDialogLevelUpBinding((RelativeLayout) rootView, IvCloseDialog, svgaIvBg,
          svgaIvLevel);
    }
    // getResourceName turns the int id into its package:type/entry name, so the thrown
    // NullPointerException names the id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
