/*
 * Declares the data-binding holder for ev_view_child_ask: a reading-match question body view plus
 * an item variable of type Child. The static inflate and bind methods pass this layout id to the
 * data-binding library, which supplies the concrete generated subclass. setItem is left abstract
 * so that subclass decides how a new item marks the binding for a rebind. getItem returns whatever
 * was last stored in mItem, null before any set.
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
import com.zenreren.answer.model.bean.Child;
import com.zenreren.answer.widget.combinationView.ReadingMatchQueseBodyView;

/**
 * Data binding of ev_view_child_ask.xml. One child question page of a reading match.
 */
public abstract class EvViewChildAskBinding extends ViewDataBinding {
  @NonNull
  public final ReadingMatchQueseBodyView tvChildAsk;

  /**
   * Written by the subclass's setItem and read back by getItem.
   */
  @Nullable
  protected Child mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected EvViewChildAskBinding(Object _bindingComponent, View _root, int _localFieldCount, ReadingMatchQueseBodyView tvChildAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChildAsk = tvChildAsk;
  }

  public abstract void setItem(@Nullable Child item);

  @Nullable
  public Child getItem() {
    return mItem;
  }

  @NonNull
  public static EvViewChildAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's global default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvViewChildAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvViewChildAskBinding>inflateInternal(inflater, R.layout.ev_view_child_ask, root, attachToRoot, component);
  }

  @NonNull
  public static EvViewChildAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvViewChildAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvViewChildAskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding generated for ev_view_child_ask; the result
    // is cast to this abstract type.
    return (EvViewChildAskBinding) bind(component, view, R.layout.ev_view_child_ask);
  }
}
