/*
 * Gives typed access to the score-information dialog view: inflate builds the layout and hands its
 * root to bind, which finds the score text child and returns the binding. A root whose child is
 * missing makes bind throw a NullPointerException carrying the missing resource name.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

/**
 * Holds the root and the score text of aibk_dialog_question_score_infor.
 */
public final class AibkDialogQuestionScoreInforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvQuesScoreInfor;

  private AibkDialogQuestionScoreInforBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvQuesScoreInfor) {
    this.rootView = rootView;
    this.TvQuesScoreInfor = TvQuesScoreInfor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkDialogQuestionScoreInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkDialogQuestionScoreInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the view passed to bind is the
    // layout root; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.aibk_dialog_question_score_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkDialogQuestionScoreInforBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TvQuesScoreInfor;
      TextView TvQuesScoreInfor = ViewBindings.findChildViewById(rootView, id);
      if (TvQuesScoreInfor == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root throws
      // ClassCastException.
      return new AibkDialogQuestionScoreInforBinding((LinearLayout) rootView, TvQuesScoreInfor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
