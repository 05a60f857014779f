/*
 * Looks up the four views of a process-step row in the holder's item view, casts each to its
 * field's type and stores it; reset clears them again. findRequiredView fails with the given field
 * description if an ID is missing from the layout.
 */
package com.miremex.commodity.info_detail;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class HaiTaoLiuChengViewHolder$$ViewInjector<T extends HaiTaoLiuChengViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_liucheng, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_liucheng, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_intro_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_intro_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
  }

  /**
   * Nulls the fields so the holder no longer refers to its views.
   */
  @Override public void reset(T target) {
    target.iv = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.textContent = null;
  }
}
