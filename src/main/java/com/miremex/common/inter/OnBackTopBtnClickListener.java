package com.miremex.common.inter;

/** Told when the back-to-top button is tapped. */
public interface OnBackTopBtnClickListener {
    /**
     * There is no argument; the implementer decides what to scroll back.
     */
    void onBackTopBtnClick();
}
