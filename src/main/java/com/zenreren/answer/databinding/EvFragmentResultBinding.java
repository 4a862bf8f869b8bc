/*
 * Declares the data-binding type for ev_fragment_result, exposing three LinearLayout blocks. Views
 * inside those blocks are not fields here and have to be looked up from the blocks. inflate and
 * bind pass this layout's id to ViewDataBinding, and the generated implementation supplies the
 * three views.
 */
package com.zenreren.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.answer.R;
import android.widget.LinearLayout;

/**
 * Data binding of ev_fragment_result.xml. Score, cognition and answer-sheet blocks; the fragment finds their children itself.
 */
public abstract class EvFragmentResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fmResult1;

  @NonNull
  public final LinearLayout fmResult2;

  @NonNull
  public final LinearLayout fmResult3;

  /**
   * _localFieldCount is passed on to the base class; the implementation passes 0.
   */
  protected EvFragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout fmResult1, LinearLayout fmResult2, LinearLayout fmResult3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmResult1 = fmResult1;
    this.fmResult2 = fmResult2;
    this.fmResult3 = fmResult3;
  }

  @NonNull
  public static EvFragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvFragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvFragmentResultBinding>inflateInternal(inflater, R.layout.ev_fragment_result, root, attachToRoot, component);
  }

  @NonNull
  public static EvFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static EvFragmentResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvFragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an ev_fragment_result layout for the mapping to find the three
    // blocks.
    return (EvFragmentResultBinding) bind(component, view, R.layout.ev_fragment_result);
  }
}
