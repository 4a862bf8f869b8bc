/*
 * Wraps the inflated fragment_paper_list layout and keeps direct references to five of its views,
 * so callers need no further id lookups. The usual path is inflate, which inflates the layout and
 * passes the result to bind; bind can also be called on a view that is already inflated. bind
 * looks up each child by id, stops at the first one it cannot find and throws, and otherwise
 * builds the instance. The fields never change after construction, and getRoot returns the same
 * view that bind received.
 */
package com.example.middlereviewhomework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.middlereviewhomework.R;
import com.zenreren.znbkk.base.widget.MarqueeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentPaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarqueeTextView TvTips;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSift;

  /**
   * Private, so bind is the only way to get an instance, and every field then refers to a view
   * that was actually found.
   */
  private FragmentPaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView TvTips, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srLayout, @NonNull TextView tvCount, @NonNull TextView tvSift) {
    this.rootView = rootView;
    this.TvTips = TvTips;
    this.rv = rv;
    this.srLayout = srLayout;
    this.tvCount = tvCount;
    this.tvSift = tvSift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the inflater the parent but forcing attach off lets it build layout params for that
    // parent without adding the view; the add happens below only on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result that breaks out of this block leaves
    // id holding the absent view's id; because the lookups run in this order, only the first
    // absent view is reported.
    missingId: {
      id = R.id.TvTips;
      MarqueeTextView TvTips = ViewBindings.findChildViewById(rootView, id);
      if (TvTips == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sift;
      TextView tvSift = ViewBindings.findChildViewById(rootView, id);
      if (tvSift == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view passed in is not a
      // ConstraintLayout.
      return new FragmentPaperListBinding((ConstraintLayout) rootView, TvTips, rv, srLayout,
          tvCount, tvSift);
    }
    // Converts the numeric id to its resource name, so a layout that lacks tv_sift fails with a
    // message naming that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
