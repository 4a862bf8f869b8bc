/*
 * Binds a layout whose LinearLayout root holds a ShapeCornerBgView page index and a ViewPager.
 * inflate produces the tree and passes it to bind. bind locates both children by id and only then
 * builds the object, whose fields refer to views inside that same tree. Missing children or a root
 * of another class stop creation with an exception.
 */
package com.example.wordSpell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.wordSpell.R;
import com.zenreren.answer.widget.ShapeCornerBgView;

public final class EvFragmentWordSpellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeCornerBgView TvPageIndex;

  @NonNull
  public final ViewPager VpWordSpell;

  /**
   * Called only from bind, after both lookups returned non-null views.
   */
  private EvFragmentWordSpellBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeCornerBgView TvPageIndex, @NonNull ViewPager VpWordSpell) {
    this.rootView = rootView;
    this.TvPageIndex = TvPageIndex;
    this.VpWordSpell = VpWordSpell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvFragmentWordSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvFragmentWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separated from inflation. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ev_fragment_word_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvFragmentWordSpellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.TvPageIndex;
      // This ShapeCornerBgView is the com.zenreren.answer.widget one; a view of another class under
      // TvPageIndex throws ClassCastException here.
      ShapeCornerBgView TvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (TvPageIndex == null) {
        break missingId;
      }

      // Reached only when TvPageIndex was found, so a failure here leaves id at R.id.VpWordSpell
      // for the message.
      id = R.id.VpWordSpell;
      ViewPager VpWordSpell = ViewBindings.findChildViewById(rootView, id);
      if (VpWordSpell == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root class.
      return new EvFragmentWordSpellBinding((LinearLayout) rootView, TvPageIndex, VpWordSpell);
    }
    // getResourceName converts the failed int id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
