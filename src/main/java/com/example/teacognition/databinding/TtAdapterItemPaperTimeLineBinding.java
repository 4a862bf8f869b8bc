/*
 * Collects the four children of tt_adapter_item_paper_time_line behind a LinearLayout root: the
 * ImageViews IvTimeDot and IvTimeDotFocus, the TextView TvTimePoint and the View ViewThumb. Either
 * inflate overload ends in bind, which looks each child up by id in declaration order. If one is
 * absent, bind throws a NullPointerException carrying the resource name of the first absent one. A
 * successful call yields a binding whose public fields are final and non-null.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtAdapterItemPaperTimeLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvTimeDot;

  @NonNull
  public final ImageView IvTimeDotFocus;

  @NonNull
  public final TextView TvTimePoint;

  @NonNull
  public final View ViewThumb;

  /**
   * Private, so the only way to get an instance is through inflate or bind, and both first make
   * sure each argument was found.
   */
  private TtAdapterItemPaperTimeLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvTimeDot, @NonNull ImageView IvTimeDotFocus, @NonNull TextView TvTimePoint, @NonNull View ViewThumb) {
    this.rootView = rootView;
    this.IvTimeDot = IvTimeDot;
    this.IvTimeDotFocus = IvTimeDotFocus;
    this.TvTimePoint = TvTimePoint;
    this.ViewThumb = ViewThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemPaperTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemPaperTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tt_adapter_item_paper_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemPaperTimeLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.IvTimeDot;
      ImageView IvTimeDot = ViewBindings.findChildViewById(rootView, id);
      if (IvTimeDot == null) {
        break missingId;
      }

      // IvTimeDot and IvTimeDotFocus are separate ids and both are required. Dropping either one
      // from the layout makes bind throw, even if the other is present.
      id = R.id.IvTimeDotFocus;
      ImageView IvTimeDotFocus = ViewBindings.findChildViewById(rootView, id);
      if (IvTimeDotFocus == null) {
        break missingId;
      }

      id = R.id.TvTimePoint;
      TextView TvTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (TvTimePoint == null) {
        break missingId;
      }

      id = R.id.ViewThumb;
      View ViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (ViewThumb == null) {
        break missingId;
      }

      return new TtAdapterItemPaperTimeLineBinding((LinearLayout) rootView, IvTimeDot, IvTimeDotFocus, TvTimePoint, ViewThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
