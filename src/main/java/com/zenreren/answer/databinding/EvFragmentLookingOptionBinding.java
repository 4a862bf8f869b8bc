/*
 * Declares the data-binding type for ev_fragment_looking_option. It holds an answer FrameLayout,
 * an InteractWebView, and the result panel as a nested EvViewFillContextResultBinding rather than
 * a plain view. inflate and bind both go through ViewDataBinding with this layout's id, so the
 * generated implementation fills these fields.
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
import android.widget.FrameLayout;
import com.zenreren.answer.component.InteractWebView;

/**
 * Data binding of ev_fragment_looking_option.xml. Original text above, answers below, and the result panel over them.
 */
public abstract class EvFragmentLookingOptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final InteractWebView interactWv;

  /**
   * A binding object rather than a view, so the panel's own child views are reached through
   * resultView and not through this class.
   */
  @NonNull
  public final EvViewFillContextResultBinding resultView;

  protected EvFragmentLookingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAnswer, InteractWebView interactWv, EvViewFillContextResultBinding resultView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAnswer = flAnswer;
    this.interactWv = interactWv;
    this.resultView = resultView;
  }

  @NonNull
  public static EvFragmentLookingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvFragmentLookingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvFragmentLookingOptionBinding>inflateInternal(inflater, R.layout.ev_fragment_looking_option, root, attachToRoot, component);
  }

  @NonNull
  public static EvFragmentLookingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  public static EvFragmentLookingOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvFragmentLookingOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated ev_fragment_looking_option layout, and the result is
    // cast to this type.
    return (EvFragmentLookingOptionBinding) bind(component, view, R.layout.ev_fragment_looking_option);
  }
}
