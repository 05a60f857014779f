package com.miremex.library.Interface;

/** Outcome of a query whose reply the caller reads itself; onQueryComplete comes first. */
public interface StringDataListener {
    void onQuerySuccess(String result);

    void onQueryEmpty();

    void onQueryTimeout();

    /**
     * UserMessageReadStatusUpdateNetData calls this after the outcome callback.
     */
    void onQueryComplete();
}
