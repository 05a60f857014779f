/*
 * String constants shared by the app: most are bare identifiers and two are full web addresses,
 * each commented with the action it stands for. Many values equal their constant's name, but
 * several differ, so search by value text as well as by name. Each is a compile-time constant, so
 * Java copies the value into every class that uses it. A changed value takes effect only once
 * those classes are recompiled, and an IDE rename of a constant leaves its string unchanged.
 */
package com.miremex.common.util.nfts;

/**
 * Has only static final fields and no constructor of its own, so its members are read through the
 * class name, and an instance would hold nothing.
 */
public class API {

    public static final String BindUserAndCouponCode="BindUserAndCouponCode";//绑定礼券
    /**
     * Unlike its neighbours, the value is a complete web address of a text file, not a bare
     * identifier.
     */
    public static final String ZhiGouLiuChen="http://app.shop.example/daigoushuomingjson.txt";//集运流程
    /**
     * The value ends in Json, which the constant name lacks.
     */
    public static final String SETCOLLECTINFO="SetCollectInfoJson";
    public static final String AddScoreOrGold="AddScoreOrGold";//插入该现金流水

    /**
     * Despite URL in its name, the value is a plain identifier ending in Json.
     */
    public static final String MESSAGEHTMLURL = "GetMessageListHtmlJson";
    public static final String GetUserSubscriptionByUserID = "GetUserSubscriptionByUserID";
    /**
     * The value ends in Json_V2, though the name shows neither.
     */
    public static final String MayLikeCatInfoListQuery="MayLikeCatInfoListQueryJson_V2";

    public static final String BrandExclusiveListQuery="BrandExclusiveListQuery";//查询品牌专享列表
    public static final String BrandExclusiveListQueryWithInfo="BrandExclusiveListQueryWithInfo"; //查询品牌专享列表以及文章内容（列表方式）
    public static final String BrandExclusiveInfoByBrandExclusiveID="BrandExclusiveInfoByBrandExclusiveID"; //获取品牌专享的文章内容（按专享ID）
    public static final String SpecialListQuery="SpecialListQuery"; //查询专题列表
    public static final String SpecialListQueryWithInfo="SpecialListQueryWithInfo";//查询专题列表以及文章内容（列表方式）
    public static final String InfoWithCommodityTagListQuery="InfoWithCommodityTagListQuery";//按商品标签查询购物分享列表
    public static final String GetInfoWithCommodityTagListQuery="GetInfoWithCommodityTagListQuery";//按商品标签查询购物分享列表(带保存标签)
    public static final String SpecialInfoBySpecialID="SpecialInfoBySpecialID";//获取专题文章内容（根据专题ID）

    public static final String GetUserOrdersByUserID="GetUserOrdersByUserID"; // 获取订单信息
    /**
     * Holds GetAppHotCommoditysType, the same string as the constant GetAppHotCommoditysType
     * below, while GetHotCommoditysType further down holds the text without App.
     */
    public static final String GetHotCommoditysTypeV2="GetAppHotCommoditysType";// 获取热销商品类型独立
    /**
     * Holds GetAppHotCommoditysListByType, matching the constant of that name below;
     * GetHotCommoditysListByType holds the text without App.
     */
    public static final String GetHotCommoditysListByTypeV2="GetAppHotCommoditysListByType"; // 获取热销商品列表
    public static final String UpdateUserReviewByUserID="UpdateUserReviewByUserID"; // 更改用户反馈信息
    public static final String HomePageShow="HomePageShow"; //获取首页显示
    public static final String GetChildCatagoryListJson="GetChildCatagoryListJson";//获取子分类
    public static final String GetParentCatagoryListJson="GetParentCatagoryListJson";//查询父节点下的所有子节点
    public static final String GetThreeLevelCatagoryListJson="GetThreeLevelCatagoryListJson";//获取三级分类
    public static final String GetHotTagGroupJson="GetHotTagGroupJson";//热门品牌
    public static final String GetMallCatagoryListJson="GetMallCatagoryListJson";// 获取分类列表

    public static final String GetNewInfoDetial="GetNewInfoDetial";//获取详情
    public static final String GetInfoListCatAndBrandAndMallJson="GetInfoListCatAndBrandAndMallJson";//分页 获取分类 品牌 美国 欧洲 韩国
    public static final String GetInfoListWithHomeshowAndIstop_exceptMallUrlJson="GetInfoListWithHomeshowAndIstop_exceptMallUrlJson";

    /**
     * Differs from the constant above only by the NoTop suffix, in name and value alike.
     */
    public static final String GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop="GetInfoListWithHomeshowAndIstop_exceptMallUrlJsonNoTop";
    public static final String GetAssociationTagJson="GetAssociationTagJson";//搜索的时候关联提示
    /**
     * Holds VoteJson, a different string from VoteJsonV2 below, although both carry the same
     * comment.
     */
    public static final String VOTE="VoteJson";//投票
    public static final String VoteJsonV2="VoteJsonV2";//投票
    public static final String GetInfoListWithBrandJson="GetInfoListWithBrandJson";
    public static final String GetInfoListWithBrandJson_V2="GetInfoListWithBrandJson_V2";
    /**
     * GetPhoneValidCode here, and MobileSendCaptcha and ValidPhoneCode further down, are three
     * different strings that their comments tie to phone codes.
     */
    public  static final String GetPhoneValidCode="GetPhoneValidCode";//手机登录获取验证码
    public  static final String UpdatePrice="UpdatePrice"; //商品加入购物车  根据不同的用户选择不同的币种计算价格
    public  static final String OrderSourceByCarInsert="OrderSourceByCarInsert"; //未登录购物车购买提交
    public  static final String OrderSourceInsert="OrderSourceInsert";//购物车购买提交
    public  static final String GetInfoReviewWithClientLanTypeJson="GetInfoReviewWithClientLanTypeJson";//分享页面的数据
    /**
     * The name ends in URL but the value ends in Json; the next constant is the same text plus V2.
     */
    public  static final String ReviewInfoInsertWithAppIDAndAppNameURL="ReviewInfoInsertWithAppIDAndAppNameJson";
    public  static final String ReviewInfoInsertWithAppIDAndAppNameJsonV2="ReviewInfoInsertWithAppIDAndAppNameJsonV2";
    public  static final String GetHotCommoditysType="GetHotCommoditysType";//获取热销商品类型
    public  static final String GetHotCommoditysListByType="GetHotCommoditysListByType";//分类获取热销商品列表
    public  static final String InsertFeedback="InsertFeedback";//提交反馈
    public  static final String CheckInJsonV2="CheckInJsonV2";//签到
    public  static final String UserMessageCountQueryForNoReadJson="UserMessageCountQueryForNoReadJson" ;//查询未读消息个数
    /**
     * The value is GetInfoDetailForVideoJson, which is longer than the name.
     */
    public static final String GetInfoDetail="GetInfoDetailForVideoJson";
    public static final String GetInfoListWithCountry="GetInfoListWithCountry";//正式文章列表 最新横滚 最热横滚 省略

    public static final String GetTraderListByCommodity="GetTraderListByCommodity";//得到代购商
    public static final String GetTraderKefuListJson="GetTraderKefuListJson";
    public static final String InsertErrorMessage="InsertErrorMessage";//工单
    public static final String GetPraiseByInfoUserID="GetPraiseByInfoUserID";//查看点赞
    public static final String InsertPraiseV2="InsertPraiseV2";//增加点赞
    public static final String GetNewOrdersCommodityList="GetNewOrdersCommodityList";//获取订单商品列表(新2)
    public static  final  String GetOrderCommodityListByUserID="GetOrderCommodityListByUserID";//查询订单商品
    public static final String OrdersCommodityReviewForInfo="OrdersCommodityReviewForInfo";//晒单
    /**
     * Shares the comment of OrdersCommodityReviewForInfo above but holds a different string ending
     * in V2.
     */
    public static final String OrdersCommodityReviewInsertV2="OrdersCommodityReviewInsertV2";//晒单
    public static final String UploadShareShoppingImageBase64="UploadShareShoppingImageBase64";
    public static final String UserMessageReadStatusUpdateByMessageID="UserMessageReadStatusUpdateByMessageID";
    public static final String UserAddressListDefault="UserAddressListDefault";//获取默认用户地址列表
    public static final String GetAppHotCommoditysType="GetAppHotCommoditysType";//搜索
    public static final String GetAppHotCommoditysListByType="GetAppHotCommoditysListByType";//搜索
    public static final String  ValidPhoneCode="ValidPhoneCode";//验证手机验证码是否正确

    /**
     * Name and value share nothing: the value is GetOrderTransferLineFeeByCommodityList.
     */
    public static final String GetBillConfirmList="GetOrderTransferLineFeeByCommodityList";

    public static final String OrderSourceInsertNoCarID="OrderSourceInsertNoCarID";
    /**
     * 购物车
     */
    public static  final  String GetCartCommodityListQuery="GetCartCommodityListQuery";//查询购物车
    public static  final  String CommodityListPriceV2="CommodityListPriceV2";//验证购物车商品是否失效
    public static  final  String GetCartCount="GetCartCount";//获取购物车个数
    public static final String GetAddCart="GetAddCart";//加入购物车
    public static final String AddCartV2="AddCartV2";

    public static final String GetBrandList="GetBrandList";


    /**
     * Distinct from UserMessageCountQueryForNoReadJson above, whose value ends in Json rather than
     * V2.
     */
    public static final String GetUserMessageCountQueryForNoReadV2="GetUserMessageCountQueryForNoReadV2";
    /**
     * 优惠券
     */
    public static final String GetOrderPriceWithCoupon="GetOrderPriceWithCoupon";//优惠券

    public static final String  GetOrderListByUser="GetOrderListByUser";//查询分享购订单

    /**
     * 品牌查询
     */
    public static final String  GetHotCatBrand="GetHotCatBrand";//品牌查询
    public static final String  GetFunctionIcoJson="GetFunctionIcoJson";//图标配置



    public  static final String GetNewPromotions="GetNewPromotions";//活动商品
    public  static final String GetActivityInfo="GetActivityInfo";

    /**
     * This and GetCartCommodityListQuery above carry the same comment yet hold different strings,
     * which differ by the leading Get.
     */
    public static final String CartCommodityListQuery="CartCommodityListQuery";//查询购物车


    public static final String GetUserInfo="GetUserInfo";//更新用户信息

    public static final String AddOrderWithCoupon="AddOrderWithCoupon";//生成订单

    /**
     * Has the same comment as AddOrderWithCoupon, but the value adds V2, so the two are separate
     * strings.
     */
    public static final String AddOrderWithCouponV2="AddOrderWithCouponV2";//生成订单

    public static final String OrderSuccessShareCouponApp="OrderSuccessShareCouponApp";

    public static final String MobileLogin="MobileLogin"; //账号登录
    public static final String MobileRegister="MobileRegister"; //账号注册
    public static final String MobileComplete="MobileComplete";

    public static final String InviteUserReceiveCoupon="InviteUserReceiveCoupon"; //邀请注册

    public static final String MobileSendCaptcha="MobileSendCaptcha"; //发送验证码
    public static final String ResetPassWordWithClientLanTypeJson="ResetPassWordWithClientLanTypeJson";// 重置密码
    /**
     * One of three read-status strings with different values, alongside
     * UserMessageReadStatusUpdateByMessageID and UpdateUserMessageReadStatusV2.
     */
    public static final String UserMessageReadStatusUpdateJson="UserMessageReadStatusUpdateJson";

    public static final String GetCollectInfoJson="GetCollectInfoJson"; //获取收藏的contentid

    /**
     * Differs from GetCollectInfoJson above only by ID before Json, so the two are easy to swap by
     * mistake.
     */
    public static final String GetCollectInfoIDJson = "GetCollectInfoIDJson";//收藏判断接口
    public static final String UserLogin = "UserLogin"; //ZentivyID登录
    public static final String UserOrderList = "UserOrderList";//查看订单

    public static final String GetCollectInfoByUserID="GetCollectInfoByUserID";//获取用户收藏列表

    public static final String GetGiftDetailJson="GetGiftDetailJson"; //获得礼券详情


    /**
     * Ends with a slash, so text appended to it forms a path under that address.
     */
    public static final String ShareOrderDetailBaseUrl="http://m.shop.example/mshareshoppingdetail/";//分享网站

    public static final String UpdatePwdNicknameByMobile="UpdatePwdNicknameByMobile";
    public static final String GetOrdersByOrderID="GetOrdersByOrderID";
    public static final String APPOAuthVerifyLogin="APPOAuthVerifyLogin";
    /**
     * The value is APPOAuthVerifyLogin with Get in front; APPVerifyLogin below lacks OAuth.
     */
    public static final String GetAPPOAuthVerifyLogin="GetAPPOAuthVerifyLogin";

    public static final String APPVerifyLogin="APPVerifyLogin";


    public  static final String  UpdateUserMessageReadStatusV2="UpdateUserMessageReadStatusV2";//更新未读消息个数

    public  static final String  UserAddressSetDefault="UserAddressSetDefault";//设置默认地址


}
