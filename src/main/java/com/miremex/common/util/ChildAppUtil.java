/*
 * Holds static switches plus default tab, category and push-tag data for a child app variant. Any
 * caller can change the non-final flags at runtime, while the nested classes hold fixed values.
 */
package com.miremex.common.util;

public class ChildAppUtil {


    public static int Type = 2;//0 单品 1 全部 2 海淘
    public static class ChildAppType{
        public static final int MALL=1;
        public static final int CATURL=2;
    }
    /**
     * Shares the MALL and CATURL values with ChildAppType and adds KEYWORD; every entry of Types
     * is CATURL.
     */
    public static class TabType{

        public static final int MALL=1;
        public static final int CATURL=2;
        public static final int KEYWORD=3;

        public static final int[] Types={CATURL,CATURL,CATURL,CATURL,CATURL,CATURL,CATURL,CATURL,CATURL,CATURL,CATURL,CATURL};


    }




    public static class TabTitles{


        /**
         * catNames and catUrls are parallel arrays of 11 entries each: index i of one names the
         * tab whose URL key is index i of the other.
         */
        public static final String[] catNames={"专题","服饰","母婴","钟表","运动","美妆","百货","食品","数码","家电","榜单"};//默认
        public static final String[] MallNames={"推荐","最新","专场"};//默认

        public static final String[] catUrls={"zhuanti","fushixiebao","muyingyongpin","zhongbiaoshoushi","yundonghuwai","gehumeizhuang","riyongbaihuo","shipinbaojian","diannaoshuma","jiayongdianqi","bangdan"};//默认





    }
    public static class Cat{


        public static final String Name="配饰";//默认
        /**
         * Matches the strTagUrl of a CatUrl tag in Const.categoryJson.
         */
        public static final String Url="peishi";


        public static final boolean isSecondLevel=false;

    }

    public static class Push{
        /**
         * A single comma-separated string of seven tags, each prefixed 商城_, handed out unsplit.
         */
        public static final String Tag="商城_乐天国际,商城_美国亚马逊,商城_日本亚马逊,商城_6pm,商城_ASOS美国官网,商城_eBay,商城_Jomashop";

    }


    public static  boolean IS_HOMEPAGE_NOTOP = true;//首页是否有头布局

    public static  boolean IS_USE_MAINAPP_HOMEPAGE = false;//使用主应用的首页

	/**
	 * Starts null; because it is a non-final static, it can be set at runtime.
	 */
	public static String HOME_PAGE_TUIJIAN_URL = null;

    public static  boolean IS_USE_MAINAPP_CAT_PAGE = true;//使用主应用的分类

    public static  boolean IS_USE_SHARE_ORDER_PAGE = true;//使用主应用的晒单页

    public static  boolean IS_USE_GUIDE = true;//使用主应用的引导页

    public static  boolean IS_USE_DINGYUE_PAGE = true;//使用主应用的专辑页



    public static final boolean IS_TOO_MUCH_IN_HOMEPAGE = true;// true 单品 首页有活动  false 单品  首页没有活动
    public static boolean IS_USE_HOTSELL_BOARD_ACTIVITY = true; //使用主应用的热卖板块




}
