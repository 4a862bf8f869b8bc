/*
 * Binds fmt_grammarlist, a LinearLayout-rooted layout with three parallel sets, each made of a
 * RecyclerView and a more TextView suffixed 1st, 2nd and 3rd. It also holds the TextViews tv2nd
 * and tv3rd, an empty-state TextView, and the views ll and tv. bind checks all eleven children in
 * declaration order, creates the binding only when every one is present, and otherwise throws an
 * exception that names the first absent id. inflate inflates the layout detached, optionally adds
 * it to parent, then calls bind.
 */
package com.zenreren.znbkxx.stuanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkxx.stuanalysis.R;

/**
 * Typed references to the fmt_grammarlist views.
 */
public final class FmtGrammarlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup for ll searches only the views below the root, because findChildViewById walks the
   * root's children; it never matches the root itself, even if the ids collide.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  @NonNull
  public final RecyclerView rv1st;

  @NonNull
  public final TextView tvMore1st;

  @NonNull
  public final TextView tv2nd;

  @NonNull
  public final RecyclerView rv2nd;

  @NonNull
  public final TextView tvMore2nd;

  @NonNull
  public final TextView tv3rd;

  @NonNull
  public final RecyclerView rv3rd;

  @NonNull
  public final TextView tvMore3rd;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Most parameters share the TextView or RecyclerView type, so a swapped argument would still
   * compile; bind must pass them in exactly this order.
   */
  private FmtGrammarlistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll, @NonNull TextView tv, @NonNull RecyclerView rv1st, @NonNull TextView tvMore1st, @NonNull TextView tv2nd, @NonNull RecyclerView rv2nd, @NonNull TextView tvMore2nd, @NonNull TextView tv3rd, @NonNull RecyclerView rv3rd, @NonNull TextView tvMore3rd, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ll = ll;
    this.tv = tv;
    this.rv1st = rv1st;
    this.tvMore1st = tvMore1st;
    this.tv2nd = tv2nd;
    this.rv2nd = rv2nd;
    this.tvMore2nd = tvMore2nd;
    this.tv3rd = tv3rd;
    this.rv3rd = rv3rd;
    this.tvMore3rd = tvMore3rd;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtGrammarlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtGrammarlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fmt_grammarlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtGrammarlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The three RecyclerView lookups are independent; a layout without rv_3rd, for example,
      // resolves tv_3rd and then makes bind fail with rv_3rd named, rather than yielding a binding
      // that lacks it.
      id = R.id.rv_1st;
      RecyclerView rv1st = ViewBindings.findChildViewById(rootView, id);
      if (rv1st == null) {
        break missingId;
      }

      id = R.id.tv_more_1st;
      TextView tvMore1st = ViewBindings.findChildViewById(rootView, id);
      if (tvMore1st == null) {
        break missingId;
      }

      id = R.id.tv_2nd;
      TextView tv2nd = ViewBindings.findChildViewById(rootView, id);
      if (tv2nd == null) {
        break missingId;
      }

      id = R.id.rv_2nd;
      RecyclerView rv2nd = ViewBindings.findChildViewById(rootView, id);
      if (rv2nd == null) {
        break missingId;
      }

      id = R.id.tv_more_2nd;
      TextView tvMore2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvMore2nd == null) {
        break missingId;
      }

      id = R.id.tv_3rd;
      TextView tv3rd = ViewBindings.findChildViewById(rootView, id);
      if (tv3rd == null) {
        break missingId;
      }

      id = R.id.rv_3rd;
      RecyclerView rv3rd = ViewBindings.findChildViewById(rootView, id);
      if (rv3rd == null) {
        break missingId;
      }

      id = R.id.tv_more_3rd;
      TextView tvMore3rd = ViewBindings.findChildViewById(rootView, id);
      if (tvMore3rd == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reaching this return means all eleven lookups succeeded; the root cast requires
      // fmt_grammarlist to have a LinearLayout root.
      return new FmtGrammarlistBinding((LinearLayout) rootView, ll, tv, rv1st, tvMore1st, tv2nd, rv2nd, tvMore2nd, tv3rd, rv3rd, tvMore3rd, tvEmpty);
    }
    // id still holds the lookup that failed; when tv_empty, the last one checked, is missing,
    // every other view has already resolved before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
