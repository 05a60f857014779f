/*
 * Hosts a fragment listing brand exclusives under a title bar with a share button. onCreate takes
 * the title from the intent's title extra, using a fixed default when that is missing or empty,
 * then adds a new fragment to the content container. clickRightbn builds the share text from that
 * title and shows a share popup anchored to the right button.
 */
package com.miremex.commodity.home.brandexclusive;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.share.SharePopV2;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BrandExclusiveWithInfoActivity extends BackBnBaseActivityV2 {

    SharePopV2 sharePop;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_brandexclusivewithinfo);

        changeBarTheme(WHITE);
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)){
            title = "所有专场";
        }
        setTitle(title);
        setRightbnImage(R.drawable.listitem_share);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BrandExclusiveWithInfoFragment fragment = new BrandExclusiveWithInfoFragment();
        transaction.add(R.id.content_layout_brandexclusivewithinfo,fragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // change is then left out of that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();

        String title, text, targetUrl;

        targetUrl = "http://m.shop.example/BrandExclusive";
        // this.title is the activity's field holding the page title, because the local title
        // declared above shadows it.
        text = "好物购-海外真货等你来淘！" + this.title + "汇总";
        title = "好物购-海外真货等你来淘！";
        // The popup is built once, with the link, text and title of the first click; later clicks
        // only update its circle content before showing it again.
        if (sharePop == null){
            sharePop = new SharePopV2(this,targetUrl,text,title, R.drawable.icon136);
        }
        sharePop.setCircleContent(text);

        sharePop.showAtLocation(getRightbn_iv(),Gravity.BOTTOM,0,0);
        sharePop.setShareCallBack(new SharePopV2.ShareCallBack() {
            @Override
            public void onSuccess(SHARE_MEDIA platform) {

            }

            @Override
            public void onFail(SHARE_MEDIA platform) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });
    }


}
