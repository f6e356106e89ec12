package com.fentefen.mall.widget.onerecycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Row holder of a OneRecyclerView: inflates its layout (through data binding when the layout has a
 * binding) and binds one data item, given with its index in the data list.
 */
public abstract class RecyclerHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final B binding;

    public RecyclerHolder(ViewGroup parent, int layoutId) {
        this(parent, layoutId, DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    private RecyclerHolder(ViewGroup parent, int layoutId, B binding) {
        super(binding != null ? binding.getRoot() : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        this.binding = binding;
    }

    public abstract void bind(int position, T data);
}
