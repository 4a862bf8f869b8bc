/*
 * Declares the data-binding type for a row that shows one string, held in mItem and set through
 * the abstract setItem that the library's implementation provides. getItem returns the field as it
 * stands. The inflate and bind overloads fill in DataBindingUtil's default component when none is
 * given.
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
 * Data binding of item_comment_subject.xml: one student name of a score band (the variable item).
 */
public abstract class ItemCommentSubjectBinding extends ViewDataBinding {
  /**
   * getItem returns this field directly, so it reads null until the implementation assigns a
   * value.
   */
  @Nullable
  protected String mItem;

  protected ItemCommentSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommentSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentSubjectBinding>inflateInternal(inflater, R.layout.item_comment_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCommentSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommentSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was laid out from item_comment_subject, since the layout
    // ID picks which binding the library creates.
    return (ItemCommentSubjectBinding) bind(component, view, R.layout.item_comment_subject);
  }
}
