/*
 * Declares the typed handle for the ev_view_read_match layout as a data binding, with three public
 * final view fields set once in the constructor, plus static factories. The inflate overloads all
 * end in inflateInternal with this layout id and a binding component. The bind overloads wrap a
 * view that is already inflated. Both routes return an instance whose concrete type the data
 * binding runtime supplies.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.zenreren.answer.widget.combinationView.ChildStatisticsView;

/**
 * Data binding of ev_view_read_match.xml. Reading match: one page per child question, option letters below.
 */
public abstract class EvViewReadMatchBinding extends ViewDataBinding {
  @NonNull
  public final ChildStatisticsView childStatisticsView;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final ViewPager2 vpChildAsk;

  /**
   * The third argument is the count of observable local fields passed on to ViewDataBinding; the
   * shown subclass passes 0.
   */
  protected EvViewReadMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, ChildStatisticsView childStatisticsView, RecyclerView optionRv, ViewPager2 vpChildAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childStatisticsView = childStatisticsView;
    this.optionRv = optionRv;
    this.vpChildAsk = vpChildAsk;
  }

  @NonNull
  public static EvViewReadMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvViewReadMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvViewReadMatchBinding>inflateInternal(inflater, R.layout.ev_view_read_match, root, attachToRoot, component);
  }

  @NonNull
  public static EvViewReadMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater attaches nothing, and the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  public static EvViewReadMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvViewReadMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the runtime match the view to a binding for this layout; the cast
    // then narrows that result to this type.
    return (EvViewReadMatchBinding) bind(component, view, R.layout.ev_view_read_match);
  }
}
