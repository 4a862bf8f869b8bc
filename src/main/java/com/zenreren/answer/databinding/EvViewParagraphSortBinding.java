/*
 * Declares the data-binding holder for ev_view_paragraph_sort, exposing a ChildStatisticsView, the
 * option_rv RecyclerView and an InteractWebView named tv_child_ask. It has no data variables, so
 * the binding only gives typed access to the views. The static inflate and bind overloads send
 * this layout id to the data-binding library, which constructs the generated subclass. All inflate
 * paths funnel into the four-argument overload.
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
import com.zenreren.answer.component.InteractWebView;
import com.zenreren.answer.widget.combinationView.ChildStatisticsView;

/**
 * Data binding of ev_view_paragraph_sort.xml. Paragraph sorting: text with blanks above, option letters below.
 */
public abstract class EvViewParagraphSortBinding extends ViewDataBinding {
  @NonNull
  public final ChildStatisticsView childStatisticsView;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final InteractWebView tvChildAsk;

  /**
   * Fields are final and set once from the subclass's slot array, in the order
   * child_statistics_view, option_rv, tv_child_ask.
   */
  protected EvViewParagraphSortBinding(Object _bindingComponent, View _root, int _localFieldCount, ChildStatisticsView childStatisticsView, RecyclerView optionRv, InteractWebView tvChildAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childStatisticsView = childStatisticsView;
    this.optionRv = optionRv;
    this.tvChildAsk = tvChildAsk;
  }

  @NonNull
  public static EvViewParagraphSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds globally, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EvViewParagraphSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EvViewParagraphSortBinding>inflateInternal(inflater, R.layout.ev_view_paragraph_sort, root, attachToRoot, component);
  }

  @NonNull
  public static EvViewParagraphSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  public static EvViewParagraphSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EvViewParagraphSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library build the binding generated for ev_view_paragraph_sort; the
    // result is cast to this abstract type.
    return (EvViewParagraphSortBinding) bind(component, view, R.layout.ev_view_paragraph_sort);
  }
}
