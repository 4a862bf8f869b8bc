/*
 * Gives typed access to one ev_adapter_answersheet_item row, whose LinearLayout root also serves
 * as the LayoutItem field. inflate builds the row and delegates to bind, which finds
 * IvCurrentArrow and TvSortIndex by id, takes the root itself for LayoutItem and throws on the
 * first lookup that fails.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wordSpell.R;

/**
 * This is a class of viewbinding ev_adapter_answersheet_item.xml
 */
public final class EvAdapterAnswersheetItemBinding implements ViewBinding
{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvCurrentArrow;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout LayoutItem;

  @NonNull
  public final AppCompatTextView TvSortIndex;

  private EvAdapterAnswersheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvCurrentArrow, @NonNull LinearLayout LayoutItem,
      @NonNull AppCompatTextView TvSortIndex) {
    this.rootView = rootView;
    this.IvCurrentArrow = IvCurrentArrow;
    this.LayoutItem = LayoutItem;
    this.TvSortIndex = TvSortIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvAdapterAnswersheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvAdapterAnswersheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ev_adapter_answersheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvAdapterAnswersheetItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.IvCurrentArrow;
      ImageView IvCurrentArrow = ViewBindings.findChildViewById(rootView, id);
      if (IvCurrentArrow == null) {
        break missingId;
      }

      // Taken by cast rather than by id because findChildViewById searches rootView's children and
      // would not return rootView itself; no id check is made, so this step cannot break out.
      LinearLayout LayoutItem = (LinearLayout) rootView;

      // If IvCurrentArrow was found but TvSortIndex is not, the exit leaves id at
      // R.id.TvSortIndex.
      id = R.id.TvSortIndex;
      AppCompatTextView TvSortIndex = ViewBindings.findChildViewById(rootView, id);
      if (TvSortIndex == null) {
        break missingId;
      }

      return new EvAdapterAnswersheetItemBinding((LinearLayout) rootView, IvCurrentArrow,
          LayoutItem, TvSortIndex);
    }
    // getResourceName turns that id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
