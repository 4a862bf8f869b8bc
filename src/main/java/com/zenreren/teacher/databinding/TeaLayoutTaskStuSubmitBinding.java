/*
 * Binds one row of the student task-submission list. inflate produces the row from its layout, and
 * bind collects the content area, five labels, an image view and the operate label into final
 * fields. The row's root view serves as both rootView and llMain, so those two fields always refer
 * to the same LinearLayout. If any child is absent, bind throws rather than returning a partial
 * binding.
 */
package com.zenreren.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.teacher.R;

public final class TeaLayoutTaskStuSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final ImageView pyIv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView stuIdTv;

  @NonNull
  public final TextView stunameTv;

  @NonNull
  public final TextView tvOperate;

  private TeaLayoutTaskStuSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMain, @NonNull TextView orderTv,
      @NonNull ImageView pyIv, @NonNull TextView stateTv, @NonNull TextView stuIdTv,
      @NonNull TextView stunameTv, @NonNull TextView tvOperate) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llMain = llMain;
    this.orderTv = orderTv;
    this.pyIv = pyIv;
    this.stateTv = stateTv;
    this.stuIdTv = stuIdTv;
    this.stunameTv = stunameTv;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaLayoutTaskStuSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaLayoutTaskStuSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The root is attached
    // separately through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.tea_layout_task_stu_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaLayoutTaskStuSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first absent child. If, say, orderTv and
    // pyIv are found but stateTv is not, id is left at stateTv and the error names it.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No search is made for llMain; the root itself is taken. It therefore sets no id and can
      // never be the view reported as missing, and a root of another type fails this cast instead.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.orderTv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.pyIv;
      ImageView pyIv = ViewBindings.findChildViewById(rootView, id);
      if (pyIv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.stuIdTv;
      TextView stuIdTv = ViewBindings.findChildViewById(rootView, id);
      if (stuIdTv == null) {
        break missingId;
      }

      id = R.id.stunameTv;
      TextView stunameTv = ViewBindings.findChildViewById(rootView, id);
      if (stunameTv == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as llMain.
      return new TeaLayoutTaskStuSubmitBinding((LinearLayout) rootView, llContent, llMain, orderTv,
          pyIv, stateTv, stuIdTv, stunameTv, tvOperate);
    }
    // Resolves the last id tried to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
