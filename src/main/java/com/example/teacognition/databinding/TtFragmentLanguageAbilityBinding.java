/*
 * Binds the language ability layout, exposing an outer LinearLayout container, five ability rows
 * and five title text views. inflate creates the tree and hands it to bind. bind walks eleven
 * required ids in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Only when all eleven are present does it build the instance,
 * so every public field is guaranteed to be non-null.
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
public final class TtFragmentLanguageAbilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant container, looked up by its own id and kept as a separate view from rootView.
   */
  @NonNull
  public final LinearLayout LayoutLanguageAbility;

  /**
   * The five rows LlListenAbility, LlOverAllAbility, LlReadAbility, LlSpeakAbility and
   * LlWriteAbility are all plain LinearLayouts; the code attaches no other difference between
   * them.
   */
  @NonNull
  public final LinearLayout LlListenAbility;

  @NonNull
  public final LinearLayout LlOverAllAbility;

  @NonNull
  public final LinearLayout LlReadAbility;

  @NonNull
  public final LinearLayout LlSpeakAbility;

  @NonNull
  public final LinearLayout LlWriteAbility;

  /**
   * The five title fields all end in 1 and are plain TextViews, looked up after all of the rows.
   */
  @NonNull
  public final TextView TvListenTitle1;

  @NonNull
  public final TextView TvOverAllTitle1;

  @NonNull
  public final TextView TvReadTitle1;

  @NonNull
  public final TextView TvSpeakTitle1;

  @NonNull
  public final TextView TvWriteTitle1;

  /**
   * Private, reached only from bind once all eleven views are found. The argument list in bind
   * must follow this parameter order.
   */
  private TtFragmentLanguageAbilityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayoutLanguageAbility, @NonNull LinearLayout LlListenAbility, @NonNull LinearLayout LlOverAllAbility, @NonNull LinearLayout LlReadAbility, @NonNull LinearLayout LlSpeakAbility, @NonNull LinearLayout LlWriteAbility, @NonNull TextView TvListenTitle1, @NonNull TextView TvOverAllTitle1, @NonNull TextView TvReadTitle1, @NonNull TextView TvSpeakTitle1, @NonNull TextView TvWriteTitle1) {
    this.rootView = rootView;
    this.LayoutLanguageAbility = LayoutLanguageAbility;
    this.LlListenAbility = LlListenAbility;
    this.LlOverAllAbility = LlOverAllAbility;
    this.LlReadAbility = LlReadAbility;
    this.LlSpeakAbility = LlSpeakAbility;
    this.LlWriteAbility = LlWriteAbility;
    this.TvListenTitle1 = TvListenTitle1;
    this.TvOverAllTitle1 = TvOverAllTitle1;
    this.TvReadTitle1 = TvReadTitle1;
    this.TvSpeakTitle1 = TvSpeakTitle1;
    this.TvWriteTitle1 = TvWriteTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentLanguageAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentLanguageAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own LinearLayout, which bind needs.
    // When attachToParent is true, the later addView requires a non-null parent.
    View root = inflater.inflate(R.layout.tt_fragment_language_ability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentLanguageAbilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is the container, then the rows by name, then the titles by name. If
    // LlReadAbility and TvReadTitle1 are both missing, id is R.id.LlReadAbility at the break and
    // no title is ever checked.
    missingId: {
      // Each lookup is cast to its declared type on assignment, so a view with the right id but
      // the wrong class throws ClassCastException.
      id = R.id.LayoutLanguageAbility;
      LinearLayout LayoutLanguageAbility = ViewBindings.findChildViewById(rootView, id);
      if (LayoutLanguageAbility == null) {
        break missingId;
      }

      id = R.id.LlListenAbility;
      LinearLayout LlListenAbility = ViewBindings.findChildViewById(rootView, id);
      if (LlListenAbility == null) {
        break missingId;
      }

      id = R.id.LlOverAllAbility;
      LinearLayout LlOverAllAbility = ViewBindings.findChildViewById(rootView, id);
      if (LlOverAllAbility == null) {
        break missingId;
      }

      id = R.id.LlReadAbility;
      LinearLayout LlReadAbility = ViewBindings.findChildViewById(rootView, id);
      if (LlReadAbility == null) {
        break missingId;
      }

      id = R.id.LlSpeakAbility;
      LinearLayout LlSpeakAbility = ViewBindings.findChildViewById(rootView, id);
      if (LlSpeakAbility == null) {
        break missingId;
      }

      id = R.id.LlWriteAbility;
      LinearLayout LlWriteAbility = ViewBindings.findChildViewById(rootView, id);
      if (LlWriteAbility == null) {
        break missingId;
      }

      id = R.id.TvListenTitle1;
      TextView TvListenTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvListenTitle1 == null) {
        break missingId;
      }

      id = R.id.TvOverAllTitle1;
      TextView TvOverAllTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvOverAllTitle1 == null) {
        break missingId;
      }

      id = R.id.TvReadTitle1;
      TextView TvReadTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvReadTitle1 == null) {
        break missingId;
      }

      id = R.id.TvSpeakTitle1;
      TextView TvSpeakTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvSpeakTitle1 == null) {
        break missingId;
      }

      // The last check. Reaching the return means all eleven children resolved.
      id = R.id.TvWriteTitle1;
      TextView TvWriteTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (TvWriteTitle1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here.
      return new TtFragmentLanguageAbilityBinding((LinearLayout) rootView, LayoutLanguageAbility, LlListenAbility, LlOverAllAbility, LlReadAbility, LlSpeakAbility, LlWriteAbility, TvListenTitle1, TvOverAllTitle1, TvReadTitle1, TvSpeakTitle1, TvWriteTitle1);
    }
    // Only the failure path gets here; the id left over from the failed lookup is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
