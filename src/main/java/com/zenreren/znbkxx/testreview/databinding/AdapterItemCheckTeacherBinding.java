/*
 * Binds the adapter_item_check_teacher layout, whose root is a RelativeLayout, to four typed
 * fields: an image, a text view, a plain View and the root itself under a second name. inflate
 * builds the tree and hands it to bind, which looks up three children by id. bind then either
 * constructs the binding or throws, naming the first missing id.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class AdapterItemCheckTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvCheck;

  @NonNull
  public final RelativeLayout RlItemView;

  @NonNull
  public final TextView TvTeacherName;

  @NonNull
  public final View ViewItemDecoration;

  private AdapterItemCheckTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvCheck, @NonNull RelativeLayout RlItemView,
      @NonNull TextView TvTeacherName, @NonNull View ViewItemDecoration) {
    this.rootView = rootView;
    this.IvCheck = IvCheck;
    this.RlItemView = RlItemView;
    this.TvTeacherName = TvTeacherName;
    this.ViewItemDecoration = ViewItemDecoration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCheckTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCheckTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, it must be
    // non-null because it is dereferenced below.
    View root = inflater.inflate(R.layout.adapter_item_check_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCheckTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Checked before the root is cast below, so a missing IvCheck is reported even when the root
      // is not a RelativeLayout.
      id = R.id.IvCheck;
      ImageView IvCheck = ViewBindings.findChildViewById(rootView, id);
      if (IvCheck == null) {
        break missingId;
      }

      // Not looked up, since findChildViewById searches only below the root; RlItemView and
      // getRoot() are the same object, and id is not updated for it.
      RelativeLayout RlItemView = (RelativeLayout) rootView;

      id = R.id.TvTeacherName;
      TextView TvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (TvTeacherName == null) {
        break missingId;
      }

      id = R.id.ViewItemDecoration;
      View ViewItemDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ViewItemDecoration == null) {
        break missingId;
      }

      return new AdapterItemCheckTeacherBinding((RelativeLayout) rootView, IvCheck, RlItemView,
          TvTeacherName, ViewItemDecoration);
    }
    // Reached only through a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
