package com.zenreren.answer.helper.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * A binding adapter whose rows all use one layout. It reads the list it is given, so callers
 * change that list and notify the adapter.
 */
public class SingleTypeAdapter<T> extends BindingViewAdapter<T> {

    private final int mLayoutRes;

    public SingleTypeAdapter(Context context, int layoutRes, List<T> list) {
        super(context);
        mLayoutRes = layoutRes;
        mCollection = list;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, mLayoutRes, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
