package com.renlabex.live.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter whose rows are data-binding layouts: each row inflates layoutId, and the subclass
 * fills the row's binding in onBindItem. A click on a row goes to the item click listener; rows
 * report clicks on their own views through mOnItemChildListener. A list submitted again after the
 * screen changed it in place is shown again (ListAdapter alone ignores a list that it holds).
 */
public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {

    public interface OnItemClickListener<M> {
        void onItemClick(M item, int position);
    }

    public interface OnItemChildListener<M> {
        void onItemChildClick(M item, int position, View view, int viewType);
    }

    protected final Context mContext;
    private final int layoutId;
    protected OnItemClickListener<M> mOnItemClickListener;
    protected OnItemChildListener<M> mOnItemChildListener;
    private List<M> submitted;

    public BaseBindingAdapter(Context context, @LayoutRes int layoutId, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.mContext = context;
        this.layoutId = layoutId;
    }

    @Override
    public void submitList(@Nullable List<M> list) {
        if (list != null && list == submitted) {
            notifyDataSetChanged();
        } else {
            submitted = list;
            super.submitList(list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildListener(OnItemChildListener<M> listener) {
        mOnItemChildListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        B binding = DataBindingUtil.getBinding(holder.itemView);
        M item = getItem(position);
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getItem(adapterPosition), adapterPosition);
            }
        });
        onBindItem(binding, item, holder);
        binding.executePendingBindings();
    }

    protected abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);
}
