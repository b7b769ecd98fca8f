/*
 * Shows the activity_test2 layout, and the activity closes when its back image is tapped.
 */
package com.lb.naming.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.lb.naming.R;
import com.lb.naming.base.BaseActivity;
import com.lky.toucheffectsmodule.factory.TouchEffectsFactory;

import java.util.Timer;

public class Test2Activity extends BaseActivity {

    @BindView(R.id.iv_collect_back)
    public ImageView iv_collect_back;


    public Timer timer;
    public float screenWidth;
    public DisplayMetrics metrics;
    public TranslateAnimation anim1;
    public int length=0;
    public boolean isback=false;
    public float nowX,nowY;
    public float nextX,nextY;

    @Override
    public int getLayout() {
        return R.layout.activity_test2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in RecordNameActivity, touch effects are set up before super.onCreate runs its base
        // setup.
        TouchEffectsFactory.initTouchEffects(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back image is bound by then, so the listener can be attached directly.
        iv_collect_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
