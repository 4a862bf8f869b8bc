/*
 * Gives typed access to the four child views of the ev_activity_collect_word_spell layout. inflate
 * builds the tree and delegates to bind, which finds IvBack, IvKnowledgePoint, LayoutWordSpell and
 * TvActionName in that order. bind throws on the first one absent and otherwise passes them, with
 * the LinearLayout root, to the private constructor.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;

/**
 * This is a class of viewbinding ev_activity_collect_word_spell.xml
 */
public final class EvActivityCollectWordSpellBinding implements ViewBinding
{
  /**
   * Exposed through getRoot; bind casts the view it gets to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvBack;

  @NonNull
  public final ImageView IvKnowledgePoint;

  @NonNull
  public final FrameLayout LayoutWordSpell;

  @NonNull
  public final TextView TvActionName;

  private EvActivityCollectWordSpellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvBack, @NonNull ImageView IvKnowledgePoint,
      @NonNull FrameLayout LayoutWordSpell, @NonNull TextView TvActionName) {
    this.rootView = rootView;
    this.IvBack = IvBack;
    this.IvKnowledgePoint = IvKnowledgePoint;
    this.LayoutWordSpell = LayoutWordSpell;
    this.TvActionName = TvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvActivityCollectWordSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvActivityCollectWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the returned binding wraps the inflated root
    // and never the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ev_activity_collect_word_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvActivityCollectWordSpellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // These ids are capitalised like the field names; if IvBack is found but IvKnowledgePoint is
      // not, the block is left with id equal to R.id.IvKnowledgePoint.
      id = R.id.IvBack;
      ImageView IvBack = ViewBindings.findChildViewById(rootView, id);
      if (IvBack == null) {
        break missingId;
      }

      id = R.id.IvKnowledgePoint;
      ImageView IvKnowledgePoint = ViewBindings.findChildViewById(rootView, id);
      if (IvKnowledgePoint == null) {
        break missingId;
      }

      id = R.id.LayoutWordSpell;
      FrameLayout LayoutWordSpell = ViewBindings.findChildViewById(rootView, id);
      if (LayoutWordSpell == null) {
        break missingId;
      }

      id = R.id.TvActionName;
      TextView TvActionName = ViewBindings.findChildViewById(rootView, id);
      if (TvActionName == null) {
        break missingId;
      }

      return new EvActivityCollectWordSpellBinding((LinearLayout) rootView, IvBack,
          IvKnowledgePoint, LayoutWordSpell, TvActionName);
    }
    // The name lookup turns that id into its package:type/entry form, so the message ends in
    // id/IvKnowledgePoint; later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
