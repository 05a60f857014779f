/*
 * Splits positions into data items and one optional trailing footer. getItemCount adds one slot
 * when setIsAddFooter(true) was called, and any position at or past the data count reports type
 * FOOTER. Subclasses create and bind the item holders; the base sets each item's click listener
 * before handing over. The footer state lives in footerState and is written straight into the last
 * bound footer view, without notifying the adapter.
 */
package com.miremex.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;

import java.util.List;

/**
 * RecyclerView adapter over a list, with an optional footer (view type 100) after the items that
 * shows the load-more state: startLoading, loadComplete, loadNomore, loadTimeout.
 */
public abstract class CommonBaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int FOOTER = 100;
    /**
     * Indexed by footer state: 0 idle, 1 loading, 2 no more, 3 failed.
     */
    private static final String[] FOOTER_TEXTS = {"上拉加载更多", "正在加载…", "没有更多了", "加载失败，上拉重试"};

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mLayoutInflater;
    private boolean isAddFooter;
    /**
     * Kept so that a footer bound after a state change still shows the latest state.
     */
    private int footerState;
    /**
     * The most recently bound footer view; until one is bound, state changes are only stored.
     */
    private View footer;
    private OnItemClickListener onItemClickListener;

    public CommonBaseRecyclerAdapter(Context mContext, List<T> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public abstract RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    public void setIsAddFooter(boolean isAddFooter) {
        this.isAddFooter = isAddFooter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int dataCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with a footer give 6 positions, the last one the footer. A null list
        // counts as 0 items.
        return dataCount() + (isAddFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Items get type 0, which is the viewType subclasses receive in onCreateCommonViewHolder.
        return position >= dataCount() ? FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_footer, parent, false)) {
            };
        }
        return onCreateCommonViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position >= dataCount()) {
            footer = holder.itemView;
            showFooter(footerState);
            return;
        }
        // Set before the subclass binds, so a subclass that sets its own listener on itemView
        // replaces this one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when the row was bound.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        onBindCommonViewHolder(holder, position, mDatas.get(position));
    }

    private void showFooter(int state) {
        footerState = state;
        if (footer != null) {
            // The spinner shows only in state 1, loading.
            footer.findViewById(R.id.progress_footer).setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            ((TextView) footer.findViewById(R.id.text_footer)).setText(FOOTER_TEXTS[state]);
        }
    }

    public void loadComplete() {
        showFooter(0);
    }

    public void startLoading() {
        showFooter(1);
    }

    public void loadNomore() {
        showFooter(2);
    }

    public void loadTimeout() {
        showFooter(3);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
