/*
 * Wraps an inflated knowledge-point row so callers reach its views through fields instead of
 * lookups. Both inflate overloads end in bind, which checks the one required child and builds the
 * instance. A missing child ends in a NullPointerException that names the resource ID. The row
 * layout field and the root are the same LinearLayout object.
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
 * Holds the LinearLayout root of R.layout.aibk_adapter_item_knowledgepoint, which is also the
 * clickable row, with its name view.
 */
public final class AibkAdapterItemKnowledgepointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlKnowledgePoint;

  @NonNull
  public final TextView TvKnowledgePoint;

  private AibkAdapterItemKnowledgepointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlKnowledgePoint, @NonNull TextView TvKnowledgePoint) {
    this.rootView = rootView;
    this.LlKnowledgePoint = LlKnowledgePoint;
    this.TvKnowledgePoint = TvKnowledgePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkAdapterItemKnowledgepointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkAdapterItemKnowledgepointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the root by hand, so bind always
    // receives the layout's own root rather than the parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.aibk_adapter_item_knowledgepoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkAdapterItemKnowledgepointBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the ID that was
    // not found, for the error message below.
    missingId: {
      // The root itself is the row.
      LinearLayout LlKnowledgePoint = (LinearLayout) rootView;

      id = R.id.TvKnowledgePoint;
      TextView TvKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (TvKnowledgePoint == null) {
        break missingId;
      }

      return new AibkAdapterItemKnowledgepointBinding((LinearLayout) rootView, LlKnowledgePoint,
          TvKnowledgePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
