/*
 * Square image carousel: a RecyclerViewPager sized screen width by screen width pages
 * horizontally, one page per fling, above a row of position dots. setImageUrls stores the list,
 * rebuilds the dots and a fresh adapter, and blocks touches when there is exactly one URL. The
 * page-change listener highlights the dot at the new position modulo the URL count. Tapping an
 * image reports its adapter position to the OnPageClickListener. The adapter reads the shared urls
 * field at bind time, so the list should be replaced through setImageUrls.
 */
package com.miremex.widget.viewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miremex.R;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.ImageLoader;
import com.miremex.library.DensityUtil;
import com.miremex.widget.recyclerviewpager.RecyclerViewPager;
import com.miremex.widget.recyclerviewpager.RecyclerViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播，带小圆点
 */
public class SquareViewPagerWithDot extends RelativeLayout {
    /**
     * Found by id in the inflated layout and resized to a square in initViews.
     */
    private RecyclerViewPager pager;

    /**
     * Updated on page change and reset to 0 in initDots; oldPosition is only assigned in initDots.
     */
    private int currPosition;

    private Context context;
    private LinearLayout dotLayout;
    /**
     * Initialised to an empty list; setImageUrls replaces the reference rather than copying the
     * list.
     */
    private List<String> urls;
    /**
     * One dot per URL in the same order, so dot i matches page i modulo the list size.
     */
    private ArrayList<View> dots;//小圆点集合

    private int oldPosition;
    OnPageClickListener onPageClickListener;

    public SquareViewPagerWithDot(Context context) {
        this(context, null);
    }

    public SquareViewPagerWithDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareViewPagerWithDot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Inflates with this view as parent, so the two findViewById calls below can locate the
        // pager and dot container before initViews uses them.
        LayoutInflater.from(context).inflate(R.layout.view_square_pager_with_dot, this);

        pager = (RecyclerViewPager) findViewById(R.id.pager);
        dotLayout = (LinearLayout) findViewById(R.id.container_dots);
        initViews();
        urls = new ArrayList<>();
    }

    /**
     * 设置url
     *
     * @param urls url数组
     */
    public void setImageUrls(List<String> urls) {
        this.urls = urls;

        // With one image the dots are hidden; with zero images the container stays visible but
        // empty.
        if (urls.size() == 1) {
            dotLayout.setVisibility(GONE);
        } else {
            dotLayout.setVisibility(VISIBLE);
        }
        // Rebuilds the dots and the adapter from the new list, so it must run after the assignment
        // above.
        initDots();

        //一张图片时禁止滑动
        if (urls != null && urls.size() == 1) {
            setOnlyOneImage();
        } else {
            // Removes the touch blocker left by an earlier one-image list.
            pager.setOnTouchListener(null);
        }
    }


    public void initViews() {
        // Width and height are both the screen width, which makes each page square.
        int screenWidth = GlobalContext.getInstance().getScreenWidth();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        pager.setLayoutParams(lp);
        /*滚动*/
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(llm);
        pager.setHasFixedSize(true);
        pager.setLongClickable(true);
        // Each fling advances at most one page.
        pager.setSinglePageFling(true);
    }

    public void initDots() {
        // Cleared first so that repeated calls do not stack old dots.
        dotLayout.removeAllViews();
        dots = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(context);
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.dot_focused);//默认第一页点最大
            } else {
                dot.setBackgroundResource(R.drawable.dot_normal);//其他页点普通
            }

            // Each dot is 6dp square with 5dp on each side, so it takes 16dp of the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = DensityUtil.dip2px(context, 5);
            layoutParams.rightMargin = DensityUtil.dip2px(context, 5);
            layoutParams.width = DensityUtil.dip2px(context, 6);
            layoutParams.height = DensityUtil.dip2px(context, 6);
            dotLayout.addView(dot, layoutParams);
            dots.add(dot);
        }

        // A new adapter on each call makes the item count follow the new list.
        pager.setAdapter(new RecyclerViewPagerAdapter<SquareViewHolder>(pager, new MyPageAdapter()));
        // Cleared first so that only one page listener is ever attached.
        pager.clearOnPageChangedListeners();
        pager.addOnPageChangedListener(new MyOnPageChangeListener());

        currPosition = 0;
        oldPosition = currPosition;

        // With an empty list, get(0) throws and the exception is printed; otherwise dot 0 is
        // already focused by the loop.
        try {
            dots.get(0).setBackgroundResource(R.drawable.dot_focused);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拦截触摸事件，禁止滑动
     */
    private void setOnlyOneImage() {
        // Returning true consumes every touch, so the pager cannot be dragged; stopScroll halts
        // any motion already in progress.
        pager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        pager.stopScroll();
    }

    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    /*
     * 滑动监听
	 */
    private class MyOnPageChangeListener implements RecyclerViewPager.OnPageChangedListener {

        /**
         * The guard skips dot updates while there are no images.
         */
        @Override
        public void OnPageChanged(int old, int newPosition) {
            //有图片时才生效
            if (urls == null || urls.size() < 1) {
                return;
            }

            // A negative position is clamped to the first page.
            if (newPosition < 0) {
                newPosition = 0;
            }

            currPosition = newPosition;
            for (int i = 0; i < dots.size(); i++) {
                View dot = dots.get(i);
                // Modulo keeps the index within the dots; with 3 URLs, position 4 focuses dot 1.
                if (i == newPosition % urls.size()) {
                    dot.setBackgroundResource(R.drawable.dot_focused);
                } else {
                    dot.setBackgroundResource(R.drawable.dot_normal);
                }
            }
        }
    }

    /**
     * page holds the adapter position last bound to this holder.
     */
    public class SquareViewHolder extends RecyclerView.ViewHolder {
        private int page;

        public ImageView iv;

        public SquareViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);

        }


        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    private class MyPageAdapter extends RecyclerView.Adapter<SquareViewHolder> {

        public MyPageAdapter() {
        }

        @Override
        public SquareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_square_view_pager, parent, false);
            return new SquareViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SquareViewHolder holder, final int position) {
            holder.setPage(position);
            // The image comes from urls at the bound position, one page per URL.
            ImageLoader.getImageLoader(context).loadImage(urls.get(position), holder.iv);
            holder.iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time and reported as is.
                    if (onPageClickListener != null && pager != null) {
                        onPageClickListener.onPageClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }

    /**
     * Receives the adapter position of the tapped image.
     */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
