/*
 * Abstract binding for the view_dialog_remind layout. Every inflate overload ends in
 * inflateInternal with that layout id, and the bind overloads end in ViewDataBinding.bind. Both
 * use DataBindingUtil's default component when none is given.
 */
package com.zenreren.znbkxx.testreview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenreren.znbkxx.testreview.R;

/**
 * Data binding of view_dialog_remind.xml: the reminder dialog; it binds no views.
 */
public abstract class ViewDialogRemindBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The concrete
   * binding passes 0.
   */
  protected ViewDialogRemindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewDialogRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDialogRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogRemindBinding>inflateInternal(inflater, R.layout.view_dialog_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false for attach leave the root detached. Its layout params are then not
    // resolved against any parent, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  public static ViewDialogRemindBinding bind(@NonNull View view) {
    // Same default-component rule as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewDialogRemindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDialogRemindBinding) bind(component, view, R.layout.view_dialog_remind);
  }
}
