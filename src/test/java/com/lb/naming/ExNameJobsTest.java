/*
 * Drives the name-test tab. tab switches to it; fill enters a girl's name with surname 李 and birth
 * 2020-03-04 9时 and presses the test button; test presses the button and compares the latest
 * toast. The ad path must open the detail screen for the full name with its scores and keep the
 * submitted inputs for the next launch, while a date picked without pressing is not kept. Missing
 * inputs are reported in the order sex, surname, name, birthday, and an unknown character shows
 * the error popup without building the ad layer.
 */
package com.lb.naming;

import android.view.View;

import com.lb.naming.activity.NameDetailActivity;
import com.lb.naming.fragment.ExNameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The name test: the second tab (ExNameFragment). */
@RunWith(RobolectricTestRunner.class)
public class ExNameJobsTest {

    static ExNameFragment tab(MainActivity main) {
        Launch.click(main, R.id.rl_item_2);
        return main.exNameFragment;
    }

    static void test(ExNameFragment ex, String toast) {
        Launch.click(ex.iv_ex);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static ExNameFragment fill(MainActivity main, String name) {
        ExNameFragment ex = tab(main);
        ex.radio_mm.performClick();
        ex.et_fname.setText("李");
        ex.et_name.setText(name);
        Launch.pickDate(ex.tv_date, 2020, 3, 4, 9);
        Launch.click(ex.iv_ex);
        return ex;
    }

    @Test
    public void adPathOpensDetailOfTheNameAndRemembersInputs() {
        MainActivity main = Launch.toMain();
        ExNameFragment ex = fill(main, "华");
        // syt_feedback takes the ad option of the popup that the test button showed.
        Launch.click(main, R.id.syt_feedback);
        assertFalse(ex.adAnyLayer.b());
        NameDetailActivity d = Launch.start(main, NameDetailActivity.class);
        // title_type 1 marks a detail opened from the name test; the collect heart is hidden for
        // it here.
        assertEquals(1, d.title_type);
        assertEquals("李华", d.pwhtv_name.name);
        // 李7 华6: 天 8, 人 13, 地 7, 总 13, 外 2 (凶, -8)
        assertArrayEquals(new int[]{8, 13, 7, 13, 2}, d.mz.getWg());
        assertEquals("大吉·92分", d.tv_jixiong.getText().toString());
        assertEquals(View.GONE, d.iv_detail_love.getVisibility());

        // A fresh launch restores the submitted inputs. The date view shows the zero-padded slash
        // form, while dateString keeps the dotted form with the unpadded hour and 时.
        ExNameFragment next = tab(Launch.toMain());
        assertEquals("李", next.et_fname.getText().toString());
        assertEquals("华", next.et_name.getText().toString());
        assertEquals("2020/03/04", next.tv_date.getText().toString());
        assertEquals("2020.03.04 9时", next.dateString);
        assertTrue(next.radio_mm.isChecked());

        // A date picked and not submitted is not remembered.
        Launch.pickDate(next.tv_date, 2021, 6, 7, 10);
        // Both the shown date and dateString come back as stored on the last submit, not as they
        // were when the wheels were left.
        ExNameFragment again = tab(Launch.toMain());
        assertEquals("2020/03/04", again.tv_date.getText().toString());
        assertEquals("2020.03.04 9时", again.dateString);
    }

    @Test
    public void missingFieldsToastInOrder() {
        ExNameFragment ex = tab(Launch.toMain());
        test(ex, "请选择性别");
        ex.radio_gg.performClick();
        test(ex, "请输入姓氏");
        ex.et_fname.setText("李");
        test(ex, "请输入名字");
        ex.et_name.setText("华");
        test(ex, "请选择生日");
        // No popup layer was built, because every press stopped at a missing field.
        assertNull(ex.adAnyLayer);
    }

    @Test
    public void unknownCharacterShowsErrorPopup() {
        MainActivity main = Launch.toMain();
        ExNameFragment ex = fill(main, "龘");
        // 龘 reaches the end of the checks and produces the error popup instead of the ad layer.
        assertNotNull(main.findViewById(R.id.iv_error_close));
        assertNull(ex.adAnyLayer);
    }

    @Test
    public void upgradePathStaysUnpaid() {
        MainActivity main = Launch.toMain();
        fill(main, "华");
        Launch.upgradeUnpaid(main);
        // The upgrade path leaves main.clickFragment at 1, the same number the tabs test gives
        // this tab's pager page.
        assertEquals(1, main.clickFragment);
    }
}
