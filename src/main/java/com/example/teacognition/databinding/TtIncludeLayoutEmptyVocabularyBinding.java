/*
 * Binds layout tt_include_layout_empty_vocabulary, a LinearLayout root with one required
 * RelativeLayout child. inflate passes the inflated root to bind. bind finds RlEmptyView1 under it
 * and builds the instance only if that lookup succeeds. getRoot returns the root for the caller to
 * place.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtIncludeLayoutEmptyVocabularyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RlEmptyView1;

  private TtIncludeLayoutEmptyVocabularyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout RlEmptyView1) {
    this.rootView = rootView;
    this.RlEmptyView1 = RlEmptyView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtIncludeLayoutEmptyVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtIncludeLayoutEmptyVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attaching is done separately below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tt_include_layout_empty_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtIncludeLayoutEmptyVocabularyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a missing RlEmptyView1 is the only way to reach the throw, and id then
    // holds its id.
    missingId: {
      id = R.id.RlEmptyView1;
      RelativeLayout RlEmptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (RlEmptyView1 == null) {
        break missingId;
      }

      return new TtIncludeLayoutEmptyVocabularyBinding((LinearLayout) rootView, RlEmptyView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
