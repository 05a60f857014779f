/*
 * Collects the filters for one article-list request: a channel id, flags for article type, home
 * display, pinning, nation and purchasing, string filters for brand, category, tag, mall, excluded
 * mall and keyword, and a price range and order. Every instance is built through the constructor,
 * which calls changeChanel to preset the flags for the channel. The static creatWith factories
 * then overwrite one or more string filters. Unset strings stay "" and unset ints stay 0.
 */
package com.miremex.common.bean.usercenter;

public class InfoListParams extends BaseBean {
	/**
	 * AllCHANEL and QUANCHANELID have no case in changeChanel, so they set only the id and leave
	 * the flags as they were.
	 */
	public final static int AllCHANEL = 101;
	public final static int RECCHANELID = 0;
	public final static int DISCHANELID = 2;
	public final static int QUANCHANELID = 3;
	public final static int DAIGOUCHANELID = 4;
	public final static int HAICHANELID = 1;
	public final static int GUONEICHANELID = 5;
	/*CMS 频道ID*/
	private int chanelID;
	/*CMS 文章类型*/
	private int infoType = 0;
	/*首页展示*/
	private int homeShow = 0;
	/*频道置顶*/
	private int isTop = 0;
	/*品牌ID*/
	private String brandUrl= "";
	/*分类ID*/
	private String catUrl= "";
	/*标签ID*/
	private String tagUrl= "";
	/*CMS 标签*/
	private String brightUrl= ""; 
	/*关键字*/
	private String keyWord= "";
	/*mallID*/
	private String mallUrl = "";
	/*除此外其他mall*/
	private String exceptMallUrl = "";
	/*国别：0全部；1国内*/
	private int infoNation;
    /*是否代购文章：0，全部；1，代购，2，非代购*/
    private int isPurchasing = 0;
    //信息价格最低元
    private int smallPrice = 0;
    //信息价格最高元
    private int bigPrice = 0;
    //排序
    
    private int orderBy = 0;
	/**
	 * 重设频道
	 * @param chanelID
	 */
	public void changeChanel(int chanelID) {
		// The id is stored first, then the flags for a known channel are preset; e.g. DISCHANELID
		// (2) gives infoType 2, homeShow 0, isTop 1, isPurchasing 0.
		this.chanelID = chanelID;
		// An id with no matching case changes nothing beyond chanelID.
		switch (chanelID) {
		// None of the first four cases resets infoNation, so switching from GUONEICHANELID back to
		// a channel such as RECCHANELID leaves infoNation at 1.
		case  RECCHANELID:
			this.infoType = 0;
			this.homeShow = 1;
			this.isTop = 1;
			this.isPurchasing = 0;
			break;
		case DISCHANELID:
			this.infoType = 2;
			this.homeShow = 0;
			this.isTop = 1;
			this.isPurchasing = 0;
			break;
		case DAIGOUCHANELID:
			this.infoType = 0;
			this.homeShow = 0;
			this.isTop = 0;
			this.isPurchasing = 1;
			break;
		case HAICHANELID:
			this.infoType = 5;
			this.homeShow = 0;
			this.isTop = 1;
			this.isPurchasing = 0;
			break;
		// Only infoNation and isPurchasing are set here; infoType, homeShow and isTop keep their
		// previous values: 0 just after construction, but a prior channel's values if changeChanel
		// is called again.
		case GUONEICHANELID:
			this.infoNation = 1;
			this.isPurchasing = 2;
			break;
		}
	}
	
	/**
	 * Field initializers run before this body, so changeChanel starts from the defaults of "" and
	 * 0.
	 */
	public InfoListParams(int chanelID) {
		super();
		changeChanel(chanelID);
	}
	/**
	 * Each argument replaces its "" default as given, so passing null stores null.
	 */
	public static InfoListParams creatWithChanelIDAndCatUrlAndBrandUrlAndMallUrlAndKeyword(int chanelID,String catUrl,String brandUrl,String mallUrl,String keyWord) {
		InfoListParams listParams = new InfoListParams(chanelID);
		listParams.setCatUrl(catUrl);
		listParams.setBrandUrl(brandUrl);
		listParams.setMallUrl(mallUrl);
		listParams.setKeyWord(keyWord);
		return listParams;
	}
	public static InfoListParams creatWithChanelIDAndBrandUrl(int chanelID,String brandUrl) {
		InfoListParams listParams = new InfoListParams(chanelID);
		listParams.setBrandUrl(brandUrl);
		return listParams;
	}
	public static InfoListParams creatWithChanelIDAndCatUrl(int chanelID,String catUrl) {
		InfoListParams listParams = new InfoListParams(chanelID);
		listParams.setCatUrl(catUrl);
		return listParams;
	}
	public static InfoListParams creatWithChanelIDAndMallUrl(int chanelID,String mallUrl) {
		InfoListParams listParams = new InfoListParams(chanelID);
		listParams.setMallUrl(mallUrl);
		return listParams;
	}
	public static InfoListParams creatWithChanelIDAndKeyWord(int chanelID,String keyWord) {
		InfoListParams listParams = new InfoListParams(chanelID);
		listParams.setKeyWord(keyWord);
		return listParams;
	}
	public static InfoListParams creatWithChanelIDAndTagUrl(int chanelID,String tagUrl) {
		InfoListParams listParams = new InfoListParams(chanelID);
		listParams.setTagUrl(tagUrl);
		return listParams;
	}
	public static InfoListParams creatWithChanelIDAndBrightUrl(int chanelID,String brightUrl) {
		InfoListParams listParams = new InfoListParams(chanelID);
		listParams.setBrightUrl(brightUrl);
		return listParams;
	}
	/**
	 * Same as the constructor; no filter beyond the channel presets.
	 */
	public static InfoListParams creatWithChanelID(int chanelID) {
		return new InfoListParams(chanelID);
	}
	
	
	public int getSmallPrice() {
		return smallPrice;
	}
	/**
	 * No check keeps smallPrice at or below bigPrice.
	 */
	public void setSmallPrice(int smallPrice) {
		this.smallPrice = smallPrice;
	}
	public int getBigPrice() {
		return bigPrice;
	}
	public void setBigPrice(int bigPrice) {
		this.bigPrice = bigPrice;
	}
	public int getOrderBy() {
		return orderBy;
	}
	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}
	public String getBrandUrl() {
		return brandUrl;
	}
	public void setBrandUrl(String brandUrl) {
		this.brandUrl = brandUrl;
	}
	
	
	public int getIsPurchasing() {
		return isPurchasing;
	}
	public void setIsPurchasing(int isPurchasing) {
		this.isPurchasing = isPurchasing;
	}
	public int getChanelID() {
		return chanelID;
	}
	/**
	 * Stores the id only, unlike changeChanel, so the flags still match the previous channel.
	 */
	public void setChanelID(int chanelID) {
		this.chanelID = chanelID;
	}
	public int getInfoType() {
		return infoType;
	}
	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}
	public int getHomeShow() {
		return homeShow;
	}
	public void setHomeShow(int homeShow) {
		this.homeShow = homeShow;
	}
	public int getIsTop() {
		return isTop;
	}
	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}
	public String getCatUrl() {
		return catUrl;
	}
	public void setCatUrl(String catUrl) {
		this.catUrl = catUrl;
	}
	public String getTagUrl() {
		return tagUrl;
	}
	public void setTagUrl(String tagUrl) {
		this.tagUrl = tagUrl;
	}
	public String getBrightUrl() {
		return brightUrl;
	}
	public void setBrightUrl(String brightUrl) {
		this.brightUrl = brightUrl;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public String getMallUrl() {
		return mallUrl;
	}
	public void setMallUrl(String mallUrl) {
		this.mallUrl = mallUrl;
	}

	public String getExceptMallUrl() {
		return exceptMallUrl;
	}

	public void setExceptMallUrl(String exceptMallUrl) {
		this.exceptMallUrl = exceptMallUrl;
	}

	public int getInfoNation() {
		return infoNation;
	}

	public void setInfoNation(int infoNation) {
		this.infoNation = infoNation;
	}

}
