package com.zenreren.answer.helper.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.znbkk.base.BR;

import java.util.List;

/**
 * An adapter over a list whose rows are data-binding layouts: each row gets its element as the
 * "item" variable and the presenter as the "presenter" variable, is bound at once, and is then
 * handed to the decorator for what the layout does not bind itself.
 */
public abstract class BindingViewAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {

    protected final LayoutInflater mLayoutInflater;
    protected List<T> mCollection;
    protected Object mItemPresenter;
    protected ItemDecorator mItemDecorator;

    public BindingViewAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewDataBinding> holder, int position) {
        final T item = mCollection.get(position);
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.presenter, mItemPresenter);
        binding.executePendingBindings();
        if (mItemDecorator != null) {
            mItemDecorator.decorator(holder, position, getItemViewType(position));
        }
    }

    @Override
    public int getItemCount() {
        return mCollection == null ? 0 : mCollection.size();
    }

    public T getItem(int position) {
        return mCollection.get(position);
    }

    public void setItemPresenter(Object presenter) {
        mItemPresenter = presenter;
    }

    public void setItemDecorator(ItemDecorator decorator) {
        mItemDecorator = decorator;
    }

    /** Finishes a row after its variables are bound. */
    public interface ItemDecorator {
        void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType);
    }
}
