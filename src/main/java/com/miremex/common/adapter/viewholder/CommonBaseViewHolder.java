package com.miremex.common.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * ViewHolder that inflates its layout and injects its views before the subclass constructor goes
 * on.
 */
public abstract class CommonBaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;

    public CommonBaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated against parent without attaching, so the parent's layout params apply and
        // RecyclerView attaches the row itself.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        mContext = context;
        // Injection runs inside this constructor, before subclass field initializers; an
        // initializer on a bound field would overwrite the injected view.
        ButterKnife.inject(this, itemView);
    }

    public abstract void setData(T t);

    public abstract void onItemClickListener(View itemView);
}
