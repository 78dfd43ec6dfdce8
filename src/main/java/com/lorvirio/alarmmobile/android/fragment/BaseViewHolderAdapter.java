/*
 * Base for DiffUtil-driven list adapters. The constructor stores a layout resource id for
 * subclasses, and onCreateViewHolder gets an inflater from the parent's context and passes it to
 * the subclass's createItemViewHolder.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolderAdapter<T extends RecyclerView.ViewHolder, V> extends androidx.recyclerview.widget.ListAdapter<V, T> {


    protected final int layoutResId;

    /**
     * Package-private, so only subclasses in this package can call it. The item callback decides
     * how list updates are diffed.
     */
    BaseViewHolderAdapter(int layoutResId, DiffUtil.ItemCallback<V> itemCallback) {
        super(itemCallback);
        this.layoutResId = layoutResId;
    }


    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return createItemViewHolder(parent, viewType, inflater);
    }

    public abstract T createItemViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

}
