/*
 * Binds the submit-student dialog layout to typed fields. inflate builds the view tree from the
 * layout resource and then calls bind. bind looks up the header row, the list, the close label and
 * the task-name label under the root and passes them to the private constructor. Callers reach the
 * whole tree through getRoot and each child through a public final field, and none of these change
 * once bind has returned.
 */
package com.zenreren.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.teacher.R;

public final class TeaFragmentDialogSubmitStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTaskName;

  private TeaFragmentDialogSubmitStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHead, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvClose, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaFragmentDialogSubmitStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaFragmentDialogSubmitStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the new root.
    // Attaching is left false here and done by addView below, so a true flag adds the root once.
    View root = inflater.inflate(R.layout.tea_fragment_dialog_submit_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaFragmentDialogSubmitStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block returns a binding only when every lookup succeeds. The first null jumps
    // past the return to the error path, with id still holding that lookup's id. For example, if
    // ll_head is found but recycler_view is not, the message names recycler_view.
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a RelativeLayout
      // fails here with a class cast error, not the named-view error.
      return new TeaFragmentDialogSubmitStudentBinding((RelativeLayout) rootView, llHead,
          recyclerView, tvClose, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
