/*
 * Binds the seventeen required views of fragment_wrong_ques under a ConstraintLayout root. These
 * include four ScaleButtons and four ShadowContainers named in Dark and Light pairs, a
 * ShapeBlurView, IvLockIcon and TvLockMessage, and several container layouts. Both inflate
 * overloads create the tree detached, optionally add it to the given parent, and finish in bind.
 * bind walks the ids in a fixed order and throws NullPointerException for the first one it cannot
 * find; otherwise it passes all seventeen views to the private constructor.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.widget.ScaleButton;
import com.zenreren.znbkk.base.widget.ShadowContainer;
import com.zenreren.znbkxx.testreview.R;

import net.center.blurview.ShapeBlurView;

public final class FragmentWrongQuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Dark and Light view is looked up separately and both are required, so a layout that keeps
   * only one of a pair fails bind.
   */
  @NonNull
  public final ScaleButton BtnSameQuesDark;

  @NonNull
  public final ScaleButton BtnSameQuesLight;

  @NonNull
  public final ScaleButton BtnWrongTutorDark;

  @NonNull
  public final ScaleButton BtnWrongTutorLight;

  @NonNull
  public final ImageView IvLockIcon;

  @NonNull
  public final LinearLayout LlWrongBottomControl;

  @NonNull
  public final RelativeLayout RlShapeBlurView;

  @NonNull
  public final ShadowContainer ScWrongSameQuesDark;

  @NonNull
  public final ShadowContainer ScWrongSameQuesLight;

  @NonNull
  public final ShadowContainer ScWrongTutorDark;

  @NonNull
  public final ShadowContainer ScWrongTutorLight;

  /**
   * The field has the same simple name as its class, so inside this class a bare ShapeBlurView in
   * an expression refers to the field; static access to the class needs the full name
   * net.center.blurview.ShapeBlurView.
   */
  @NonNull
  public final ShapeBlurView ShapeBlurView;

  @NonNull
  public final TextView TvLockMessage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout layoutBottomView;

  @NonNull
  public final RelativeLayout rlSameQuesTrainingView;

  @NonNull
  public final RelativeLayout rlTeacherTutorView;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type, so
   * swapping two ScaleButtons or two ShadowContainers still compiles but stores the wrong view in
   * each field.
   */
  private FragmentWrongQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleButton BtnSameQuesDark, @NonNull ScaleButton BtnSameQuesLight,
      @NonNull ScaleButton BtnWrongTutorDark, @NonNull ScaleButton BtnWrongTutorLight,
      @NonNull ImageView IvLockIcon, @NonNull LinearLayout LlWrongBottomControl,
      @NonNull RelativeLayout RlShapeBlurView, @NonNull ShadowContainer ScWrongSameQuesDark,
      @NonNull ShadowContainer ScWrongSameQuesLight, @NonNull ShadowContainer ScWrongTutorDark,
      @NonNull ShadowContainer ScWrongTutorLight, @NonNull ShapeBlurView ShapeBlurView,
      @NonNull TextView TvLockMessage, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout layoutBottomView, @NonNull RelativeLayout rlSameQuesTrainingView,
      @NonNull RelativeLayout rlTeacherTutorView) {
    this.rootView = rootView;
    this.BtnSameQuesDark = BtnSameQuesDark;
    this.BtnSameQuesLight = BtnSameQuesLight;
    this.BtnWrongTutorDark = BtnWrongTutorDark;
    this.BtnWrongTutorLight = BtnWrongTutorLight;
    this.IvLockIcon = IvLockIcon;
    this.LlWrongBottomControl = LlWrongBottomControl;
    this.RlShapeBlurView = RlShapeBlurView;
    this.ScWrongSameQuesDark = ScWrongSameQuesDark;
    this.ScWrongSameQuesLight = ScWrongSameQuesLight;
    this.ScWrongTutorDark = ScWrongTutorDark;
    this.ScWrongTutorLight = ScWrongTutorLight;
    this.ShapeBlurView = ShapeBlurView;
    this.TvLockMessage = TvLockMessage;
    this.frameLayout = frameLayout;
    this.layoutBottomView = layoutBottomView;
    this.rlSameQuesTrainingView = rlSameQuesTrainingView;
    this.rlTeacherTutorView = rlTeacherTutorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build the root's layout parameters; adding
    // the root is left to the next step, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_wrong_ques, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can name it; the order below decides
    // which id is reported, so a layout missing both IvLockIcon and TvLockMessage reports
    // IvLockIcon.
    int id;
    missingId: {
      id = R.id.BtnSameQuesDark;
      ScaleButton BtnSameQuesDark = ViewBindings.findChildViewById(rootView, id);
      if (BtnSameQuesDark == null) {
        break missingId;
      }

      id = R.id.BtnSameQuesLight;
      ScaleButton BtnSameQuesLight = ViewBindings.findChildViewById(rootView, id);
      if (BtnSameQuesLight == null) {
        break missingId;
      }

      id = R.id.BtnWrongTutorDark;
      ScaleButton BtnWrongTutorDark = ViewBindings.findChildViewById(rootView, id);
      if (BtnWrongTutorDark == null) {
        break missingId;
      }

      id = R.id.BtnWrongTutorLight;
      ScaleButton BtnWrongTutorLight = ViewBindings.findChildViewById(rootView, id);
      if (BtnWrongTutorLight == null) {
        break missingId;
      }

      id = R.id.IvLockIcon;
      ImageView IvLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvLockIcon == null) {
        break missingId;
      }

      id = R.id.LlWrongBottomControl;
      LinearLayout LlWrongBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (LlWrongBottomControl == null) {
        break missingId;
      }

      id = R.id.RlShapeBlurView;
      RelativeLayout RlShapeBlurView = ViewBindings.findChildViewById(rootView, id);
      if (RlShapeBlurView == null) {
        break missingId;
      }

      id = R.id.ScWrongSameQuesDark;
      ShadowContainer ScWrongSameQuesDark = ViewBindings.findChildViewById(rootView, id);
      if (ScWrongSameQuesDark == null) {
        break missingId;
      }

      id = R.id.ScWrongSameQuesLight;
      ShadowContainer ScWrongSameQuesLight = ViewBindings.findChildViewById(rootView, id);
      if (ScWrongSameQuesLight == null) {
        break missingId;
      }

      id = R.id.ScWrongTutorDark;
      ShadowContainer ScWrongTutorDark = ViewBindings.findChildViewById(rootView, id);
      if (ScWrongTutorDark == null) {
        break missingId;
      }

      id = R.id.ScWrongTutorLight;
      ShadowContainer ScWrongTutorLight = ViewBindings.findChildViewById(rootView, id);
      if (ScWrongTutorLight == null) {
        break missingId;
      }

      id = R.id.ShapeBlurView;
      // The local variable reuses its class name; the declaration compiles because the type
      // position is read as a type, but after it a bare ShapeBlurView in an expression means this
      // variable.
      ShapeBlurView ShapeBlurView = ViewBindings.findChildViewById(rootView, id);
      if (ShapeBlurView == null) {
        break missingId;
      }

      id = R.id.TvLockMessage;
      TextView TvLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (TvLockMessage == null) {
        break missingId;
      }

      // Snake-case resource ids such as frame_layout map to camel-case fields such as frameLayout,
      // while the capitalised ids above keep their spelling as written.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_view;
      RelativeLayout layoutBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomView == null) {
        break missingId;
      }

      id = R.id.rl_same_ques_training_view;
      RelativeLayout rlSameQuesTrainingView = ViewBindings.findChildViewById(rootView, id);
      if (rlSameQuesTrainingView == null) {
        break missingId;
      }

      id = R.id.rl_teacher_tutor_view;
      RelativeLayout rlTeacherTutorView = ViewBindings.findChildViewById(rootView, id);
      if (rlTeacherTutorView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new FragmentWrongQuesBinding((ConstraintLayout) rootView, BtnSameQuesDark,
          BtnSameQuesLight, BtnWrongTutorDark, BtnWrongTutorLight, IvLockIcon,
          LlWrongBottomControl, RlShapeBlurView, ScWrongSameQuesDark, ScWrongSameQuesLight,
          ScWrongTutorDark, ScWrongTutorLight, ShapeBlurView, TvLockMessage, frameLayout,
          layoutBottomView, rlSameQuesTrainingView, rlTeacherTutorView);
    }
    // getResourceName returns the full package:id/entry form, so the message includes the package;
    // the exception type is NullPointerException even though the cause is a layout without that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
