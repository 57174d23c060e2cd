/* Stand-in for BannerViewPager (com.zhpan.bannerview, not served): only the members the app calls. */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Makes one page per item from the layout of getLayoutId; subclasses fill a page in either bindData. */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BannerViewHolder<T>> {
    protected List<T> mList = new ArrayList<>();
    private BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    /** Fills a page; the default hands on to the BaseViewHolder form. */
    protected void bindData(BannerViewHolder<T> holder, T data, int position, int pageSize) {
        bindData((BaseViewHolder<T>) holder, data, position, pageSize);
    }

    protected void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize) {
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        pageClickListener = listener;
    }

    public int getListSize() {
        return mList.size();
    }

    @Override
    public int getItemCount() {
        // This stub reports just the list size even when the banner loops, unlike the library's
        // adapter, which reports a much larger count for a looping banner of more than one page
        // and maps each position back into the list.
        return mList.size();
    }

    @NonNull
    @Override
    public BannerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BannerViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BannerViewHolder<T> holder, int position) {
        bindData(holder, mList.get(position), position, mList.size());
        holder.itemView.setOnClickListener(v -> {
            int page = holder.getAdapterPosition();
            if (pageClickListener != null && page != RecyclerView.NO_POSITION) {
                pageClickListener.onPageClick(v, page);
            }
        });
    }
}
