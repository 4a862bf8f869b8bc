/*
 * Binds a layout whose LinearLayout root holds a player ImageView and a FrameLayout answer
 * container. inflate creates the tree and calls bind, which finds both children before the private
 * constructor runs. An exception from bind means no object was created.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;

public final class EvFragmentChildSpellByAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvPlayer;

  @NonNull
  public final FrameLayout LayoutAnswerView;

  /**
   * Only bind calls this, after both views have passed their null checks.
   */
  private EvFragmentChildSpellByAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvPlayer, @NonNull FrameLayout LayoutAnswerView) {
    this.rootView = rootView;
    this.IvPlayer = IvPlayer;
    this.LayoutAnswerView = LayoutAnswerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvFragmentChildSpellByAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvFragmentChildSpellByAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added manually. That makes a non-null parent a
    // precondition whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ev_fragment_child_spell_by_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvFragmentChildSpellByAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // IvPlayer is looked up first. If it is missing, the break happens with id at R.id.IvPlayer,
      // and LayoutAnswerView is never searched.
      id = R.id.IvPlayer;
      ImageView IvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (IvPlayer == null) {
        break missingId;
      }

      id = R.id.LayoutAnswerView;
      FrameLayout LayoutAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (LayoutAnswerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new EvFragmentChildSpellByAudioBinding((LinearLayout) rootView, IvPlayer,
          LayoutAnswerView);
    }
    // Only a break reaches here, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
