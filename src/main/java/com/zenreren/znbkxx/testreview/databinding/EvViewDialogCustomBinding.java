/*
 * Declares the data-binding type for the custom dialog's message layout; the data binding library
 * creates the concrete instance through inflateInternal or bind. Each overload without a component
 * fills in DataBindingUtil's default component, and the one-argument inflate passes a null parent
 * with no attach.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.testreview.R;

/**
 * Data binding of ev_view_dialog_custom.xml: the message of the custom dialog.
 */
public abstract class EvViewDialogCustomBinding extends ViewDataBinding {
  @NonNull
  public final TextView TvDialogMessage;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the message view
   * arrives already found and is only stored.
   */
  protected EvViewDialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView TvDialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TvDialogMessage = TvDialogMessage;
  }

  @NonNull
  public static EvViewDialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvViewDialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvViewDialogCustomBinding>inflateInternal(inflater, R.layout.ev_view_dialog_custom, root, attachToRoot, component);
  }

  @NonNull
  public static EvViewDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvViewDialogCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvViewDialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) asks the library for the binding of this layout ID, and the
    // result is cast to this type, so the view must have been laid out from ev_view_dialog_custom.
    return (EvViewDialogCustomBinding) bind(component, view, R.layout.ev_view_dialog_custom);
  }
}
