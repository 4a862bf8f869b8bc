/*
 * Binds the tt_adapter_item_report_grammar_parent_a layout, whose LinearLayout root contains two
 * RelativeLayouts, a RecyclerView, a TextView, an AppCompatTextView and an AppCompatImageView.
 * inflate produces the tree and bind resolves the six children by id in declaration order. The
 * binding is constructed only after all six are found. bind only locates the RecyclerView; it sets
 * no adapter on it.
 */
package com.example.teacognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.teacognition.R;

@SuppressWarnings("all")
public final class TtAdapterItemReportGrammarParentABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with this id in the layout must be that class or a
   * subclass. A plain ImageView there would make bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView IvPa3;

  @NonNull
  public final RelativeLayout RlChildView;

  @NonNull
  public final RelativeLayout RlItemView;

  @NonNull
  public final RecyclerView RvPa1;

  @NonNull
  public final TextView TvPa1;

  /**
   * TvPa2 is an AppCompatTextView while TvPa1 is a plain TextView; these types must match what the
   * layout declares for each id.
   */
  @NonNull
  public final AppCompatTextView TvPa2;

  private TtAdapterItemReportGrammarParentABinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView IvPa3, @NonNull RelativeLayout RlChildView, @NonNull RelativeLayout RlItemView, @NonNull RecyclerView RvPa1, @NonNull TextView TvPa1, @NonNull AppCompatTextView TvPa2) {
    this.rootView = rootView;
    this.IvPa3 = IvPa3;
    this.RlChildView = RlChildView;
    this.RlItemView = RlItemView;
    this.RvPa1 = RvPa1;
    this.TvPa1 = TvPa1;
    this.TvPa2 = TvPa2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemReportGrammarParentABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemReportGrammarParentABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below when
    // requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.tt_adapter_item_report_grammar_parent_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemReportGrammarParentABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // RlChildView and RlItemView are both RelativeLayouts and are told apart only by id. Swapping
    // the ids in the layout would still bind without error, but each field would then point at the
    // other view.
    missingId: {
      id = R.id.IvPa3;
      AppCompatImageView IvPa3 = ViewBindings.findChildViewById(rootView, id);
      if (IvPa3 == null) {
        break missingId;
      }

      id = R.id.RlChildView;
      RelativeLayout RlChildView = ViewBindings.findChildViewById(rootView, id);
      if (RlChildView == null) {
        break missingId;
      }

      id = R.id.RlItemView;
      RelativeLayout RlItemView = ViewBindings.findChildViewById(rootView, id);
      if (RlItemView == null) {
        break missingId;
      }

      id = R.id.RvPa1;
      RecyclerView RvPa1 = ViewBindings.findChildViewById(rootView, id);
      if (RvPa1 == null) {
        break missingId;
      }

      id = R.id.TvPa1;
      TextView TvPa1 = ViewBindings.findChildViewById(rootView, id);
      if (TvPa1 == null) {
        break missingId;
      }

      id = R.id.TvPa2;
      AppCompatTextView TvPa2 = ViewBindings.findChildViewById(rootView, id);
      if (TvPa2 == null) {
        break missingId;
      }

      return new TtAdapterItemReportGrammarParentABinding((LinearLayout) rootView, IvPa3, RlChildView, RlItemView, RvPa1, TvPa1, TvPa2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
