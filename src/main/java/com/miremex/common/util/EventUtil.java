/*
 * Forwards lifecycle, page-view and custom events to two analytics agents, MobclickAgent and
 * TCAgent, so each call reports the same thing to both. Custom events are named by the EventID
 * constant's name(). The page methods take either a fragment, reported by its simple class name,
 * or an explicit page name, and start and end calls must be paired with the same name.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventUtil {

    /**
     * Reported by name() rather than ordinal, so reordering the constants keeps reports stable,
     * but renaming one changes the event name that both agents receive.
     */
    public enum EventID {
        Advertisement,                  //商城首页广告
        HomeFunctionClick,              //商城首页分类
        HomeSpecialImageClick,          //主页专场图片点击
        HomeSpecialCommodityClick,      //主页专场商品点击
        ListSpecialCommodityClick,       //专场列表点击
        MainPageAllOfSpecialListClick,   //主页专场列表点击
        MaxYOfHome,                     //主页滑动极限
        HomeCommodityClick,             //主页活动商品卡片点击

        HaitaoCommodityClick,   //进口商城premall一级页面一级二级商品点击
        SearchCategoryCellClick,   //SearchCategory 点击了类别(一级、二级、第三级都算） 按照路径、名称、URL统计

        ShareOrderDetail,   //晒单商品点击
        ShareOrderTabbarClick,  //晒单tabbar点击

        CommodityMayLikeClick,  //你喜欢的
        AddCartClick,           //加入购物车
        AddOrderClick,          //结算
        ShareOrderCommodityLinkClick,   //底部markview点击
        HomeLoadPage,
        DetailCommodityLinkClick,   //详情页面线上线下按钮点击
        UserCenterAllButtonClick,   //首页（个人中心）页面大按钮的点击（分享订单、地址管理、关于比比亚等）

        ClickUpDateButton,      //检查版本点击"立即更新"
        InstallMiremex,
        OpenMiremex;

    }

    /**
     * Must be paired with onPause from the same Activity's lifecycle, so that both agents can time
     * the session.
     */
    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
        TCAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
        TCAgent.onPause(activity);
    }


    /**
     * The page name is the fragment's simple class name, so two fragment classes with the same
     * simple name in different packages count as one page.
     */
    public static void onPageStart(Context activity, Fragment fragment) {
        MobclickAgent.onPageStart(fragment.getClass().getSimpleName());
        TCAgent.onPageStart(activity, fragment.getClass().getSimpleName());
    }

    public static void onPageEnd(Context activity, Fragment fragment) {
        MobclickAgent.onPageEnd(fragment.getClass().getSimpleName());
        TCAgent.onPageEnd(activity, fragment.getClass().getSimpleName());
    }

    /**
     * For screens that are not fragments; the same string must be passed to the matching
     * onPageEnd.
     */
    public static void onPageStart(Context activity, String fragmentName) {
        MobclickAgent.onPageStart(fragmentName);
        TCAgent.onPageStart(activity, fragmentName);
    }

    public static void onPageEnd(Context activity, String fragmentName) {
        MobclickAgent.onPageEnd(fragmentName);
        TCAgent.onPageEnd(activity, fragmentName);
    }

    public static void onEvent(Context context, EventID eventID) {
        MobclickAgent.onEvent(context, eventID.name());
        TCAgent.onEvent(context, eventID.name());
    }

    public static void onEvent(Context context, EventID eventID, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventID.name(), map);
        // TCAgent also takes a label argument, passed here as an empty one, while MobclickAgent
        // receives only the name and the map.
        TCAgent.onEvent(context, eventID.name(), "", map);
    }

    /**
     * Wraps one key/value pair in a new map and delegates. For example, key "from" with value
     * "home" becomes {from=home}, which reaches both agents.
     */
    public static void onEvent(Context context, EventID eventID, String key, String value) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put(key, value);
        EventUtil.onEvent(context, eventID, keyMap);
    }




}
