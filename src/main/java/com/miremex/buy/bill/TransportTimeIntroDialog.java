/*
 * Shows a title-less dialog with a transparent window background and a fixed notice about delivery
 * times, with the service account name highlighted in red, and closes it from the close button.
 */
package com.miremex.buy.bill;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.util.StringColorUtil;

public class TransportTimeIntroDialog extends DialogFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be requested before the content view is added; otherwise a title bar would take
        // space above the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置window的透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_transport_time_intro, container);
        View btnClose = view.findViewById(R.id.btn_close);
        TextView tv = (TextView) view.findViewById(R.id.tv);

        String s = "由于各个国家不同商城发货时间的变动、海关清关时间的不可控、以及重大节假日或者促销活动等因素影响，最终到货时间应以实际运输情况为准。\n" +
                "\n" +
                "若您长时期未收到购买的宝贝，请添加乐淘淘专用微信服务号具体咨询：examplebuy\n" +
                "\n" +
                "感谢您对乐淘淘海外购一直以来的关注和支持，祝您购物愉快！";
        // Colors the "examplebuy" part of s with the byb_primary_red color resource; getActivity()
        // is non-null here because the fragment is attached while its view is created.
        StringColorUtil scu = new StringColorUtil(getActivity(), s, "examplebuy", R.color.byb_primary_red).fillColor();
        tv.setText(scu.getResult());

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also removes the fragment from its fragment manager.
                dismiss();
            }
        });

        return view;
    }

}
