/*
 * Binds the child list fragment layout, a RelativeLayout holding one RecyclerView, to typed
 * fields. inflate builds the tree and calls bind, which returns a binding only if the RecyclerView
 * is present.
 */
package com.zenreren.znbkxx.wrongques.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.wrongques.R;

public final class FragmentWrongQuestionListChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentWrongQuestionListChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuestionListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes have no container to apply to here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuestionListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; an attach request is carried out
    // by addView afterward.
    View root = inflater.inflate(R.layout.fragment_wrong_question_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuestionListChildBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its ID.
    int id;
    // With a single lookup, the labeled block only separates the success return from the error
    // path below.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentWrongQuestionListChildBinding((RelativeLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
