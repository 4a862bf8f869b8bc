/*
 * Declares the data-binding holder for ev_view_item_option: four TextViews, btn_option1,
 * tv_content, tv_index and tv_option1, driven by an EvOptionBean item and an ItemPresenter. The
 * static inflate and bind overloads pass this layout id to the data-binding library, which builds
 * the generated subclass. That subclass implements the two setters and decides what each view
 * shows. The getters return the last stored values, null before any set.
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
 * Data binding of ev_view_item_option.xml. One option row: letter button (or plain letter when read-only) and content.
 */
public abstract class EvViewItemOptionBinding extends ViewDataBinding {
  /**
   * In the generated bindings this view shows the option index and carries the click listener.
   */
  @NonNull
  public final TextView btnOption1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndex;

  /**
   * Receives the same index text as btnOption1 but no click listener.
   */
  @NonNull
  public final TextView tvOption1;

  @Nullable
  protected EvOptionBean mItem;

  /**
   * A null presenter leaves btnOption1 without a click listener after the next rebind.
   */
  @Nullable
  protected ItemPresenter mPresenter;

  /**
   * Views arrive in the slot order btn_option1, tv_content, tv_index, tv_option1 used by the
   * subclass's mapping.
   */
  protected EvViewItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOption1, TextView tvContent, TextView tvIndex, TextView tvOption1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOption1 = btnOption1;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
    this.tvOption1 = tvOption1;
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
  public static EvViewItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvViewItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the library picks the binding generated for this layout
    // id.
    return ViewDataBinding.<EvViewItemOptionBinding>inflateInternal(inflater, R.layout.ev_view_item_option, root, attachToRoot, component);
  }

  @NonNull
  public static EvViewItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvViewItemOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvViewItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding generated for ev_view_item_option; the result is cast to
    // this abstract type.
    return (EvViewItemOptionBinding) bind(component, view, R.layout.ev_view_item_option);
  }
}
