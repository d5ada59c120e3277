/*
 * Binds items from the list it was given. onCreateViewHolder stays abstract, so subclasses choose
 * the row layout; onBindViewHolder passes each position's item to bindDataForView.
 */
package com.z.flying_fish.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list; subclasses create the holder and fill it in bindDataForView.
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * Held by reference and not copied, so changes made through getDataList show up after a notify
     * call.
     */
    private List<T> mDataList;

    public RecyclerBaseAdapter(@NonNull Context context, @NonNull List<T> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    protected abstract void bindDataForView(ViewHolder holder, T t, int position);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindDataForView(holder, mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The item count always follows the list's current size.
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public Context getContext() {
        return mContext;
    }
}
