/*
 * Binds an answer view layout: a LinearLayout root with two EditTexts, a photo ImageView, a
 * ShapeCornerBgView and a reference answer TextView. Both inflate overloads create the tree and
 * delegate to bind. bind requires all five children, checked in order, before constructing the
 * object. A layout variant missing any of them fails at bind time with a NullPointerException
 * naming the first absent id, rather than later at first use.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;
import com.zenreren.znbkk.base.widget.ShapeCornerBgView;

public final class EvFragmentAnswerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText EdtInput;

  @NonNull
  public final EditText EdtShow;

  @NonNull
  public final ImageView IvPhoto;

  @NonNull
  public final ShapeCornerBgView TvComment;

  @NonNull
  public final TextView TvReferenceAnswer;

  /**
   * Private, so instances exist only after bind has found every view; the fields can therefore be
   * read without null checks.
   */
  private EvFragmentAnswerViewBinding(@NonNull LinearLayout rootView, @NonNull EditText EdtInput,
      @NonNull EditText EdtShow, @NonNull ImageView IvPhoto, @NonNull ShapeCornerBgView TvComment,
      @NonNull TextView TvReferenceAnswer) {
    this.rootView = rootView;
    this.EdtInput = EdtInput;
    this.EdtShow = EdtShow;
    this.IvPhoto = IvPhoto;
    this.TvComment = TvComment;
    this.TvReferenceAnswer = TvReferenceAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvFragmentAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvFragmentAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, and the inflater itself never attaches. A
    // null parent is fine unless attachToParent is true, in which case addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ev_fragment_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvFragmentAnswerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress. For example, when EdtInput and EdtShow are found but
      // IvPhoto is not, the break leaves id at R.id.IvPhoto, and TvComment and TvReferenceAnswer
      // are not searched.
      id = R.id.EdtInput;
      EditText EdtInput = ViewBindings.findChildViewById(rootView, id);
      if (EdtInput == null) {
        break missingId;
      }

      id = R.id.EdtShow;
      EditText EdtShow = ViewBindings.findChildViewById(rootView, id);
      if (EdtShow == null) {
        break missingId;
      }

      id = R.id.IvPhoto;
      ImageView IvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (IvPhoto == null) {
        break missingId;
      }

      id = R.id.TvComment;
      // TvComment must be the com.zenreren.znbkk.base.widget ShapeCornerBgView; another view class
      // under this id throws ClassCastException on assignment.
      ShapeCornerBgView TvComment = ViewBindings.findChildViewById(rootView, id);
      if (TvComment == null) {
        break missingId;
      }

      id = R.id.TvReferenceAnswer;
      TextView TvReferenceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (TvReferenceAnswer == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is of another class.
      return new EvFragmentAnswerViewBinding((LinearLayout) rootView, EdtInput, EdtShow, IvPhoto,
          TvComment, TvReferenceAnswer);
    }
    // The resource name, in package:type/entry form, makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
