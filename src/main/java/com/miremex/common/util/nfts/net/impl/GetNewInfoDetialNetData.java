/*
 * Fetches the detail of one info item as an InfoDetailModelV32. getData(int) puts the ID into
 * params under iInfoID, then calls the inherited no-argument getData to send it.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetNewInfoDetialNetData extends BaseBeanNet<InfoDetailModelV32> {


    public GetNewInfoDetialNetData(Context mContext) {
        super(mContext, InfoDetailModelV32.class);
    }

    public void getData(int iInfoID){
        NftsRequestParams params = new NftsRequestParams();
        params.add("iInfoID", iInfoID);
        setParams(params);
        getData();
    }

    @Override
    protected String getApi() {
        return "GetNewInfoDetial";
    }

}
