/*
 * Declares the data-binding holder for ev_view_item_option2: one TextView, btn_option1, fed by an
 * EvOptionBean item and an ItemPresenter. The static inflate and bind methods hand this layout id
 * to the data-binding library, which returns the generated subclass. That subclass implements
 * setItem and setPresenter, and its bindings read both fields to fill the text and wire the click.
 * getItem and getPresenter return the last values set, or null.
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
import android.widget.TextView;
import com.zenreren.answer.model.bean.EvOptionBean;
import com.zenreren.answer.view.fragment.option.adapter.ItemPresenter;

/**
 * Data binding of ev_view_item_option2.xml. One option letter in a grid.
 */
public abstract class EvViewItemOption2Binding extends ViewDataBinding {
  /**
   * The only view exposed; the subclass holds the layout root.
   */
  @NonNull
  public final TextView btnOption1;

  @Nullable
  protected EvOptionBean mItem;

  /**
   * Receives option clicks in the generated bindings; while it is null, the button has no click
   * listener after a rebind.
   */
  @Nullable
  protected ItemPresenter mPresenter;

  protected EvViewItemOption2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOption1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOption1 = btnOption1;
  }

  public abstract void setItem(@Nullable EvOptionBean item);

  @Nullable
  public EvOptionBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemPresenter presenter);

  @Nullable
  public ItemPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EvViewItemOption2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvViewItemOption2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so all of them produce the same generated binding type.
    return ViewDataBinding.<EvViewItemOption2Binding>inflateInternal(inflater, R.layout.ev_view_item_option2, root, attachToRoot, component);
  }

  @NonNull
  public static EvViewItemOption2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvViewItemOption2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvViewItemOption2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding generated for ev_view_item_option2; the result is cast to
    // this type.
    return (EvViewItemOption2Binding) bind(component, view, R.layout.ev_view_item_option2);
  }
}
