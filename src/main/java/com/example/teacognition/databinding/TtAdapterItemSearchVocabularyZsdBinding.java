/*
 * Binds the tt_adapter_item_search_vocabulary_zsd layout: a LinearLayout root holding the
 * LinearLayout LlItemView and the four TextViews Tv1 to Tv4. Both inflate overloads funnel into
 * bind, which resolves the five ids one after another and stops at the first miss. A binding
 * therefore exists only when the layout supplies all five.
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
public final class TtAdapterItemSearchVocabularyZsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id lookup, separate from the root that getRoot returns, although both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout LlItemView;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final TextView Tv3;

  @NonNull
  public final TextView Tv4;

  private TtAdapterItemSearchVocabularyZsdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LlItemView, @NonNull TextView Tv1, @NonNull TextView Tv2, @NonNull TextView Tv3, @NonNull TextView Tv4) {
    this.rootView = rootView;
    this.LlItemView = LlItemView;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.Tv3 = Tv3;
    this.Tv4 = Tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtAdapterItemSearchVocabularyZsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtAdapterItemSearchVocabularyZsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the item root. When attachToParent is
    // true, the root is then added as the parent's last child.
    View root = inflater.inflate(R.layout.tt_adapter_item_search_vocabulary_zsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtAdapterItemSearchVocabularyZsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If Tv3 were missing, Tv1 and Tv2 would be found, the check on Tv3 would break out and the
    // message would name Tv3; Tv4 is never looked up.
    missingId: {
      id = R.id.LlItemView;
      LinearLayout LlItemView = ViewBindings.findChildViewById(rootView, id);
      if (LlItemView == null) {
        break missingId;
      }

      id = R.id.Tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.Tv2;
      TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (Tv2 == null) {
        break missingId;
      }

      id = R.id.Tv3;
      TextView Tv3 = ViewBindings.findChildViewById(rootView, id);
      if (Tv3 == null) {
        break missingId;
      }

      id = R.id.Tv4;
      TextView Tv4 = ViewBindings.findChildViewById(rootView, id);
      if (Tv4 == null) {
        break missingId;
      }

      return new TtAdapterItemSearchVocabularyZsdBinding((LinearLayout) rootView, LlItemView, Tv1, Tv2, Tv3, Tv4);
    }
    // The message reports only one id, so fixing it and binding again can reveal a further missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
