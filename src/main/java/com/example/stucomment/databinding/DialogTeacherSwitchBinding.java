/*
 * Binds the dialog_teacher_switch layout, which has a ConstraintLayout root, and keeps references
 * to its close button, teacher list, title and background view. Inflation always leads to bind.
 * bind reuses the root as content and then searches the tree by id, in a fixed order. If any id
 * cannot be found, it throws with that id's resource name; if all are found, it returns an
 * instance whose fields stay fixed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.stucomment.R;

@SuppressWarnings("all")
public final class DialogTeacherSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, which getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTeachers;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  /**
   * Private so that instances come only from bind, with every view already checked.
   */
  private DialogTeacherSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvTeachers, @NonNull TextView tvTitle, @NonNull View vBackground) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.rvTeachers = rvTeachers;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeacherSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A parent of null means the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeacherSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation by addView, which needs a non-null parent; the
    // parent given here only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_teacher_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeacherSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break from this block leaves id set to the
    // view that was not found.
    missingId: {
      // A root of another type fails here with ClassCastException before any id is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_teachers;
      RecyclerView rvTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvTeachers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as content.
      return new DialogTeacherSwitchBinding((ConstraintLayout) rootView, content, ivClose,
          rvTeachers, tvTitle, vBackground);
    }
    // The exception message carries the resource name, such as that of rv_teachers, instead of the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
