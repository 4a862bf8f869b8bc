/*
 * Binds the item_knowledge_point layout, whose root is a single TextView, with no child lookups.
 * inflate calls bind, which checks only for null and casts the root; TvZsd and getRoot return the
 * same view.
 */
package com.example.stucomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.stucomment.R;

@SuppressWarnings("all")
public final class ItemKnowledgePointBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView TvZsd;

  private ItemKnowledgePointBinding(@NonNull TextView rootView, @NonNull TextView TvZsd) {
    this.rootView = rootView;
    this.TvZsd = TvZsd;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointBinding bind(@NonNull View rootView) {
    // This layout has no child ids to look up, so a null root is the only failure reported, with
    // the message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView TvZsd = (TextView) rootView;

    return new ItemKnowledgePointBinding((TextView) rootView, TvZsd);
  }
}
