/*
 * View binding for a result page whose LinearLayout root holds exactly two included sections: the
 * correct-rate top section and the shared answer sheet. bind finds each section's root by id and
 * hands it to that section's own bind. Building this binding therefore also checks every id inside
 * both sections. Unlike the paper result binding, it exposes no back button, title, loading
 * animation or scroll view.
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
import android.widget.LinearLayout;

/**
 * Binding for ev_xg_sa_fragment_result.xml. Special-practice result page.
 */
public final class EvXgSaFragmentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound with EvXgSaIncludeResultTopBinding, so the view under IncludeA must carry the
   * correct-rate section's ten ids.
   */
  @NonNull
  public final EvXgSaIncludeResultTopBinding IncludeA;

  @NonNull
  public final EvXgIncludeResultAnswersheetBinding IncludeB;

  private EvXgSaFragmentResultBinding(@NonNull LinearLayout rootView, @NonNull EvXgSaIncludeResultTopBinding IncludeA, @NonNull EvXgIncludeResultAnswersheetBinding IncludeB) {
    this.rootView = rootView;
    this.IncludeA = IncludeA;
    this.IncludeB = IncludeB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvXgSaFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvXgSaFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ev_xg_sa_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvXgSaFragmentResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.IncludeA;
      View IncludeA = ViewBindings.findChildViewById(rootView, id);
      if (IncludeA == null) {
        break missingId;
      }
      // An inner missing id throws from here, naming the inner id rather than IncludeA.
      EvXgSaIncludeResultTopBinding binding_IncludeA = EvXgSaIncludeResultTopBinding.bind(IncludeA);

      id = R.id.IncludeB;
      View IncludeB = ViewBindings.findChildViewById(rootView, id);
      if (IncludeB == null) {
        break missingId;
      }
      EvXgIncludeResultAnswersheetBinding binding_IncludeB = EvXgIncludeResultAnswersheetBinding.bind(IncludeB);

      // Both nested bindings are complete at this point; only the root cast can still fail.
      return new EvXgSaFragmentResultBinding((LinearLayout) rootView, binding_IncludeA, binding_IncludeB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
