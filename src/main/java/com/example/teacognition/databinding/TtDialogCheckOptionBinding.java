/*
 * Binds the tt_dialog_check_option layout: a LinearLayout root holding the ImageView
 * IvCloseDialog, the RecyclerView RvCheckOption and the TextView TvDialogTitle. Either inflate
 * overload hands the new root to bind, which looks up the three ids in order. bind returns a
 * binding only if every one resolves, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtDialogCheckOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvCloseDialog;

  /**
   * Only the RecyclerView itself is bound; its rows are not covered by this binding.
   */
  @NonNull
  public final RecyclerView RvCheckOption;

  @NonNull
  public final TextView TvDialogTitle;

  private TtDialogCheckOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvCloseDialog, @NonNull RecyclerView RvCheckOption, @NonNull TextView TvDialogTitle) {
    this.rootView = rootView;
    this.IvCloseDialog = IvCloseDialog;
    this.RvCheckOption = RvCheckOption;
    this.TvDialogTitle = TvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtDialogCheckOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtDialogCheckOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which is
    // what bind needs. The addView below then attaches it when requested, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tt_dialog_check_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtDialogCheckOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.IvCloseDialog;
      ImageView IvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (IvCloseDialog == null) {
        break missingId;
      }

      id = R.id.RvCheckOption;
      RecyclerView RvCheckOption = ViewBindings.findChildViewById(rootView, id);
      if (RvCheckOption == null) {
        break missingId;
      }

      id = R.id.TvDialogTitle;
      TextView TvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new TtDialogCheckOptionBinding((LinearLayout) rootView, IvCloseDialog, RvCheckOption, TvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
