/*
 * View binding for the paper result page. It resolves seven children of a LinearLayout root, two
 * of which are included sections that get their own nested bindings. bind checks ids in a fixed
 * order. For IncludeA and IncludeB it calls the nested binding's bind on the view it found, so a
 * missing view inside a section throws from that nested call before the outer lookups go on. A
 * successful call yields a binding whose fields are all non-null.
 */
package com.zenreren.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.answer.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding for ev_xg_pa_fragment_result.xml. Paper result page.
 */
public final class EvXgPaFragmentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included score section; its getRoot is the view found under id
   * IncludeA.
   */
  @NonNull
  public final EvXgPaIncludeResultTopBinding IncludeA;

  /**
   * Nested binding over the included answer sheet, found under id IncludeB.
   */
  @NonNull
  public final EvXgIncludeResultAnswersheetBinding IncludeB;

  @NonNull
  public final ImageView IvBack;

  /**
   * Animation view from the SVGA player library.
   */
  @NonNull
  public final SVGAImageView SvgaLoading;

  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final NestedScrollView nsv;

  private EvXgPaFragmentResultBinding(@NonNull LinearLayout rootView, @NonNull EvXgPaIncludeResultTopBinding IncludeA, @NonNull EvXgIncludeResultAnswersheetBinding IncludeB, @NonNull ImageView IvBack, @NonNull SVGAImageView SvgaLoading, @NonNull TextView TvTitle, @NonNull ConstraintLayout clTopBar, @NonNull NestedScrollView nsv) {
    this.rootView = rootView;
    this.IncludeA = IncludeA;
    this.IncludeB = IncludeB;
    this.IvBack = IvBack;
    this.SvgaLoading = SvgaLoading;
    this.TvTitle = TvTitle;
    this.clTopBar = clTopBar;
    this.nsv = nsv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvXgPaFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvXgPaFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens below so bind
    // works on the layout's root, not on the parent.
    View root = inflater.inflate(R.layout.ev_xg_pa_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvXgPaFragmentResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.IncludeA;
      // Looked up as a plain View because an include tag's id is applied to the included layout's
      // root, which the nested bind then treats as its own root.
      View IncludeA = ViewBindings.findChildViewById(rootView, id);
      if (IncludeA == null) {
        break missingId;
      }
      // If the score section lacks one of its ids, this throws from inside the nested bind, and
      // the message names that inner id, not IncludeA.
      EvXgPaIncludeResultTopBinding binding_IncludeA = EvXgPaIncludeResultTopBinding.bind(IncludeA);

      id = R.id.IncludeB;
      View IncludeB = ViewBindings.findChildViewById(rootView, id);
      if (IncludeB == null) {
        break missingId;
      }
      // Same as above for the answer sheet: its two inner ids are checked here, before IvBack is
      // looked up.
      EvXgIncludeResultAnswersheetBinding binding_IncludeB = EvXgIncludeResultAnswersheetBinding.bind(IncludeB);

      id = R.id.IvBack;
      ImageView IvBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBack == null) {
        break missingId;
      }

      id = R.id.SvgaLoading;
      SVGAImageView SvgaLoading = ViewBindings.findChildViewById(rootView, id);
      if (SvgaLoading == null) {
        break missingId;
      }

      id = R.id.TvTitle;
      TextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order; the three fields of the same base View
      // types would compile if swapped and silently point at the wrong views.
      return new EvXgPaFragmentResultBinding((LinearLayout) rootView, binding_IncludeA, binding_IncludeB, IvBack, SvgaLoading, TvTitle, clTopBar, nsv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
