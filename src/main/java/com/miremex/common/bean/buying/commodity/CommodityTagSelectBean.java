package com.miremex.common.bean.buying.commodity;

import java.util.List;

/** The tags (sku choices) of an item: tag groups, and each sku (its tags joined by ",") with price and stock. */
public class CommodityTagSelectBean {
    private List<TagGroup> tagGroups;
    private List<Sku> listSku;

    public List<TagGroup> getTagGroups() { return tagGroups; }
    public void setTagGroups(List<TagGroup> tagGroups) { this.tagGroups = tagGroups; }
    public List<Sku> getListSku() { return listSku; }
    public void setListSku(List<Sku> listSku) { this.listSku = listSku; }

    /** A group of tags, one of which is chosen (颜色: 黑白, 蓝色). */
    public static class TagGroup {
        private String strTagGroupName;
        private List<String> tags;

        public String getStrTagGroupName() { return strTagGroupName; }
        public void setStrTagGroupName(String strTagGroupName) { this.strTagGroupName = strTagGroupName; }
        public List<String> getTags() { return tags; }
        public void setTags(List<String> tags) { this.tags = tags; }
    }

    /** One choice of tags with its price and stock. */
    public static class Sku {
        /**
         * The chosen tags are joined by ",". A tag that itself holds a comma cannot be told apart
         * from two tags.
         */
        private String strSku;
        /**
         * The price is a double, unlike the BigDecimal prices of the bill confirm page.
         */
        private double decPriceRMB;
        private int iStock;

        public String getStrSku() { return strSku; }
        public void setStrSku(String strSku) { this.strSku = strSku; }
        public double getDecPriceRMB() { return decPriceRMB; }
        public void setDecPriceRMB(double decPriceRMB) { this.decPriceRMB = decPriceRMB; }
        public int getiStock() { return iStock; }
        public void setiStock(int iStock) { this.iStock = iStock; }
    }
}
