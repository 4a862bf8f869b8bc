/*
 * Gives typed access to the ev_activity_knowledge_point_list layout: a LinearLayout root with four
 * required children, one of them a RecyclerView. inflate builds the tree and hands it to bind,
 * which finds cl_top_bar, iv_back, rv_knowledge_point_list and tv_title in that order. bind throws
 * on the first one absent and otherwise builds the binding around the root.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;

/**
 * This is a class of viewbinding ev_activity_knowledge_point_list.xml
 */
public final class EvActivityKnowledgePointListBinding implements ViewBinding
{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvKnowledgePointList;

  @NonNull
  public final TextView tvTitle;

  private EvActivityKnowledgePointListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvKnowledgePointList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.rvKnowledgePointList = rvKnowledgePointList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvActivityKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvActivityKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned root the inflated view itself; a requested
    // attach happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.ev_activity_knowledge_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvActivityKnowledgePointListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id changes before each lookup, so a missing rv_knowledge_point_list with cl_top_bar and
      // iv_back present exits with id at R.id.rv_knowledge_point_list, and tv_title is never
      // looked up.
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_knowledge_point_list;
      RecyclerView rvKnowledgePointList = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowledgePointList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would be.
      return new EvActivityKnowledgePointListBinding((LinearLayout) rootView, clTopBar, ivBack,
          rvKnowledgePointList, tvTitle);
    }
    // getResourceName gives the id's package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
