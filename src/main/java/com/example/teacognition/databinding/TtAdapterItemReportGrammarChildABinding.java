/*
 * Exposes the tt_adapter_item_report_grammar_child_a layout as typed fields: the LinearLayout
 * LayoutItemGrammar and the four TextViews TvCa1 to TvCa4, inside a LinearLayout root. inflate
 * creates the tree and bind walks the five ids in order. bind builds the binding only when each
 * lookup finds a view, and otherwise reports the first missing id by name.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtAdapterItemReportGrammarChildABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView: both are LinearLayouts, but this one is the child with id
   * LayoutItemGrammar, while getRoot returns the outermost view.
   */
  @NonNull
  public final LinearLayout LayoutItemGrammar;

  @NonNull
  public final TextView TvCa1;

  @NonNull
  public final TextView TvCa2;

  @NonNull
  public final TextView TvCa3;

  @NonNull
  public final TextView TvCa4;

  private TtAdapterItemReportGrammarChildABinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayoutItemGrammar, @NonNull TextView TvCa1, @NonNull TextView TvCa2, @NonNull TextView TvCa3, @NonNull TextView TvCa4) {
    this.rootView = rootView;
    this.LayoutItemGrammar = LayoutItemGrammar;
    this.TvCa1 = TvCa1;
    this.TvCa2 = TvCa2;
    this.TvCa3 = TvCa3;
    this.TvCa4 = TvCa4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemReportGrammarChildABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemReportGrammarChildABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is attached below only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tt_adapter_item_report_grammar_child_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemReportGrammarChildABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With five checks, a layout lacking both TvCa2 and TvCa4 fails at the third lookup. id is
    // R.id.TvCa2 when the break jumps to the throw, and TvCa3 and TvCa4 are never looked up.
    missingId: {
      id = R.id.LayoutItemGrammar;
      LinearLayout LayoutItemGrammar = ViewBindings.findChildViewById(rootView, id);
      if (LayoutItemGrammar == null) {
        break missingId;
      }

      id = R.id.TvCa1;
      TextView TvCa1 = ViewBindings.findChildViewById(rootView, id);
      if (TvCa1 == null) {
        break missingId;
      }

      id = R.id.TvCa2;
      TextView TvCa2 = ViewBindings.findChildViewById(rootView, id);
      if (TvCa2 == null) {
        break missingId;
      }

      id = R.id.TvCa3;
      TextView TvCa3 = ViewBindings.findChildViewById(rootView, id);
      if (TvCa3 == null) {
        break missingId;
      }

      id = R.id.TvCa4;
      TextView TvCa4 = ViewBindings.findChildViewById(rootView, id);
      if (TvCa4 == null) {
        break missingId;
      }

      return new TtAdapterItemReportGrammarChildABinding((LinearLayout) rootView, LayoutItemGrammar, TvCa1, TvCa2, TvCa3, TvCa4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never need a null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
