package com.miremex.common.bean.infodetail;

import java.io.Serializable;

/**
 * The item of a detail page in the older form that the consult screen and content helper take.
 */
public class InfoDetailModel implements Serializable {
    /**
     * This holds InfoDataResult, which is Serializable, so this class can be serialized with it.
     */
    private InfoDetailModelV32.InfoData.InfoDataResult infoDataResult;

    public InfoDetailModelV32.InfoData.InfoDataResult getInfoDataResult() { return infoDataResult; }
    public void setInfoDataResult(InfoDetailModelV32.InfoData.InfoDataResult infoDataResult) { this.infoDataResult = infoDataResult; }
    /**
     * Both getters read through infoDataResult and throw NullPointerException if it has not been
     * set.
     */
    public int getInfoID() { return infoDataResult.getiInfoID(); }
    /** Category urls of the item, comma separated. */
    public String getCatUrl() { return infoDataResult.getStrCatUrl(); }
}
