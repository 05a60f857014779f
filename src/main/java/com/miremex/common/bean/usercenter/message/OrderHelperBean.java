/*
 * Carries one order record for the order helper: ids, buyer and contact data, the delivery
 * address, forecast and real costs, coupons and discounts, status and closing data, transfer line
 * and channel, and the tracking numbers of each shipping leg. It is a plain field holder with no
 * logic. No value is derived from another, no field is validated, and each pair of code and
 * description or flag and amount is set on its own.
 */
package com.miremex.common.bean.usercenter.message;

/**
 * It has only the implicit no-arg constructor, so a fresh instance has null for every String, 0
 * for every int and 0.0 for every double until setters run.
 */
public class OrderHelperBean {
	/*订单ID*/
	private int OrderID;
	/**
	 * Stored apart from OrderID; nothing here links the two.
	 */
	private int OrdersCommodityID;
	/**
	 * Separate from OrderID: setOrderID does not touch it, and each has its own accessors.
	 */
	private int OrderID1;
    /*商品WEBID*/
    private int TraderID;
    /*商家名称*/
    private String TraderName;
    /*商品外链*/
    private String MallUrl;
    /*商品名称*/
    private String MallName;
    /*会员ID*/
    private int UserID;
    /*用户登录名*/
    private String UserName;
    /*用户昵称*/
    private String Nickname;
    /*收件人姓名*/
    private String Contacts;
    /*手机号码*/
    private String MobilePhone;
    /*身份证号*/
    private String IDCardNumber;
    /*身份证正面*/
    private String IDCardFrontImage;
    /*身份证背面*/
    private String IDCardBackImage;
    /*品牌名称*/
    private String BrandName;
    /*省Code*/
    private String ProvinceCode;
    /*省名称*/
    private String ProvinceName;
    /*城市Code*/
    private String CityCode;
    /*城市名称*/
    private String CityName;
    /*区域Code*/
    private String DistrictCode;
    /*区域名称*/
    private String DistrictName;
    /*邮政编码*/
    private String ZipCode;
    /*详细地址*/
    private String Address;
    /*预测总额*/
    private double TotalPrice;
    /*预测商品价格*/
    private double CommodityPrice;
    //预测转运费
    private int FremdnessFee;
    /*预测购物费*/
    private int PurchasingFee;
    /*币种*/
    private int Currency;
    /*商品汇率*/
    private double ExchangeRate;
    /*预测关税*/
    private int Tax;
    /*预测运杂费*/
    private int TransportCost;
    /*商品数量*/
    private int Quantity;
    /*库存*/
    private int StockCount;
    /*订单时间*/
    private String OrderTime;
    /*订单状态*/
    private int OrderStatus;
    /*订单状态描述*/
    private String OrderStatusDes;
    /*关闭订单类型*/
    private int CloseType;
    /*关闭订单类型描述*/
    private String CloseTypeDes;
    /*关闭订单标记*/
    private String CloseMark;
    /*是否已经退款*/
    private int IsRefund;
    /*退款类型*/
    private int RefundType;
    /*是否支付*/
    private int IsPay;
    /*是否删除*/
    private int IsDelete;
    /*备注*/
    private String TraderRemark;
    /*报价 是否修改*/
    private int TraderRemarkType;
    /*是否已经退了保证金*/
    private int IsRefundTax;
    /**
     * Its accessors sit next to those of AppName, which is declared further down, but the two
     * fields are set separately.
     */
    private int AppID;
    /*订单标题*/
    private String OrderTitle;
    /*订单描述*/
    private String OrderDes;
    /**
     * Any int is accepted; no set of allowed values is checked here.
     */
    private int ClientLanType;
    /*实际物流费*/
    private double RealTransportCost;
    /*实际关税*/
    private int RealTax;
    /*信息积分抵用金额*/
    private int Discounts;
    /*转运券金额*/
    private int FremdnessDiscounts;
    /*转运券编号*/
    private String FremdnessCoupon;
    /*代金券金额*/
    private int CashDiscounts;
    /*代金券编号*/
    private String CashCoupon;
    /*现金券金额*/
    private int BybDiscounts;
    /*现金券编号*/
    private String BybCoupon;
    /*运输方式*/
    private int TransportType;
    /*比亚余额抵用金额*/
    private int Balance;
    /*是否获取实际物流费*/
    private int IsGetRealTransportCost;
    /*是否获取实际关税*/
    private int IsGetRealTax;
    /*运输线路*/
    private int TransferLineID;
    /*运输线路名称*/
    private String TransferLineName;
    /*渠道ID*/
    private int ChannelID;
    /*渠道名称*/
    private String ChannelName;
    /*商家回复标示名称*/
    private String ChannelNickName;
    /*相关信息标题*/
    private String infotitle;
    /*应用名称*/
    private String AppName;
    /*预计货到时间*/
    private String ForecastTime;
    /*运费线路*/
    private int TransferLineID1;
    /*在途物流公司链接地址*/
    private String TransportCompanyUrl;
    /*在途物流公司名称*/
    private String TransportCompanyName;
    /*在途物流单号*/
    private String TransportNumber;
    /*转运物流公司*/
    private String Domestic;
    /*转运物流公司单号*/
    private String DomesticNumber;
    /*物流公司*/
    private String International;
    /*物流公司单号*/
    private String InternationalNumber;
    /*转运单号*/
    private String FremdnessOrderID;
    
    /**
     * A single String; nothing in this class splits or parses it.
     */
    private String LogisticsInfo;
    
    /**
     * Like Domestic/DomesticNumber and International/InternationalNumber, this pairs a name string
     * with a number string, and each half is set on its own.
     */
    private String Fremdness;
    private String FremdnessNumber;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String LogisticsTime;
    
    /*商品图片*/
    private String MainImage;

    /**
     * Quantity and StockCount are independent, so nothing enforces a quantity at or below stock.
     */
    public int getQuantity() {
		return Quantity;
	}

	public void setQuantity(int quantity) {
		Quantity = quantity;
	}

	public String getOrderTitle() {
		return OrderTitle;
	}

	public void setOrderTitle(String orderTitle) {
		OrderTitle = orderTitle;
	}

	public String getOrderDes() {
		return OrderDes;
	}

	public void setOrderDes(String orderDes) {
		OrderDes = orderDes;
	}

	/**
	 * Returns the main order id, not OrderID1 or OrdersCommodityID.
	 */
	public int getOrderID() {
		return OrderID;
	}

	public void setOrderID(int orderID) {
		OrderID = orderID;
	}

	public int getTraderID() {
		return TraderID;
	}

	public void setTraderID(int traderID) {
		TraderID = traderID;
	}

	public String getTraderName() {
		return TraderName;
	}

	public void setTraderName(String traderName) {
		TraderName = traderName;
	}

	public String getMallUrl() {
		return MallUrl;
	}

	public void setMallUrl(String mallUrl) {
		MallUrl = mallUrl;
	}

	public String getMallName() {
		return MallName;
	}

	public void setMallName(String mallName) {
		MallName = mallName;
	}

	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getNickname() {
		return Nickname;
	}

	public void setNickname(String nickname) {
		Nickname = nickname;
	}

	public String getContacts() {
		return Contacts;
	}

	public void setContacts(String contacts) {
		Contacts = contacts;
	}

	public String getMobilePhone() {
		return MobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		MobilePhone = mobilePhone;
	}

	public String getIDCardNumber() {
		return IDCardNumber;
	}

	/**
	 * The setter parameter name follows the field's capitalised prefix; only the field is
	 * assigned.
	 */
	public void setIDCardNumber(String iDCardNumber) {
		IDCardNumber = iDCardNumber;
	}

	public String getIDCardFrontImage() {
		return IDCardFrontImage;
	}

	public void setIDCardFrontImage(String iDCardFrontImage) {
		IDCardFrontImage = iDCardFrontImage;
	}

	public String getIDCardBackImage() {
		return IDCardBackImage;
	}

	public void setIDCardBackImage(String iDCardBackImage) {
		IDCardBackImage = iDCardBackImage;
	}

	public String getProvinceCode() {
		return ProvinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		ProvinceCode = provinceCode;
	}

	public String getProvinceName() {
		return ProvinceName;
	}

	public void setProvinceName(String provinceName) {
		ProvinceName = provinceName;
	}

	public String getCityCode() {
		return CityCode;
	}

	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getDistrictCode() {
		return DistrictCode;
	}

	public void setDistrictCode(String districtCode) {
		DistrictCode = districtCode;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getZipCode() {
		return ZipCode;
	}

	public void setZipCode(String zipCode) {
		ZipCode = zipCode;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	/**
	 * TotalPrice is stored, not computed: setting CommodityPrice to 100.0 and Tax to 10 leaves
	 * TotalPrice at whatever was last set, 0.0 if never set.
	 */
	public double getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}

	

	public double getCommodityPrice() {
		return CommodityPrice;
	}

	public void setCommodityPrice(double commodityPrice) {
		CommodityPrice = commodityPrice;
	}

	/**
	 * This fee is an int, so only whole amounts fit, while the commodity and total prices are
	 * doubles.
	 */
	public int getFremdnessFee() {
		return FremdnessFee;
	}

	public void setFremdnessFee(int fremdnessFee) {
		FremdnessFee = fremdnessFee;
	}

	public int getPurchasingFee() {
		return PurchasingFee;
	}

	public void setPurchasingFee(int purchasingFee) {
		PurchasingFee = purchasingFee;
	}

	public int getCurrency() {
		return Currency;
	}

	public void setCurrency(int currency) {
		Currency = currency;
	}

	/**
	 * The rate is only stored; no price in this class is converted with it.
	 */
	public double getExchangeRate() {
		return ExchangeRate;
	}

	public void setExchangeRate(double exchangeRate) {
		ExchangeRate = exchangeRate;
	}

	public int getTransportCost() {
		return TransportCost;
	}

	public void setTransportCost(int transportCost) {
		TransportCost = transportCost;
	}

	public int getTax() {
		return Tax;
	}

	public void setTax(int tax) {
		Tax = tax;
	}

	public int getStockCount() {
		return StockCount;
	}

	public void setStockCount(int stockCount) {
		StockCount = stockCount;
	}

	/**
	 * The order time is held as a String, so ordering or comparing times is up to the caller.
	 */
	public String getOrderTime() {
		return OrderTime;
	}

	public void setOrderTime(String orderTime) {
		OrderTime = orderTime;
	}

	

	/**
	 * Setting the status does not update OrderStatusDes; callers keep the code and its text in
	 * step.
	 */
	public int getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		OrderStatus = orderStatus;
	}

	public String getOrderStatusDes() {
		return OrderStatusDes;
	}

	public void setOrderStatusDes(String orderStatusDes) {
		OrderStatusDes = orderStatusDes;
	}

	/**
	 * CloseType and CloseTypeDes are likewise set separately, with no mapping between them.
	 */
	public int getCloseType() {
		return CloseType;
	}

	public void setCloseType(int closeType) {
		CloseType = closeType;
	}

	public String getCloseTypeDes() {
		return CloseTypeDes;
	}

	public void setCloseTypeDes(String closeTypeDes) {
		CloseTypeDes = closeTypeDes;
	}

	public String getCloseMark() {
		return CloseMark;
	}

	public void setCloseMark(String closeMark) {
		CloseMark = closeMark;
	}

	/**
	 * An int flag; any value is stored, not just 0 or 1.
	 */
	public int getIsRefund() {
		return IsRefund;
	}

	public void setIsRefund(int isRefund) {
		IsRefund = isRefund;
	}

	public int getRefundType() {
		return RefundType;
	}

	public void setRefundType(int refundType) {
		RefundType = refundType;
	}

	public int getIsPay() {
		return IsPay;
	}

	public void setIsPay(int isPay) {
		IsPay = isPay;
	}

	public int getIsDelete() {
		return IsDelete;
	}

	public void setIsDelete(int isDelete) {
		IsDelete = isDelete;
	}

	public String getTraderRemark() {
		return TraderRemark;
	}

	public void setTraderRemark(String traderRemark) {
		TraderRemark = traderRemark;
	}

	public int getTraderRemarkType() {
		return TraderRemarkType;
	}

	public void setTraderRemarkType(int traderRemarkType) {
		TraderRemarkType = traderRemarkType;
	}

	public int getIsRefundTax() {
		return IsRefundTax;
	}

	public void setIsRefundTax(int isRefundTax) {
		IsRefundTax = isRefundTax;
	}

	public int getAppID() {
		return AppID;
	}

	public void setAppID(int appID) {
		AppID = appID;
	}

	public String getAppName() {
		return AppName;
	}

	public void setAppName(String appName) {
		AppName = appName;
	}

	public int getClientLanType() {
		return ClientLanType;
	}

	public void setClientLanType(int clientLanType) {
		ClientLanType = clientLanType;
	}

	/**
	 * The real transport cost is a double, while the forecast TransportCost is an int.
	 */
	public double getRealTransportCost() {
		return RealTransportCost;
	}

	public void setRealTransportCost(double realTransportCost) {
		RealTransportCost = realTransportCost;
	}

	/**
	 * RealTax and Tax are kept side by side; setting one leaves the other unchanged.
	 */
	public int getRealTax() {
		return RealTax;
	}

	public void setRealTax(int realTax) {
		RealTax = realTax;
	}

	/**
	 * Each discount and coupon amount is an int set independently; no sum or net price is computed
	 * here.
	 */
	public int getDiscounts() {
		return Discounts;
	}

	public void setDiscounts(int discounts) {
		Discounts = discounts;
	}

	public int getFremdnessDiscounts() {
		return FremdnessDiscounts;
	}

	public void setFremdnessDiscounts(int fremdnessDiscounts) {
		FremdnessDiscounts = fremdnessDiscounts;
	}

	public String getFremdnessCoupon() {
		return FremdnessCoupon;
	}

	public void setFremdnessCoupon(String fremdnessCoupon) {
		FremdnessCoupon = fremdnessCoupon;
	}

	public int getCashDiscounts() {
		return CashDiscounts;
	}

	public void setCashDiscounts(int cashDiscounts) {
		CashDiscounts = cashDiscounts;
	}

	public String getCashCoupon() {
		return CashCoupon;
	}

	public void setCashCoupon(String cashCoupon) {
		CashCoupon = cashCoupon;
	}

	public int getBybDiscounts() {
		return BybDiscounts;
	}

	public void setBybDiscounts(int bybDiscounts) {
		BybDiscounts = bybDiscounts;
	}

	public String getBybCoupon() {
		return BybCoupon;
	}

	public void setBybCoupon(String bybCoupon) {
		BybCoupon = bybCoupon;
	}

	public int getTransportType() {
		return TransportType;
	}

	public void setTransportType(int transportType) {
		TransportType = transportType;
	}

	/**
	 * The balance deduction is stored alone and is not subtracted from TotalPrice.
	 */
	public int getBalance() {
		return Balance;
	}

	public void setBalance(int balance) {
		Balance = balance;
	}

	/**
	 * This flag is not tied to RealTransportCost; a cost can be set while the flag stays 0.
	 */
	public int getIsGetRealTransportCost() {
		return IsGetRealTransportCost;
	}

	public void setIsGetRealTransportCost(int isGetRealTransportCost) {
		IsGetRealTransportCost = isGetRealTransportCost;
	}

	public int getIsGetRealTax() {
		return IsGetRealTax;
	}

	public void setIsGetRealTax(int isGetRealTax) {
		IsGetRealTax = isGetRealTax;
	}

	/**
	 * TransferLineID and TransferLineID1 are two distinct fields with separate accessors.
	 */
	public int getTransferLineID() {
		return TransferLineID;
	}

	public void setTransferLineID(int transferLineID) {
		TransferLineID = transferLineID;
	}

	public String getTransferLineName() {
		return TransferLineName;
	}

	public void setTransferLineName(String transferLineName) {
		TransferLineName = transferLineName;
	}

	public int getChannelID() {
		return ChannelID;
	}

	public void setChannelID(int channelID) {
		ChannelID = channelID;
	}

	public String getChannelName() {
		return ChannelName;
	}

	public void setChannelName(String channelName) {
		ChannelName = channelName;
	}

	public String getChannelNickName() {
		return ChannelNickName;
	}

	public void setChannelNickName(String channelNickName) {
		ChannelNickName = channelNickName;
	}

	/**
	 * The field is lower-case, unlike the rest, so this setter needs this. to assign it.
	 */
	public String getInfotitle() {
		return infotitle;
	}

	public void setInfotitle(String infotitle) {
		this.infotitle = infotitle;
	}

	/**
	 * Returns OrderID1, independent of getOrderID.
	 */
	public int getOrderID1() {
		return OrderID1;
	}

	public void setOrderID1(int orderID1) {
		OrderID1 = orderID1;
	}

	public String getMainImage() {
		return MainImage;
	}

	public void setMainImage(String mainImage) {
		MainImage = mainImage;
	}

	/**
	 * The brand name is plain text and not linked to any id field here.
	 */
	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	public int getOrdersCommodityID() {
		return OrdersCommodityID;
	}

	public void setOrdersCommodityID(int ordersCommodityID) {
		OrdersCommodityID = ordersCommodityID;
	}

	/**
	 * Returns the logistics text exactly as set, null if never set.
	 */
	public String getLogisticsInfo() {
		return LogisticsInfo;
	}

	public void setLogisticsInfo(String logisticsInfo) {
		LogisticsInfo = logisticsInfo;
	}

	public String getFremdness() {
		return Fremdness;
	}

	public void setFremdness(String fremdness) {
		Fremdness = fremdness;
	}

	public String getFremdnessNumber() {
		return FremdnessNumber;
	}

	public void setFremdnessNumber(String fremdnessNumber) {
		FremdnessNumber = fremdnessNumber;
	}

	public String getInternational() {
		return International;
	}

	public void setInternational(String international) {
		International = international;
	}

	public String getInternationalNumber() {
		return InternationalNumber;
	}

	public void setInternationalNumber(String internationalNumber) {
		InternationalNumber = internationalNumber;
	}

	/**
	 * Second transfer line id; setting TransferLineID does not change it.
	 */
	public int getTransferLineID1() {
		return TransferLineID1;
	}

	public void setTransferLineID1(int transferLineID1) {
		TransferLineID1 = transferLineID1;
	}

	/**
	 * The URL is stored as a String with no format check.
	 */
	public String getTransportCompanyUrl() {
		return TransportCompanyUrl;
	}

	public void setTransportCompanyUrl(String transportCompanyUrl) {
		TransportCompanyUrl = transportCompanyUrl;
	}

	public String getTransportCompanyName() {
		return TransportCompanyName;
	}

	public void setTransportCompanyName(String transportCompanyName) {
		TransportCompanyName = transportCompanyName;
	}

	public String getTransportNumber() {
		return TransportNumber;
	}

	public void setTransportNumber(String transportNumber) {
		TransportNumber = transportNumber;
	}

	/**
	 * Domestic and DomesticNumber form one shipping leg's name and number; each is set alone.
	 */
	public String getDomestic() {
		return Domestic;
	}

	public void setDomestic(String domestic) {
		Domestic = domestic;
	}

	public String getDomesticNumber() {
		return DomesticNumber;
	}

	public void setDomesticNumber(String domesticNumber) {
		DomesticNumber = domesticNumber;
	}

	public String getLogisticsTime() {
		return LogisticsTime;
	}

	public void setLogisticsTime(String logisticsTime) {
		LogisticsTime = logisticsTime;
	}

	/**
	 * A String id, unlike the int OrderID, so it is never converted to or from a number here.
	 */
	public String getFremdnessOrderID() {
		return FremdnessOrderID;
	}

	public void setFremdnessOrderID(String fremdnessOrderID) {
		FremdnessOrderID = fremdnessOrderID;
	}

	/**
	 * The forecast arrival time is text, like OrderTime and LogisticsTime.
	 */
	public String getForecastTime() {
		return ForecastTime;
	}

	public void setForecastTime(String forecastTime) {
		ForecastTime = forecastTime;
	}
	
    

}
