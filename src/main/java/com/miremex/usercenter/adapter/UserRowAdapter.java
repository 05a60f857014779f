/*
 * Serves as the base for the user lists' recycler adapters. It inflates one shared row layout,
 * wraps it in a Row, and hands each item to the subclass's bind. The footer flag is set in the
 * constructor, so every list built on this class gets the load-more footer.
 */
package com.miremex.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;

import java.util.List;

/** Rows of a user list (fans, likes, notices) with a load-more footer: bind fills a row's views. */
public abstract class UserRowAdapter<T> extends CommonBaseRecyclerAdapter<T> {

    public UserRowAdapter(Context context, List<T> datas) {
        super(context, datas);
        setIsAddFooter(true);
    }

    protected abstract void bind(Row row, T item);

    @Override
    public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new Row(mLayoutInflater.inflate(R.layout.item_user_row, parent, false));
    }

    @Override
    public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, T item) {
        // The cast holds because this adapter's onCreateCommonViewHolder always returns a Row.
        bind((Row) holder, item);
    }

    /**
     * Looks up the row's four views once per inflated row so bind can set them directly.
     * Subclasses may leave some unset; the fans list, for example, never sets time.
     */
    public static class Row extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title, content, time;

        Row(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image_iv_userrow);
            title = (TextView) view.findViewById(R.id.title_tv_userrow);
            content = (TextView) view.findViewById(R.id.content_tv_userrow);
            time = (TextView) view.findViewById(R.id.time_tv_userrow);
        }
    }
}
