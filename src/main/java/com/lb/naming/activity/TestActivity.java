/*
 * Shows the activity_test layout, with no further setup in initView.
 */
package com.lb.naming.activity;

import android.os.Bundle;

import com.lb.naming.R;
import com.lb.naming.base.BaseActivity;

public class TestActivity extends BaseActivity {


    public int oldY = 0,nowY =0;


    @Override
    public int getLayout() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
