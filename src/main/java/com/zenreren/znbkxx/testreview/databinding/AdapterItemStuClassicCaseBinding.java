/*
 * Binds the adapter_item_stu_classic_case layout to its RelativeLayout root and two children, an
 * image and a text view. inflate builds the tree and calls bind, which finds both children by id.
 * It then constructs the binding, or throws with the resource name of the first child that is
 * absent.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.testreview.R;

public final class AdapterItemStuClassicCaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvClassicCase;

  @NonNull
  public final TextView TvClassicCase;

  private AdapterItemStuClassicCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IvClassicCase, @NonNull TextView TvClassicCase) {
    this.rootView = rootView;
    this.IvClassicCase = IvClassicCase;
    this.TvClassicCase = TvClassicCase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemStuClassicCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout params; the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemStuClassicCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent instead decides whether the root is added to parent
    // below, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_item_stu_classic_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemStuClassicCaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup leaves the block with id set to that view's id; the return inside runs only
    // when both views were found.
    missingId: {
      id = R.id.IvClassicCase;
      ImageView IvClassicCase = ViewBindings.findChildViewById(rootView, id);
      if (IvClassicCase == null) {
        break missingId;
      }

      id = R.id.TvClassicCase;
      TextView TvClassicCase = ViewBindings.findChildViewById(rootView, id);
      if (TvClassicCase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new AdapterItemStuClassicCaseBinding((RelativeLayout) rootView, IvClassicCase,
          TvClassicCase);
    }
    // Maps the integer id to its resource name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
