/*
 * Binds the dialog_classic_case layout and exposes its root under two fields: content and the
 * private rootView. After inflation, bind takes the root itself as content and then looks up eight
 * children by id, from group_audio through v_background. The first child it cannot find ends the
 * search with an exception naming that id. Otherwise it passes all views to the private
 * constructor, so every instance holds a complete and fixed set of references.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.stucomment.R;

@SuppressWarnings("all")
public final class DialogClassicCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupAudio;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private DialogClassicCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull Group groupAudio, @NonNull ImageView ivAudio,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvAnswer, @NonNull TextView tvAnswer,
      @NonNull TextView tvAudioTitle, @NonNull TextView tvTitle, @NonNull View vBackground) {
    this.rootView = rootView;
    this.content = content;
    this.groupAudio = groupAudio;
    this.ivAudio = ivAudio;
    this.ivClose = ivClose;
    this.rvAnswer = rvAnswer;
    this.tvAnswer = tvAnswer;
    this.tvAudioTitle = tvAudioTitle;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassicCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached dialog view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassicCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater size the root for that container;
    // attachment, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_classic_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassicCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before the break, the last assignment to id is always the one that was looked up and came
    // back null, and the message after this block relies on that.
    missingId: {
      // The root is cast here, before any lookup, so a root that is not a ConstraintLayout fails
      // at once with ClassCastException and not with the missing-view message.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.group_audio;
      Group groupAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      // Typed as plain View, so any widget with this id is accepted.
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // content and the first argument are the same object, so content and getRoot() return one
      // view.
      return new DialogClassicCaseBinding((ConstraintLayout) rootView, content, groupAudio, ivAudio,
          ivClose, rvAnswer, tvAnswer, tvAudioTitle, tvTitle, vBackground);
    }
    // Gives the resource name of the absent view, such as that of v_background if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
