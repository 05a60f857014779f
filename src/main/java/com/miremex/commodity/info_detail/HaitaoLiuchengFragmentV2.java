/*
 * Shows a two-column list that first holds FAQ entries, then a divider row, a header row and the
 * may-like commodities for infoID. On first visibility it reads the FAQ list from a timed cache.
 * If that value is empty or cannot be parsed, it shows the loading bar and fetches the list, and a
 * non-empty result is cached and shown. After the cache load or a successful fetch it requests the
 * may-like list. When that list arrives, the extra rows are appended, and if a scroll to them was
 * asked for earlier, the list scrolls there after a delay.
 */
package com.miremex.commodity.info_detail;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.commodity.info_detail.net.GetFaqMessagesByType;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.ItemViewTypeBean;
import com.miremex.common.bean.usercenter.FaqMessagesModel;
import com.miremex.common.inter.OnItemClickListener;
import com.miremex.common.util.Const;
import com.miremex.common.util.EventUtil;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.cache.TimerCacheUtil;
import com.miremex.common.util.nfts.net.impl.GetMayLikeInfoListNetData;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.library.model.BaseBean;
import com.miremex.library.model.InfoListModel;
import com.miremex.widget.recyclerview.ScrollViewGridLayoutManager;

import java.util.List;

public class HaitaoLiuchengFragmentV2 extends BaseFragmentV2 {
    @InjectView(R.id.recyclerview_haitao_liucheng)
    RecyclerView recyclerView;

    /**
     * Commodity id for the may-like request. It must be set before onFirstUserVisible, because
     * both the cache path and the fetch callback pass it to getMayLike.
     */
    private int infoID;
    private ScrollViewGridLayoutManager scrollViewGridLayoutManager;
    private HaiTaoLiuChengAdapter haiTaoLiuChengAdapter;
    GetFaqMessagesByType getData;
    private TimerCacheUtil timerCacheUtil;
    /**
     * Key under which the FAQ list is stored as JSON. A successful non-empty fetch overwrites it,
     * and onFirstUserVisible reads it back.
     */
    private final String cacheKey="Haitaoliucheng";
    GetMayLikeInfoListNetData getMayLikeInfoListNetData;
    private Handler handler=new Handler();
    public HaitaoLiuchengFragmentV2() {
        // Starts false so a may-like response does not scroll by itself. Only scrolltoMaylike sets
        // it, and it is never cleared afterwards.
        shouldscrolltoMayLike=false;
    }

    public int getInfoID() {
        return infoID;
    }

    public void setInfoID(int infoID) {
        this.infoID = infoID;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_info_detail_v4_haitao_liucheng_v2;
    }

    @Override
    protected void initViewsAndEvents() {
        timerCacheUtil=TimerCacheUtil.getTimerCacheUtil(mContext);

        // FAQ loader. Results of refresh() arrive in the callback set below, and its success path
        // also starts the may-like request.
        getData = new GetFaqMessagesByType(getContext(), 1);
        getMayLikeInfoListNetData=new GetMayLikeInfoListNetData(mContext);
        getData.setArrayNetDataCallBack(new ArrayNetDataCallBackV2<FaqMessagesModel>() {

            @Override
            public void onRefreshSuccess(List<FaqMessagesModel> list) {
                // A null or empty result leaves the rows and the cache untouched, but the may-like
                // request below still runs.
                if(list!=null&&list.size()>0) {
                    hideLoadingBar();
                    String json = JSON.toJSONString(list);
                    // cache for one day (in seconds)
                    timerCacheUtil.putString(cacheKey, json, 86400L);
                    // A failure while adding rows is only logged, so the may-like request is still
                    // made.
                    try{
                        loadData(list);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                getMayLike(infoID);
            }

            @Override
            public void onRefreshTimeout() {
                // On timeout, the error view's retry shows the loading bar again and repeats the
                // same FAQ fetch.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingBar();
                        getData.refresh();
                    }
                });
            }

            @Override
            public void onRefreshNoMore() {

            }

            @Override
            public void onLoadMoreSuccess(List<FaqMessagesModel> faqMessagesModels) {

            }

            @Override
            public void onLoadMoreTimeout() {

            }

            @Override
            public void onLoadMoreNoMore() {

            }

            @Override
            public void onComplete() {
                Log.d("", "onComplete: ");
            }
        });

        haiTaoLiuChengAdapter = new HaiTaoLiuChengAdapter(mContext);
        scrollViewGridLayoutManager = new ScrollViewGridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(scrollViewGridLayoutManager);
        recyclerView.setAdapter(haiTaoLiuChengAdapter);
        // Commodity rows take one of the two spans, so they sit side by side; any other view type
        // spans the full width. For example, five commodities fill rows of 2, 2 and 1.
        scrollViewGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return haiTaoLiuChengAdapter.getItemViewType(position) == Const.HaiTaoLiuChengType.viewType_Commodity ? 1 : 2;
            }
        });
        // A click opens that commodity's detail screen with its id and type, then records a
        // may-like click event.
        haiTaoLiuChengAdapter.setOnItemClickListener(new OnItemClickListener<InfoListModel>() {
            @Override
            public void onItemClick(InfoListModel infoListModel, int position) {
                // The may-like source type is passed through to the detail screen unchanged.
                UIHelper.showInfoDetailActivity(getContext(), infoListModel.getInfoID(), infoListModel.getInfoType(), OrderSourceUtil.SourceType.MAYLIKE);
                EventUtil.onEvent(getContext(), EventUtil.EventID.CommodityMayLikeClick);
            }
        });
    }

    private void loadData(List<? extends BaseBean> ts) {
        haiTaoLiuChengAdapter.addList(ts, false);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // An empty or null cached value goes straight to a network fetch.
        String cacheJson=timerCacheUtil.getString(cacheKey);

        if(!TextUtils.isEmpty(cacheJson)){
            // Parsing, adding the rows and the may-like request all sit inside the try, so a
            // failure in any of them falls back to the same fetch as a cache miss.
            try {
                List<FaqMessagesModel> list = JSON.parseArray(cacheJson, FaqMessagesModel.class);
                loadData(list);
                getMayLike(infoID);
            }catch (Exception e){
                e.printStackTrace();
                showLoadingBar();
                getData.refresh();
            }
        }else {
            showLoadingBar();
            getData.refresh();
        }

    }
    /**
     * Last may-like response. It stays null until the first one arrives, and scrolltoMaylike uses
     * its size to find where those rows start.
     */
    List<InfoListModel> maylikeList;
    /**
     * Requests commodities related to infoId. Each non-null response appends a divider row, a
     * header row and the returned list, in that order, so the commodities are the last
     * maylikeList.size() rows of the adapter.
     */
    public void getMayLike(int infoId){
        //获取相似商品
        getMayLikeInfoListNetData.refresh(infoId,0,0,32,"","");
        getMayLikeInfoListNetData.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object o) {
                // A null response adds no rows and never scrolls.
                if(o!=null){
                    maylikeList= (List<InfoListModel>) o;
                    haiTaoLiuChengAdapter.add(new ItemViewTypeBean(Const.HaiTaoLiuChengType.viewType_line),true);
                    haiTaoLiuChengAdapter.add(new ItemViewTypeBean(Const.HaiTaoLiuChengType.viewType_RecForYou),false);
                    haiTaoLiuChengAdapter.addList(maylikeList,true);
                    // The one-second delay lets the appended rows be laid out before scrolling.
                    // onDestroy removes it, so it never runs after the fragment is detached.
                    if(shouldscrolltoMayLike){
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The posted task hands the scroll to the activity's UI thread, so
                                // the layout manager is only touched there.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrolltoMaylike();
                                    }
                                });
                            }
                        },1000);
                    }
                }
            }

            @Override
            public void onRefreshListDataEmpty() {

            }

            @Override
            public void onRefreshListDataTimeOut() {

            }
        });
    }

    @Override
    protected void onUserInvisible() {

    }
    private boolean shouldscrolltoMayLike;//是否需要滚动到相似商品

    /**
     * Records the request first, so if the may-like rows have not arrived yet, the next response
     * scrolls to them. If the rows are already there, it scrolls now to the header row just above
     * the commodities. For example, with 3 FAQ rows, a divider, a header and 10 commodities, the
     * count is 15 and 15 - 10 - 1 = 4, which is the header. A scroll happens only if the count
     * exceeds 4 and the list has arrived.
     */
    public void scrolltoMaylike() {
        shouldscrolltoMayLike=true;
        try {
            if (haiTaoLiuChengAdapter != null && haiTaoLiuChengAdapter.getItemCount() > 4&&maylikeList!=null) {
                scrollViewGridLayoutManager.scrollToPositionWithOffset(haiTaoLiuChengAdapter.getItemCount() - maylikeList.size() - 1, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Puts item 0 flush at the top. It relies on initViewsAndEvents having created the layout
     * manager.
     */
    public void scrollToTop(){
        scrollViewGridLayoutManager.scrollToPositionWithOffset(0,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the FAQ and may-like callbacks and drops a pending scroll, so a late response
        // or the delayed scroll does not touch destroyed views or a detached fragment.
        getData.closeListener();
        getMayLikeInfoListNetData.closeListener();
        handler.removeCallbacksAndMessages(null);
    }
}
