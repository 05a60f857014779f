package com.miremex.common.inter;

/** Told when an order-logistics row asks for the order detail or its logistics. */
public interface OnOrderLogisticHelperClickListener {
    void onOrderDetailBtnClick(int orderID);

    /**
     * Only the logistics call also gets the quantity.
     */
    void onOrderLogisticBtnClick(int orderID, int quantity);
}
