/*
 * Declares the data-binding type for the cognitive-diagnosis layout, which exposes no view fields
 * or variables, so the binding serves only to inflate or wrap the layout. The overloads without a
 * component pass DataBindingUtil's default component, and the one-argument inflate uses no parent
 * and no attach.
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
 * Data binding of fragment_cognitive_diagnosis_view.xml: the cognitive-diagnosis view; it binds no views.
 */
public abstract class FragmentCognitiveDiagnosisViewBinding extends ViewDataBinding {

  protected FragmentCognitiveDiagnosisViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCognitiveDiagnosisViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCognitiveDiagnosisViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it only when attachToRoot is true, and returns
    // the binding the library creates for this layout ID.
    return ViewDataBinding.<FragmentCognitiveDiagnosisViewBinding>inflateInternal(inflater, R.layout.fragment_cognitive_diagnosis_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCognitiveDiagnosisViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCognitiveDiagnosisViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCognitiveDiagnosisViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view laid out from fragment_cognitive_diagnosis_view; any other
    // layout gives a different binding type.
    return (FragmentCognitiveDiagnosisViewBinding) bind(component, view, R.layout.fragment_cognitive_diagnosis_view);
  }
}
