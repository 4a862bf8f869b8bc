/*
 * Binds the class cognitive details layout, whose LinearLayout root holds four FrameLayout
 * containers exposed as public final fields. Callers either inflate through one of the two inflate
 * methods, which both end in bind, or call bind on a view tree they already have. bind resolves
 * the containers one at a time and stops at the first one it cannot find, reporting that id in a
 * NullPointerException. An instance is only ever built once all four containers have been found.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtFragmentClassCognitiveDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout RightLayoutB1;

  @NonNull
  public final FrameLayout RightLayoutB3;

  @NonNull
  public final FrameLayout RightLayoutB4;

  @NonNull
  public final FrameLayout RightLayoutB5;

  /**
   * The only constructor is private and is reached solely from bind, after each argument has been
   * checked against null.
   */
  private TtFragmentClassCognitiveDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout RightLayoutB1, @NonNull FrameLayout RightLayoutB3, @NonNull FrameLayout RightLayoutB4, @NonNull FrameLayout RightLayoutB5) {
    this.rootView = rootView;
    this.RightLayoutB1 = RightLayoutB1;
    this.RightLayoutB3 = RightLayoutB3;
    this.RightLayoutB4 = RightLayoutB4;
    this.RightLayoutB5 = RightLayoutB5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentClassCognitiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's XML layout params are
    // not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentClassCognitiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the inflated LinearLayout itself. The
    // optional addView then does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.tt_fragment_class_cognitive_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentClassCognitiveDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order B1, B3, B4, B5. For example, if B3 and B5 are both absent, the
    // break happens with id set to RightLayoutB3, and B4 and B5 are never looked up.
    missingId: {
      id = R.id.RightLayoutB1;
      FrameLayout RightLayoutB1 = ViewBindings.findChildViewById(rootView, id);
      if (RightLayoutB1 == null) {
        break missingId;
      }

      id = R.id.RightLayoutB3;
      FrameLayout RightLayoutB3 = ViewBindings.findChildViewById(rootView, id);
      if (RightLayoutB3 == null) {
        break missingId;
      }

      id = R.id.RightLayoutB4;
      FrameLayout RightLayoutB4 = ViewBindings.findChildViewById(rootView, id);
      if (RightLayoutB4 == null) {
        break missingId;
      }

      id = R.id.RightLayoutB5;
      FrameLayout RightLayoutB5 = ViewBindings.findChildViewById(rootView, id);
      if (RightLayoutB5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a tree whose root is another type throws
      // ClassCastException instead of the missing-view exception.
      return new TtFragmentClassCognitiveDetailsBinding((LinearLayout) rootView, RightLayoutB1, RightLayoutB3, RightLayoutB4, RightLayoutB5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
