package com.lb.naming;

import android.app.Dialog;
import android.view.View;

import com.lb.naming.activity.NameList2Activity;
import com.lb.naming.bean.MingZi;
import com.lb.naming.fragment.GetNameFragment;
import com.lb.naming.util.PreferenceUtil;
import com.lb.naming.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 大吉 names: GetNameFragment's iv_get_dj, the ad-or-upgrade popup and NameList2Activity. */
@RunWith(RobolectricTestRunner.class)
public class DajiJobsTest {

    /** Picks 2020-03-04 9时 on the birth picker that the given date view opens. */
    static void birth(View tvDate) {
        tvDate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.wv_1, R.id.wv_2, R.id.wv_3, R.id.wv_4};
        int[] items = {2020 - 1901, 2, 3, 9};
        for (int i = 0; i < 4; i++) {
            ((WheelView) dialog.findViewById(ids[i])).setCurrentItem(items[i]);
        }
        Launch.clickInDialog(R.id.tv_complete);
    }

    static void clickDj(GetNameFragment f) {
        f.currentTime = 0;
        f.iv_get_dj.performClick();
        Launch.idle(0);
    }

    /** Valid inputs (李, boy, one character, 2020-03-04 9时) and a click on 大吉名字. */
    static GetNameFragment fillAndClick(MainActivity main) {
        GetNameFragment f = main.getNameFragment;
        f.et_fname.setText("李");
        f.radio_gg.performClick();
        f.radio_dsz_1.performClick();
        birth(f.tv_date);
        clickDj(f);
        return f;
    }

    /** From the main screen through the ad path to the loaded 大吉 list. */
    static NameList2Activity openList(MainActivity main) throws InterruptedException {
        fillAndClick(main);
        main.findViewById(R.id.syt_feedback).performClick();
        Launch.idle(0);
        NameList2Activity list = Launch.start(main, NameList2Activity.class);
        for (int i = 0; i < 200 && !(list.overthread && list.rc_vertical_list.getChildCount() > 0); i++) {
            Launch.idle(0);
            Thread.sleep(50);
        }
        Launch.idle(0);
        return list;
    }

    @Test
    public void adPathListsOnlyNamesAbove80() throws Exception {
        MainActivity main = Launch.toMain();
        NameList2Activity list = openList(main);
        assertFalse(main.getNameFragment.adAnyLayer.b());
        assertEquals("2020.03.04.9", PreferenceUtil.getString("birth", ""));
        assertFalse(list.danjiM.isEmpty() || list.nodajiM2.isEmpty());
        for (List<MingZi> pool : Arrays.asList(list.nodajiM, list.nodajiM2)) {
            for (MingZi m : pool) {
                assertTrue(m.getName() + " " + m.getSorce(), m.getSorce() > 80);
            }
        }
        List<String> texts = Launch.texts(list.rc_vertical_list);
        assertEquals("李" + list.danjiM.get(0).getName(), texts.get(0));
        assertTrue(texts.toString(), texts.get(1).startsWith("大吉·"));
    }

    @Test
    public void upgradePathStaysUnpaid() {
        MainActivity main = Launch.toMain();
        GetNameFragment f = fillAndClick(main);
        main.findViewById(R.id.syt_score).performClick();
        main.findViewById(R.id.btn_pro_buy).performClick();
        Launch.idle(0);
        assertFalse(PreferenceUtil.getBoolean("pro", false));
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.iv_pro_close).performClick();
        clickDj(f);
        assertTrue(f.adAnyLayer.b());
    }

    @Test
    public void inputChecksAndUnknownSurname() {
        MainActivity main = Launch.toMain();
        GetNameFragment f = main.getNameFragment;
        clickDj(f);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        f.radio_gg.performClick();
        clickDj(f);
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast());
        f.et_fname.setText("龘");
        clickDj(f);
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        birth(f.tv_date);
        clickDj(f);
        assertEquals("请选择单双字", ShadowToast.getTextOfLatestToast());
        f.radio_dsz_2.performClick();
        clickDj(f);
        assertNotNull(main.findViewById(R.id.iv_error_close));
        assertNull(f.adAnyLayer);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
