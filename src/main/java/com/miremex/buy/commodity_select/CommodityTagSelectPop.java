/*
 * Popup where the user picks one tag in each tag group and a quantity. chosen holds the picked tag
 * per group. chosenSku joins them with commas and looks the result up in the bean's sku list.
 * Every tag tap and quantity change runs setQuantity, which redraws the price and stock for the
 * current match. Confirm passes the sku on only when every group is chosen and stock covers the
 * quantity.
 */
package com.miremex.buy.commodity_select;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.bean.buying.commodity.CommodityTagSelectBean;
import com.miremex.common.util.UIHelper;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The sku picker: one row of tags per tag group, the quantity, and the confirm button (加入购物车
 * or 立即购买). Confirm hands the chosen sku and quantity to the OnConfirmListener.
 */
public class CommodityTagSelectPop extends PopupWindow {
    private final Activity activity;
    private final CommodityTagSelectBean bean;
    /**
     * One slot per tag group, indexed like bean.getTagGroups(); a slot is null until a tag in that
     * group is tapped.
     */
    private final String[] chosen;
    private final TextView priceTv, quantityTv;
    /**
     * Never below 1; setQuantity enforces this.
     */
    private int quantity = 1;

    public CommodityTagSelectPop(Activity activity, CommodityTagSelectBean bean, boolean isAddCart, final OnConfirmListener listener) {
        // The focusable flag lets the popup take touches and key input while shown.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_commodity_tag_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.bean = bean;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        View v = getContentView();
        priceTv = (TextView) v.findViewById(R.id.tv_tag_price);
        quantityTv = (TextView) v.findViewById(R.id.tv_tag_quantity);
        List<CommodityTagSelectBean.TagGroup> groups = bean.getTagGroups();
        // A null group list gives zero slots, so no rows are built.
        chosen = new String[groups == null ? 0 : groups.size()];
        LinearLayout container = (LinearLayout) v.findViewById(R.id.container_tag_groups);
        // Each group gets a name label followed by its own horizontal row, so tag taps only
        // restyle tags within that group.
        for (int g = 0; g < chosen.length; g++) {
            TextView name = new TextView(activity);
            name.setText(groups.get(g).getStrTagGroupName());
            container.addView(name);
            LinearLayout row = new LinearLayout(activity);
            container.addView(row);
            for (String tag : groups.get(g).getTags()) {
                addTag(row, g, tag);
            }
        }
        v.findViewById(R.id.btn_tag_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                setQuantity(quantity - 1);
            }
        });
        v.findViewById(R.id.btn_tag_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                setQuantity(quantity + 1);
            }
        });
        TextView confirm = (TextView) v.findViewById(R.id.btn_tag_confirm);
        confirm.setText(isAddCart ? "加入购物车" : "立即购买");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                CommodityTagSelectBean.Sku sku = chosenSku();
                // Checked in order: incomplete or unmatched choice first, then stock against the
                // quantity. The listener is called only when both checks pass.
                if (sku == null) {
                    UIHelper.showToast(activity, "请选择规格");
                } else if (sku.getiStock() < quantity) {
                    UIHelper.showToast(activity, "库存不足");
                } else {
                    listener.onConfirm(sku.getStrSku(), quantity);
                }
            }
        });
        // Draws the initial quantity and the "请选择规格" prompt.
        setQuantity(1);
    }

    private void addTag(final LinearLayout row, final int group, final String tag) {
        TextView tv = new TextView(activity);
        tv.setText(tag);
        // Converts 8dp to pixels. At density 2 this gives 16px horizontal and 8px vertical
        // padding.
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                // Records the tag for this group, then highlights only the tapped view in its row.
                chosen[group] = tag;
                for (int i = 0; i < row.getChildCount(); i++) {
                    row.getChildAt(i).setBackgroundColor(row.getChildAt(i) == b ? activity.getResources().getColor(R.color.barcolor) : 0);
                    ((TextView) row.getChildAt(i)).setTextColor(row.getChildAt(i) == b ? Color.WHITE : Color.GRAY);
                }
                // Reapplies the same quantity just to refresh the price line for the new choice.
                setQuantity(quantity);
            }
        });
        row.addView(tv);
    }

    private void setQuantity(int n) {
        // Clamps the value, so the minus button at 1 leaves it at 1. No upper bound is applied
        // here; stock is checked on confirm.
        quantity = Math.max(1, n);
        quantityTv.setText(String.valueOf(quantity));
        CommodityTagSelectBean.Sku sku = chosenSku();
        // Shows the price with two decimals, then either the stock count or "已售罄" when stock is 0
        // or less.
        priceTv.setText(sku == null ? "请选择规格" : "￥" + new DecimalFormat("0.00").format(sku.getDecPriceRMB())
                + (sku.getiStock() > 0 ? "  库存" + sku.getiStock() + "件" : "  已售罄"));
    }

    /** The sku of the chosen tags, or null while a group has no choice. */
    private CommodityTagSelectBean.Sku chosenSku() {
        // Choosing "a" then "b" in two groups gives the key "a,b". It must equal a sku's strSku
        // exactly, with the groups in list order.
        for (String c : chosen) {
            if (c == null) {
                return null;
            }
        }
        String key = TextUtils.join(",", chosen);
        for (CommodityTagSelectBean.Sku sku : bean.getListSku()) {
            if (key.equals(sku.getStrSku())) {
                return sku;
            }
        }
        return null;
    }

    /** Told of the sku (tags joined by ",") and quantity chosen. */
    public interface OnConfirmListener {
        void onConfirm(String strSku, int quantity);
    }

    public interface CommodityTagSelectViewListenter {
        void onPrepareShow();

        void onShow();

        void onHide();

        void onAddCartSuccess();

        void toBillConfirm(String skuToAdd);
    }
}
