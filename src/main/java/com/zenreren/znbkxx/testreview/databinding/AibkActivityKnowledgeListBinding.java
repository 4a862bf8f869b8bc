/*
 * Binds the aibk_activity_knowledge_list layout: a LinearLayout root holding a RecyclerView, a
 * ScaleButton, an OverScrollLayout and a RelativeLayout top bar. Either inflate overload builds
 * the tree and passes it to bind. bind looks up the four children in field order and hands them to
 * the private constructor, or throws on the first id it cannot find.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.znbkk.base.widget.OverScrollLayout;
import com.zenreren.znbkk.base.widget.ScaleButton;
import com.zenreren.znbkxx.testreview.R;

/**
 * Its fields are final and non-null, fixed to the tree given to bind.
 */
public final class AibkActivityKnowledgeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RvKnowledgePointList;

  @NonNull
  public final ScaleButton SBtnBack;

  @NonNull
  public final OverScrollLayout oversrolllayout;

  @NonNull
  public final RelativeLayout rlTopBar;

  private AibkActivityKnowledgeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RvKnowledgePointList, @NonNull ScaleButton SBtnBack,
      @NonNull OverScrollLayout oversrolllayout, @NonNull RelativeLayout rlTopBar) {
    this.rootView = rootView;
    this.RvKnowledgePointList = RvKnowledgePointList;
    this.SBtnBack = SBtnBack;
    this.oversrolllayout = oversrolllayout;
    this.rlTopBar = rlTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AibkActivityKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent layout params apply; the caller adds getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AibkActivityKnowledgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and adding happens manually below; a null parent with
    // attachToParent true fails at that point.
    View root = inflater.inflate(R.layout.aibk_activity_knowledge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AibkActivityKnowledgeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Breaking out of this block means the lookup just made found nothing; id then names that view
    // for the message below.
    missingId: {
      id = R.id.RvKnowledgePointList;
      RecyclerView RvKnowledgePointList = ViewBindings.findChildViewById(rootView, id);
      if (RvKnowledgePointList == null) {
        break missingId;
      }

      id = R.id.SBtnBack;
      ScaleButton SBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (SBtnBack == null) {
        break missingId;
      }

      id = R.id.oversrolllayout;
      OverScrollLayout oversrolllayout = ViewBindings.findChildViewById(rootView, id);
      if (oversrolllayout == null) {
        break missingId;
      }

      // R.id.rl_top_bar is also bound in the wrong-question layout's binding, but the search
      // covers only this root's tree, so only this layout's view is matched.
      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // Reached only after all four children were found; the cast requires the root to be a
      // LinearLayout.
      return new AibkActivityKnowledgeListBinding((LinearLayout) rootView, RvKnowledgePointList,
          SBtnBack, oversrolllayout, rlTopBar);
    }
    // The resource name makes the message readable, for example naming oversrolllayout instead of
    // its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
