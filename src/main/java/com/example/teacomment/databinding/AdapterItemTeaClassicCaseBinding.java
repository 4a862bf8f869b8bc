/*
 * Gives typed access to R.layout.adapter_item_tea_classic_case, a FrameLayout root with two
 * ImageViews and a TextView. inflate creates the tree and passes its root to bind, which either
 * returns a binding with all three views or throws a NullPointerException naming the first absent
 * id.
 */
package com.example.teacomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacomment.R;

@SuppressWarnings("all")
public final class AdapterItemTeaClassicCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView IvClassicCase;

  @NonNull
  public final ImageView IvDelete;

  @NonNull
  public final TextView TvClassicCase;

  private AdapterItemTeaClassicCaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView IvClassicCase, @NonNull ImageView IvDelete, @NonNull TextView TvClassicCase) {
    this.rootView = rootView;
    this.IvClassicCase = IvClassicCase;
    this.IvDelete = IvDelete;
    this.TvClassicCase = TvClassicCase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTeaClassicCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTeaClassicCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind checks its children, so it is already attached when
    // bind runs.
    View root = inflater.inflate(R.layout.adapter_item_tea_classic_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTeaClassicCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order IvClassicCase, IvDelete, TvClassicCase; the first one that returns
    // null stops the search.
    missingId: {
      id = R.id.IvClassicCase;
      ImageView IvClassicCase = ViewBindings.findChildViewById(rootView, id);
      if (IvClassicCase == null) {
        break missingId;
      }

      id = R.id.IvDelete;
      ImageView IvDelete = ViewBindings.findChildViewById(rootView, id);
      if (IvDelete == null) {
        break missingId;
      }

      id = R.id.TvClassicCase;
      TextView TvClassicCase = ViewBindings.findChildViewById(rootView, id);
      if (TvClassicCase == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeeded and throws ClassCastException if the root
      // is not a FrameLayout.
      return new AdapterItemTeaClassicCaseBinding((FrameLayout) rootView, IvClassicCase, IvDelete, TvClassicCase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
