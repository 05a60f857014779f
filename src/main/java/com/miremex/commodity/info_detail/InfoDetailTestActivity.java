/*
 * Hosts a new InfoDetailV4SecondPage in the R.id.main container in one committed transaction; no
 * info id is passed, so the page keeps 0.
 */
package com.miremex.commodity.info_detail;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;

public class InfoDetailTestActivity extends BackBnBaseActivityV2 {
    InfoDetailV4SecondPage fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail_test);
        fragment=new InfoDetailV4SecondPage();
        initView();

    }

    private void initView() {
        getSupportFragmentManager().beginTransaction().add(R.id.main,fragment).show(fragment).commit();
    }
}
