/*
 * Shows the fixed page from activity_contact_us; the back icon closes it.
 */
package com.lb.naming.activity;

import android.os.Bundle;
import android.view.View;

import com.lb.naming.R;
import com.lb.naming.base.BaseActivity;

/**
 * 联系我们: a static page whose only control is the back button.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // finish() returns to whichever screen opened this one.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
