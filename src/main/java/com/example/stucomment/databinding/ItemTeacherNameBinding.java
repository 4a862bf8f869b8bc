/*
 * Binds the item_teacher_name layout, whose ConstraintLayout root is exposed both by getRoot and
 * by the itemTeacherName field, together with a check icon and a name text. inflate hands the
 * inflated root to bind. bind takes the root as itemTeacherName, then looks up iv_check and
 * tv_teacher_name, and it throws with the name of the first id it cannot find. When both are
 * found, an instance with fixed references is returned.
 */
package com.example.stucomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.stucomment.R;

@SuppressWarnings("all")
public final class ItemTeacherNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for: bind takes the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemTeacherName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, so bind, which checks both children, is the only source of instances.
   */
  private ItemTeacherNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTeacherName, @NonNull ImageView ivCheck,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.itemTeacherName = itemTeacherName;
    this.ivCheck = ivCheck;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below through addView and needs a non-null parent; parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_teacher_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting the root first means a root of another type fails with ClassCastException before
      // either lookup.
      ConstraintLayout itemTeacherName = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so a break leaves it naming the view that could not be
      // found.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemTeacherName.
      return new ItemTeacherNameBinding((ConstraintLayout) rootView, itemTeacherName, ivCheck,
          tvTeacherName);
    }
    // Reports the absent view by resource name, such as tv_teacher_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
