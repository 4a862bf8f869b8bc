/*
 * Binds the item_photo layout, a CardView that holds an image and a loading indicator. inflate
 * leads to bind. bind looks up iv_photo and then pbLoading, and it throws with the name of the
 * first id it cannot find. Otherwise it returns an instance whose references stay fixed.
 */
package com.example.stucomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.stucomment.R;

@SuppressWarnings("all")
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Its id, pbLoading, is camel case, unlike the underscored ids elsewhere, and bind looks it up
   * under exactly that name.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Only bind builds instances, after checking both views against null.
   */
  private ItemPhotoBinding(@NonNull CardView rootView, @NonNull ImageView ivPhoto,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; an attach request then calls addView on it, so it must
    // not be null.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means that, after a break, id names the view that was not
    // found.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root must be a CardView, or ClassCastException is thrown here.
      return new ItemPhotoBinding((CardView) rootView, ivPhoto, pbLoading);
    }
    // The message uses the resource name, for example pbLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
