/*
 * Drives the home RecyclerView by laying out the module beans first, then the item list, then one
 * footer row. getItemViewType decides the view type of each position, and every tap is routed to
 * the single OnItemClickListener. Modules come from setHomeShowBeanList and items from
 * setInfoListModelList or addInfoListModelList, and each of these triggers a full
 * notifyDataSetChanged. The footer's text and spinner follow footerState, which startLoading,
 * loadNomore and loadTimeout change in place on the bound footer view without a rebind. A
 * Handler-posted runnable advances the last bound banner pager between onResume and onPause.
 */
package com.miremex.commodity.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveCommodityAdapter;
import com.miremex.commodity.home.brandexclusive.BrandExclusiveViewHolder;
import com.miremex.commodity.home.specialview.SpecialItemViewHolder;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.bean.Special.listRecommendInfo;
import com.miremex.common.bean.homeshow.BaseHomeBean;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.MainMenuModel;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.model.InfoListModel;
import com.miremex.library.model.PromotionModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The 推荐 page: the home modules by view type (1 banners, 2 function icons, 4 newest orders with
 * their "more", 5 specials, 6 a brand exclusive block's title, 8 a brand exclusive, 10 its "所有专场"
 * row, 7 the title of the items grid), then the items two a row (3) and the grid's footer (9).
 * onResume/onPause start and stop turning the banner.
 */
public class HomeShowAdapterV3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed by footerState: 0 is idle, 1 is loading (the only state that shows the spinner), 2
     * is no more and 3 is failed.
     */
    private static final String[] FOOTER_TEXTS = {"上拉加载更多", "正在加载…", "没有更多了", "加载失败，上拉重试"};
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * May be null before the first setHomeShowBeanList; moduleCount treats that as zero modules.
     */
    private List<BaseHomeBean> homeShowBeanList;
    /**
     * Owned by the adapter: setInfoListModelList copies the caller's entries into it rather than
     * keeping the caller's list.
     */
    private final List<InfoListModel> infoListModelList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private final Handler handler = new Handler();
    /**
     * The pager from the most recently bound banner row; turn advances only this one.
     */
    private ViewPager banner;
    /**
     * Guards onResume so that repeated calls don't queue a second copy of turn.
     */
    private boolean turning;
    /**
     * Kept so that a footer bound later, after recycling, shows the current state. It is reset to
     * 0 whenever items are added.
     */
    private int footerState;
    /**
     * The last bound footer view, which showFooter updates directly.
     */
    private View footer;
    /**
     * Moves to the next page and wraps around: with 3 pages, page 2 goes to (2+1)%3 = 0. Pagers
     * with 0 or 1 page are left alone, but the runnable still reposts itself every 3000 ms until
     * onPause removes it.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (banner != null && banner.getAdapter() != null && banner.getAdapter().getCount() > 1) {
                banner.setCurrentItem((banner.getCurrentItem() + 1) % banner.getAdapter().getCount());
            }
            handler.postDelayed(this, 3000);
        }
    };

    public HomeShowAdapterV3(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<BaseHomeBean> getHomeShowBeanList() {
        return homeShowBeanList;
    }

    public void setHomeShowBeanList(List<BaseHomeBean> homeShowBeanList) {
        this.homeShowBeanList = homeShowBeanList;
        notifyDataSetChanged();
    }

    /**
     * Replaces all items. It goes through addInfoListModelList so that the footer state also
     * resets and the list redraws.
     */
    public void setInfoListModelList(ArrayList<InfoListModel> list) {
        infoListModelList.clear();
        addInfoListModelList(list);
    }

    /**
     * Appends a page, sets the footer back to idle and then redraws. The list must not be null.
     */
    public void addInfoListModelList(List<InfoListModel> list) {
        infoListModelList.addAll(list);
        footerState = 0;
        notifyDataSetChanged();
    }

    /** Starts turning the banner every 3 s. */
    public void onResume() {
        if (!turning) {
            turning = true;
            handler.postDelayed(turn, 3000);
        }
    }

    /**
     * Removes any pending turn, so the banner stops and the Handler no longer holds the runnable.
     */
    public void onPause() {
        turning = false;
        handler.removeCallbacks(turn);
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

    /**
     * Records the state first so that a footer bound later picks it up, then updates the live
     * footer if one has been bound. state must be 0 to 3 to index FOOTER_TEXTS.
     */
    private void showFooter(int state) {
        footerState = state;
        if (footer != null) {
            footer.findViewById(R.id.progress_footer).setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            ((TextView) footer.findViewById(R.id.text_footer)).setText(FOOTER_TEXTS[state]);
        }
    }

    private int moduleCount() {
        return homeShowBeanList == null ? 0 : homeShowBeanList.size();
    }

    /**
     * Modules, then items, then one footer only when there are items. With 5 modules and 6 items
     * there are 12 rows; with 5 modules and no items there are 5.
     */
    @Override
    public int getItemCount() {
        return moduleCount() + infoListModelList.size() + (infoListModelList.isEmpty() ? 0 : 1);
    }

    /**
     * Module rows use the bean's own view type and the following rows are type 3 items. The last
     * row is the type 9 footer: with 5 modules and 6 items, that is position 11.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < moduleCount()) {
            return homeShowBeanList.get(position).getViewType();
        }
        return position < moduleCount() + infoListModelList.size() ? 3 : 9;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Brand exclusives get their own holder, which inflates its own layout.
        if (viewType == 8) {
            return new BrandExclusiveViewHolder(mContext, parent);
        }
        // Types 2, 4, 5, 6, 7 and 10, and any other module type, share the generic module layout,
        // which onBindViewHolder fills in.
        int layout = viewType == 1 ? R.layout.item_homeshow_banner : viewType == 3 ? R.layout.item_homeshow_commodity
                : viewType == 9 ? R.layout.item_recycler_footer : R.layout.item_homeshow_module;
        // A plain holder; binding looks up its child views on itemView each time.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        int type = getItemViewType(position);
        // Item rows index infoListModelList after skipping the modules: with 5 modules, position 7
        // shows item 2.
        if (type == 3) {
            bindCommodity(v, infoListModelList.get(position - moduleCount()));
            return;
        } else if (type == 9) {
            // Remembers the footer so that later state changes reach it without a rebind.
            footer = v;
            showFooter(footerState);
            return;
        }
        BaseHomeBean bean = homeShowBeanList.get(position);
        // The bean at a type 8 position must be a BrandExclusiveBean. The image tap and the
        // holder's "more" tile both report onExclusiveImageClick.
        if (type == 8) {
            final BrandExclusiveBean be = (BrandExclusiveBean) bean;
            ((BrandExclusiveViewHolder) holder).setData(be, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) onItemClickListener.onExclusiveImageClick(be);
                }
            }, new BrandExclusiveCommodityAdapter.OnClickTopicRecyclerListener() {
                @Override
                public void onItemClick(listRecommendInfo info) {
                    if (onItemClickListener != null) onItemClickListener.onExclusiveCommodityClick(info);
                }

                @Override
                public void onClickLoadMore() {
                    if (onItemClickListener != null) onItemClickListener.onExclusiveImageClick(be);
                }
            });
            return;
        }
        // Only HomeShowBean modules carry a title; other bean types get null here.
        final String title = bean instanceof HomeShowBean ? ((HomeShowBean) bean).getTitle() : null;
        if (type == 1) {
            // A type 1 bean must be a HomeShowBean. The pager bound here becomes the one that turn
            // advances.
            bindBanner(v, ((HomeShowBean) bean).getPromotionList());
            return;
        }
        TextView title_tv = (TextView) v.findViewById(R.id.title_tv_item_homeshow_module);
        TextView more_tv = (TextView) v.findViewById(R.id.more_tv_item_homeshow_module);
        LinearLayout content = (LinearLayout) v.findViewById(R.id.content_ll_item_homeshow_module);
        // The holder may be recycled from another module of the same type, so the old children are
        // cleared before refilling.
        content.removeAllViews();
        // Types 7 and 10 use fixed headings and the other types use the bean's title. An empty or
        // null title hides the heading.
        title_tv.setText(type == 7 ? "为你推荐" : type == 10 ? "所有专场" : title);
        title_tv.setVisibility(TextUtils.isEmpty(title_tv.getText()) ? View.GONE : View.VISIBLE);
        // The "more" link is shown only for newest orders (4) and the all-specials row (10).
        more_tv.setVisibility(type == 4 || type == 10 ? View.VISIBLE : View.GONE);
        more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener == null) return;
                // The link is visible only for types 4 and 10, so the else branch serves the type
                // 10 row. Both branches pass the bean's title, not the fixed heading.
                if (type == 4) onItemClickListener.onNewestOrderLoadMoreItemClick(title);
                else onItemClickListener.onExclusiveLoadMoreClick(title);
            }
        });
        if (type == 2) {
            List<MainMenuModel> menus = ((HomeShowBean) bean).getMainMenuList();
            // A null menu list adds nothing. Each icon reports its own index and model when
            // tapped.
            for (int i = 0; menus != null && i < menus.size(); i++) {
                final int index = i;
                final MainMenuModel m = menus.get(i);
                View item = inflater.inflate(R.layout.item_homeshow_icon, content, false);
                ImageLoader.getImageLoader(mContext).loadImage(m.getIcoImage(), (ImageView) item.findViewById(R.id.icon_iv_item_homeshow_icon));
                ((TextView) item.findViewById(R.id.name_tv_item_homeshow_icon)).setText(m.getIcoName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) onItemClickListener.onMainViewItemClick(index, m);
                    }
                });
                content.addView(item);
            }
        } else if (type == 4) {
            List<NewestOrderBean> orders = ((HomeShowBean) bean).getNewestOrderList();
            // Shows at most the first 4 orders as image-only icons: a list of 7 gives 4 icons, a
            // list of 2 gives 2.
            for (int i = 0; orders != null && i < orders.size() && i < 4; i++) {
                final NewestOrderBean o = orders.get(i);
                View item = inflater.inflate(R.layout.item_homeshow_icon, content, false);
                ImageLoader.getImageLoader(mContext).loadImage(o.getStrMainImage(), (ImageView) item.findViewById(R.id.icon_iv_item_homeshow_icon));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) onItemClickListener.onNewestOrderItemClick(o);
                    }
                });
                content.addView(item);
            }
        } else if (type == 5) {
            // Specials stack vertically, each row built by SpecialItemViewHolder inside this
            // container.
            content.setOrientation(LinearLayout.VERTICAL);
            List<Special> specials = ((HomeShowBean) bean).getSpecialList();
            for (int i = 0; specials != null && i < specials.size(); i++) {
                final Special s = specials.get(i);
                SpecialItemViewHolder sh = new SpecialItemViewHolder(mContext, content);
                sh.setData(s);
                sh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) onItemClickListener.onSpecialViewItemClick(s);
                    }
                });
                content.addView(sh.itemView);
            }
        } else if (type == 10) {
            // The whole row acts as the "more" link by replaying that link's click.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    more_tv.performClick();
                }
            });
        }
    }

    /**
     * Sets a new pager adapter on every bind, with one centre-cropped image per promotion. A null
     * list gives an empty pager.
     */
    private void bindBanner(View v, final List<PromotionModel> promotions) {
        banner = (ViewPager) v.findViewById(R.id.pager_item_homeshow_banner);
        banner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return promotions == null ? 0 : promotions.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Each page creates its own ImageView and adds it to the container, and destroyItem
            // removes it again. isViewFromObject matches them because the view itself is returned
            // as the page key.
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(mContext);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setContentDescription(promotions.get(position).getProName());
                ImageLoader.getImageLoader(mContext).loadImage(promotions.get(position).getProImage(), iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) onItemClickListener.onPromotionViewItemClick(position, promotions.get(position));
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Shows the minimum RMB price with two decimals when it isn't 0, so 12.5 becomes ￥12.50. A
     * price of 0 falls back to the model's own commodity price text.
     */
    private void bindCommodity(View v, final InfoListModel m) {
        ImageLoader.getImageLoader(mContext).loadImage(m.getMainImage(), (ImageView) v.findViewById(R.id.image_iv_item_homeshow_commodity));
        ((TextView) v.findViewById(R.id.title_tv_item_homeshow_commodity)).setText(m.getInfoTitle());
        ((TextView) v.findViewById(R.id.price_tv_item_homeshow_commodity)).setText(m.getMinPriceRMB() != 0
                ? "￥" + new DecimalFormat("0.00").format(m.getMinPriceRMB()) : m.getCommodityPrice());
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onCommodityViewItemClick(m);
            }
        });
    }

    /** What a tap on the home page means. */
    public interface OnItemClickListener {
        void onPromotionViewItemClick(int position, PromotionModel promotionModel);

        void onMainViewItemClick(int position, MainMenuModel mainMenuModel);

        void onCommodityViewItemClick(InfoListModel infoListModel);

        void onNewestOrderItemClick(NewestOrderBean newestOrderBean);

        /**
         * Receives the newest-orders module bean's title.
         */
        void onNewestOrderLoadMoreItemClick(String title);

        void onSpecialViewItemClick(Special special);

        void onExclusiveImageClick(BrandExclusiveBean brandExclusiveBean);

        void onExclusiveCommodityClick(listRecommendInfo recommendInfo);

        /**
         * Reached from the all-specials row with that bean's title, not the fixed 所有专场 heading.
         */
        void onExclusiveLoadMoreClick(String title);
    }
}
