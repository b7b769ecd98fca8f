package com.lb.naming.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lb.naming.R;
import com.lb.naming.base.BaseActivity;
import com.lb.naming.util.CommonUtil;
import com.lky.toucheffectsmodule.factory.TouchEffectsFactory;

public class AboutNoticeActivity extends BaseActivity {
    @BindView(R.id.tv_company_name)
    public TextView tv_company_name;
    @BindView(R.id.iv_11)
    public ImageView iv_11;

    @Override
    public int getLayout() {
        return R.layout.activity_about_notice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the touch effects are set up ahead of anything the base
        // class does in onCreate.
        TouchEffectsFactory.initTouchEffects(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_company_name.setText("Copyright © " + CommonUtil.getAppCompany());
        setBottomImageView();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    //底部平铺图片
    public void setBottomImageView() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Stays -1 if the status_bar_height dimension is missing, which takes one pixel off the
        // height instead of adding the bar.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Unlike AboutActivity, this expects iv_11's parent to be a ConstraintLayout; any other
        // parent makes the cast throw.
        ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) iv_11.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Adds 200 px to each side and uses the larger value for both, giving a square that
        // overflows the screen in both directions.
        int width = dm.widthPixels + 200;
        int height = dm.heightPixels + statusBarHeight + 200;
        Log.e("saasda", statusBarHeight + "");
        if (width > height) {
            mParams.width = width;
            mParams.height = width;
        } else {
            mParams.width = height;
            mParams.height = height;
        }
        iv_11.setLayoutParams(mParams);
    }

}
