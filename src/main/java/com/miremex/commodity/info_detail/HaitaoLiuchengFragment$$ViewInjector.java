/*
 * Binds the fragment's image, title, content and guess-you-like grid fields to views found by ID
 * in the fragment's layout, casting each to the field's type, and clears them in reset. Each
 * lookup is required, so a layout missing one of the IDs fails with the named field.
 */
package com.miremex.commodity.info_detail;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class HaitaoLiuchengFragment$$ViewInjector<T extends HaitaoLiuchengFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_liucheng, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_liucheng, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_intro_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_intro_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gv_guess_you_like, "field 'gvGuessYouLike'");
    target.gvGuessYouLike = finder.castView(view, R.id.gv_guess_you_like, "field 'gvGuessYouLike'");
  }

  @Override public void reset(T target) {
    target.iv = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.gvGuessYouLike = null;
  }
}
