/*
 * Binds the fragment's RecyclerView field from the inflated layout through ButterKnife's finder,
 * and sets it back to null on reset so the fragment keeps no reference to a torn-down view.
 */
package com.miremex.commodity.info_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class HaitaoLiuchengFragmentV2$$ViewInjector<T extends HaitaoLiuchengFragmentV2>
    implements ButterKnife.Injector<T> {

@Override
@SuppressWarnings("unchecked")
public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_haitao_liucheng, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_haitao_liucheng, "field 'recyclerView'");
}


@Override
    public void reset(T target) {
        target.recyclerView = null;
    }

}
