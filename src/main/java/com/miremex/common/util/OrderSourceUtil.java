/*
 * Records where an order came from. Screens store the source type and the category, mall and brand
 * URLs, the keyword and the info ID and title as the user browses. One of three insert methods
 * then posts those values through a network helper. The order-ID and cart-ID paths add the current
 * user's ID and names, the app ID, name and version, and client type 1. After every insert the
 * source type and URLs reset to 0 and empty strings, but the info ID and title stay until they are
 * set again. A single instance is shared through getOrderSourceUtil.
 */
package com.miremex.common.util;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.impl.PostOrderSourceByCarIDNetData;
import com.miremex.common.util.nfts.net.impl.PostOrderSourceInsertNetData;
import com.miremex.common.util.nfts.net.impl.PostOrderSourceInsertNoCarIDNetData;

public class OrderSourceUtil
{
    /**
     * The Context from the first call builds the shared instance, and later calls ignore their
     * argument.
     */
    public static OrderSourceUtil orderSourceUtil = null;

    public static OrderSourceUtil getOrderSourceUtil(Context mContext)
    {
        // The lock means that threads racing on the first call still create only one instance.
        synchronized (OrderSourceUtil.class)
        {
            if(orderSourceUtil == null)
            {
                orderSourceUtil = new OrderSourceUtil(mContext);
            }
        }
        return orderSourceUtil;
    }

    private PostOrderSourceInsertNoCarIDNetData postOrderSourceInsertNoCarIDNetData;// 是订单，订单补单时使用

    private PostOrderSourceByCarIDNetData postOrderSourceByCarIDNetData;//是购物车的CarID时使用

    private PostOrderSourceInsertNetData postOrderSourceInsertNetData;//是购物车的时使用

    /**
     * Holds one of the SourceType values and starts at 0 (DEFAULT) until a screen sets it.
     */
    private int soureType;// 来源类型SourceType
    
    private String catUrl;
    
    private String mallUrl;
    
    private String brandUrl;
    
    private String keyWord;

    private int infoID;

    private String infoTitle;

    private Context mContext;

    private UserDataUtil userDataUtil;

    private AppMetaData appMetaData;
    
    public OrderSourceUtil(Context context)
    {
        mContext = context;
        userDataUtil = UserDataUtil.getInstance(mContext);
        appMetaData = AppMetaData.getAppMetaData(mContext);
        postOrderSourceInsertNoCarIDNetData = new PostOrderSourceInsertNoCarIDNetData(mContext);
        postOrderSourceByCarIDNetData = new PostOrderSourceByCarIDNetData(mContext);
        postOrderSourceInsertNetData = new PostOrderSourceInsertNetData(mContext);
    }

    /**
     * 描述: 提交购物车订单的时候用的
    */
    public void InsertOrderSourceWithOrderCarList(String ordercarlist)
    {
        // The cart list string is posted as given, without the user or app fields the other
        // inserts add, and then the stored source is reset.
        postOrderSourceInsertNetData.post(ordercarlist);
        setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(0, "",
                "",
                "", "");//上次添加购物车对象清空
    }

    /**
     * 插入OrderSource 根据OrderID
     */
    public void InsertOrderSourceWithOrderID(int OrderID)
    {
        // User info is read on every call, so the post carries whoever is logged in at that
        // moment.
        UserInfoModel userInfoModel =userDataUtil.getUserInfo();
        int userID = userInfoModel.getiUserID();
        String userName = userInfoModel.getUserName();
        String nickName = userInfoModel.getNickname();
        // 获取最新版本号
        int appID = appMetaData.getAppID();
        // The name and version are joined with a space; for example, name "Shop" and version "2.1"
        // give "Shop 2.1".
        String appName = appMetaData.getAppName() + " " + appMetaData.getVersion();
        //1:安卓；2:IOS APP；3：H5；4：PC
        int clientLanType = 1;
        // infoID and infoTitle are sent here but not cleared afterwards, so they carry into the
        // next order unless setInfoID_InfoTitle is called again.
        postOrderSourceInsertNoCarIDNetData.post(OrderID, infoID,infoTitle, userID, userName, nickName, soureType, 0, catUrl, mallUrl,
                brandUrl, keyWord, appID, appName, clientLanType);

        // Resetting to DEFAULT and empty strings keeps the next order from inheriting this order's
        // source.
        setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(0, "",
                "",
                "", "");//上次添加购物车对象清空
    }

    /**
     * 根据购物车CarID
     */
    public void InsertOrderSourceByCarID(int CarID) {
        UserInfoModel userInfoModel =userDataUtil.getUserInfo();
        int userID = userInfoModel.getiUserID();
        String userName = userInfoModel.getUserName();
        String nickName = userInfoModel.getNickname();
        // 获取最新版本号
        int appID = appMetaData.getAppID();
        String appName = appMetaData.getAppName() + " " + appMetaData.getVersion();
        //1:安卓；2:IOS APP；3：H5；4：PC
        int clientLanType = 1;
        // The fields match the order-ID path, but the post is keyed by cart ID and sent by a
        // separate helper.
        postOrderSourceByCarIDNetData.post(CarID, infoID, infoTitle, userID, userName, nickName, soureType, 0, catUrl, mallUrl,
                brandUrl, keyWord, appID, appName, clientLanType);
        setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(0, "",
                "",
                "", "");//上次添加购物车对象清空
    }

    /**
     * 描述: 在产品详情页面点击购买之后，设置soureType catUrl mallUrl brandUrl keyWord
    */
    public void setSourceType_CatUrl_MallUrl_BrandUrl_KeyWord(int soureType,String catUrl, String mallUrl ,
                                                                   String brandUrl,String keyWord)
    {
        // The values are only stored; nothing is sent until one of the insert methods runs.
        this.soureType=soureType;
        this.catUrl=catUrl;
        this.mallUrl=mallUrl;
        this.brandUrl=brandUrl;
        this.keyWord=keyWord;
    }

    public void setInfoID_InfoTitle(int infoID ,String infoTitle)
    {
        this.infoID=infoID;
        this.infoTitle=infoTitle;
    }

    @Override
    public String toString()
    {
        // Only the five source fields are listed, one per line; infoID and infoTitle are left out.
        StringBuffer sb=new StringBuffer();
        sb.append("soureType:");
        sb.append(soureType);
        sb.append("\ncatUrl:");
        sb.append(catUrl);
        sb.append("\nmallUrl:");
        sb.append(mallUrl);
        sb.append("\nbrandUrl:");
        sb.append(brandUrl);
        sb.append("\nkeyWord:");
        sb.append(keyWord);
        return sb.toString();
    }

    /**
     * 订单来源类型
     */
    public static class SourceType
    {
        /**
         * These are the values passed as soureType, and DEFAULT matches the 0 that every insert
         * resets to.
         */
        public static final int DEFAULT=0;

        public static final int REC=1;

        public static final int HAI=2;

        public static final int SHAREORDER=3;

        public static final int SPECIAL=4;

        public static final int EXCLUSIVE=5;

        public static final int SEARCH=6;

        public static final int MAYLIKE=7;

        public static final int NEWESTORDER=8;

        public static final int PUSH=9;

        public static final int USERCOLLECT=10;

        public static final int USERORDER=11;

        public static final int USEREVIEW=12; //正在送审中

        public static final int ACTIVITY=13; //专场

        public static final int CARTCOMMODITY=14; //购物车里的每个商品

        public static final int BANNER=15; //首页广告栏下的宫格商品

        public static final int HOTSELL=16; //首页热销商品列表

        public static final int SUBCOMMODITY=17; //专场内子商品列表
    }
}
