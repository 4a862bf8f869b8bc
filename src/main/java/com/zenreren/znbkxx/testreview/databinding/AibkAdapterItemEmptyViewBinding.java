/*
 * Binds the empty-item layout. inflate builds it and passes the root to bind, which finds the
 * message view by ID and keeps it with the root. If the view is missing, bind throws with the ID's
 * resource name, so a broken layout fails at bind time.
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
 * Holds the LinearLayout root of R.layout.aibk_adapter_item_empty_view with its message view.
 */
public final class AibkAdapterItemEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvEmptyKnowledgeMessage;

  private AibkAdapterItemEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TvEmptyKnowledgeMessage) {
    this.rootView = rootView;
    this.TvEmptyKnowledgeMessage = TvEmptyKnowledgeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkAdapterItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkAdapterItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root by hand means bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.aibk_adapter_item_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkAdapterItemEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's ID for the
    // error message.
    missingId: {
      id = R.id.TvEmptyKnowledgeMessage;
      TextView TvEmptyKnowledgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (TvEmptyKnowledgeMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AibkAdapterItemEmptyViewBinding((LinearLayout) rootView, TvEmptyKnowledgeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
