/*
 * Lets the user pick push tags from a grid built from a JSON string resource, starting from the
 * tags PushUtil already stores. Tapping a cell hands its menu name to the adapter, and the counter
 * is recomputed from the adapter's selection. The finish button saves and applies that selection,
 * then returns it to the caller as a comma-joined SUBSCRIPTION extra. onDestroy clears the
 * first-run flags and opens the home view when no MainActivity exists.
 */
package com.miremex.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.FirstTimeUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.push.PushUtil;
import com.miremex.library.AppManager;
import com.miremex.library.DebugUtil;
import com.miremex.usercenter.adapter.PushSubAdapter;

import java.util.ArrayList;
import java.util.Set;

public class PushSubActivity extends BackBnBaseActivityV2 {

    private GridView gridView;
    private TextView selectCount_tv;
    private Button finish_bn;
    private ArrayList<PushSubModel> list;
    private PushSubAdapter adapter;
    private Set<String> pushtagSet;
    private PushUtil pushUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pushsub);
        // pushUtil and pushtagSet must be ready before initData, which passes the stored tags to
        // the adapter and counts them.
        pushUtil = new PushUtil(this);
        pushtagSet = pushUtil.getPushTagSet();
        setTitle("推送标签订阅");
        // Views are found first, because setListener and initData both use gridView,
        // selectCount_tv and finish_bn.
        initViewID();
        setListener();
        initData();
        setCanSwipeBack(false);
        // On first run the right button gets one label and otherwise another; either way
        // clickRightbn only finishes, without saving.
        if (pushUtil.isFirstTime())
        {
            setRightbnTitleAndImage("跳过", 0);
        } else {
            setRightbnTitleAndImage("返回", 0);
        }
        changeBarTheme(WHITE);
        // With swipe-back off and the bar's back button hidden, the bar's way out is the right
        // button.
        getBackbn().setVisibility(View.GONE);
    }

    /**
     * Shows a hint dialog whose callbacks are all empty, so closing it has no effect.
     */
    private void showTipsAlert() {
        UIHelper.showAlertDialog(this, "温馨提示", "点击图片即可选中推送标签", "", "好的", "", new UIHelper.OnAlertDialogClickListener() {
            @Override
            public void PositiveButtonClick() {

            }

            @Override
            public void NeutralButtonClick() {

            }

            @Override
            public void NegativeButtonClick() {

            }

            @Override
            public void Cancel() {

            }
        });
    }

    void initViewID() {
        gridView = (GridView) findViewById(R.id.gridview_pushsub);
        selectCount_tv = (TextView) findViewById(R.id.selectcount_tv_pushsub);
        finish_bn = (Button) findViewById(R.id.finish_bn_pushsub);
    }

    void initData() {
        String data = getApplicationContext().getResources().getString(R.string.pushtag_data);
        list = (ArrayList<PushSubModel>) JSON.parseArray(data, PushSubModel.class);
        adapter = new PushSubAdapter(this, list, pushtagSet);
        for (String s : pushtagSet) {
            DebugUtil.i("pushtagSet", "" + s);
        }
        DebugUtil.i("pushtagSet", "" + pushtagSet.size());
        gridView.setAdapter(adapter);
        // The counter shows selected over total; 3 stored tags and 12 items gives "3/12".
        selectCount_tv.setText(pushtagSet.size() + "/" + list.size());
    }

    void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes list directly, since the adapter was built on the same list.
                PushSubModel model = list.get(i);
                adapter.addTag(model.getMenuName());
                adapter.notifyDataSetChanged();
                // After a tap the selection lives in the adapter, so the count comes from
                // getSelectSet rather than pushtagSet.
                selectCount_tv.setText(adapter.getSelectSet().size() + "/" + list.size());
            }
        });
        finish_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Set<String> selectSet = adapter.getSelectSet();
                // The selection is stored with setTag and then applied. The toast uses the
                // application context because the activity finishes next.
                pushUtil.setTag(getApplicationContext(), adapter.getSelectSet());
                pushUtil.applyPushTag(adapter.getSelectSet());
                UIHelper.showToast(getApplicationContext(), "订阅成功！");
                StringBuffer buffer = new StringBuffer();
                // Only items after the first get a comma prefix, so {a, b, c} joins to "a,b,c". An
                // empty set gives "", and the order follows the set's iteration.
                if (selectSet != null) {
                    int i = 0;
                    for (String selecet : selectSet) {
                        if (i == 0) {
                            buffer.append(selecet);
                        } else {
                            buffer.append("," + selecet);
                        }
                        i++;
                    }
                }
                String subscription = buffer.toString();
                // The result goes back on the launching intent itself, with RESULT_OK; the right
                // button returns no result.
                Intent intent = getIntent();
                intent.putExtra("SUBSCRIPTION", subscription);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        finish();
    }

    //第一次回到主页时

    @Override
    protected void onDestroy() {
        // Runs on every way of closing, so both first-run flags are cleared even after a skip. If
        // AppManager has no MainActivity, the home view is opened with argument 0.
        super.onDestroy();
        new FirstTimeUtil(getApplicationContext()).setIsFristTimeRun(false);
        pushUtil.setIsFirstTime(false);
        AppManager manager = AppManager.getAppManager();
        if (!manager.isActivityExist(MainActivity.class)) {
            UIHelper.gotoHomeView(this, 0);
        }
    }
}
