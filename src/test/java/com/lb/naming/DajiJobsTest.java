/*
 * Drives the 大吉 button on the first tab. fillAndClick enters valid inputs and taps the button, and
 * openList then takes the ad option of the popup that appears and waits for NameList2Activity to
 * load. The tests check that the ad path lists only names scoring above 80 and stores the birth
 * string. They also check that collecting a card appends its key even when a longer collected key
 * begins with it, and that the unpaid upgrade path still lets a later tap build the popup.
 * Finally, they check the order in which missing inputs are reported.
 */
package com.lb.naming;

import com.lb.naming.activity.NameList2Activity;
import com.lb.naming.bean.MingZi;
import com.lb.naming.fragment.GetNameFragment;
import com.lb.naming.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    static void clickDj(GetNameFragment f) {
        // Zeroing currentTime makes the fragment treat its previous tap as long past, so repeated
        // calls within one test are not dropped as a double tap.
        f.currentTime = 0;
        Launch.click(f.iv_get_dj);
    }

    /** Valid inputs (李, boy, one character, 2020-03-04 9时) and a click on 大吉名字. */
    static GetNameFragment fillAndClick(MainActivity main) {
        GetNameFragment f = main.getNameFragment;
        f.et_fname.setText("李");
        f.radio_gg.performClick();
        f.radio_dsz_1.performClick();
        // pickDate sets the wheels to items 2020 - 1901 = 119, 3 - 1 = 2, 4 - 1 = 3 and hour 9.
        // The stored birth string checked below is therefore "2020.03.04.9": month and day are
        // zero-padded, the hour is not.
        Launch.pickDate(f.tv_date, 2020, 3, 4, 9);
        clickDj(f);
        return f;
    }

    /** From the main screen through the ad path to the loaded 大吉 list. */
    static NameList2Activity openList(MainActivity main) throws InterruptedException {
        fillAndClick(main);
        // syt_feedback is the popup's ad option; the assertion in the first test shows the layer
        // no longer reports b() afterwards.
        Launch.click(main, R.id.syt_feedback);
        NameList2Activity list = Launch.start(main, NameList2Activity.class);
        // The list counts as ready only when its loader has set overthread and the recycler has
        // laid out at least one card. await stops after 200 rounds, so a slow load fails the
        // assertions instead of hanging.
        Launch.await(() -> list.overthread && list.rc_vertical_list.getChildCount() > 0);
        return list;
    }

    @Test
    public void adPathListsOnlyNamesAbove80() throws Exception {
        MainActivity main = Launch.toMain();
        NameList2Activity list = openList(main);
        assertFalse(main.getNameFragment.adAnyLayer.b());
        assertEquals("2020.03.04.9", PreferenceUtil.getString("birth", ""));
        assertFalse(list.danjiM.isEmpty() || list.nodajiM2.isEmpty());
        // Both pools are checked card by card; the message names the offending name and score if
        // any is 80 or below.
        for (List<MingZi> pool : Arrays.asList(list.nodajiM, list.nodajiM2)) {
            for (MingZi m : pool) {
                assertTrue(m.getName() + " " + m.getScore(), m.getScore() > 80);
            }
        }
        List<String> texts = Launch.texts(list.rc_vertical_list);
        // The first card's texts are the surname joined to the first name in danjiM, followed by
        // its rating line.
        assertEquals("李" + list.danjiM.get(0).getName(), texts.get(0));
        assertTrue(texts.toString(), texts.get(1).startsWith("大吉·"));

        // A longer name that starts with this card's name is already collected.
        String key = "李_" + list.danjiM.get(0).getName();
        // The stored key "李_X浩、" begins with this card's key "李_X". The click must still treat the
        // card as uncollected and append "李_X、", so both entries end up in the string separated by
        // 、.
        PreferenceUtil.put("collect", key + "浩、");
        Launch.click(list.rc_vertical_list.getChildAt(0).findViewById(R.id.cl_2));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(key + "浩、" + key + "、", PreferenceUtil.getString("collect", ""));
    }

    @Test
    public void upgradePathStaysUnpaid() {
        MainActivity main = Launch.toMain();
        GetNameFragment f = fillAndClick(main);
        Launch.upgradeUnpaid(main);
        main.findViewById(R.id.iv_pro_close).performClick();
        // After the unpaid upgrade and closing its popup, a new tap builds the ad layer again, for
        // which b() is true.
        clickDj(f);
        assertTrue(f.adAnyLayer.b());
    }

    @Test
    public void inputChecksAndUnknownSurname() {
        MainActivity main = Launch.toMain();
        GetNameFragment f = main.getNameFragment;
        // Checks run in the order sex, surname, date, then one or two characters. The surname 龘
        // passes the surname check and fails only once every input is present, ending in the error
        // popup with no ad layer and no started screen.
        clickDj(f);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        f.radio_gg.performClick();
        clickDj(f);
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast());
        f.et_fname.setText("龘");
        clickDj(f);
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        Launch.pickDate(f.tv_date, 2020, 3, 4, 9);
        clickDj(f);
        assertEquals("请选择单双字", ShadowToast.getTextOfLatestToast());
        f.radio_dsz_2.performClick();
        clickDj(f);
        assertNotNull(main.findViewById(R.id.iv_error_close));
        assertNull(f.adAnyLayer);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
