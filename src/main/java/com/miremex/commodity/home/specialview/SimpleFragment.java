/*
 * Shows a single centred TextView holding whatever text was set before the view was created.
 */
package com.miremex.commodity.home.specialview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A page that shows one line of text.
 */
public class SimpleFragment extends Fragment {
    private String text;

    /**
     * Read only in onCreateView, so calling this after the view exists doesn't change what is
     * shown.
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tv = new TextView(getActivity());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }
}
