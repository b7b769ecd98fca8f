/*
 * Robolectric tests walk the name detail screen the way a user reaches it. Launch.toMain starts
 * the app, DajiJobsTest.openList opens the 大吉 list, and openDetail taps the first card and takes
 * the NameDetailActivity that tap started. Each test then reads the activity's public fields and
 * views directly, switching tabs with tab, which also checks that the chosen section became
 * visible. Collecting writes the "collect" preference, and the list shows it only after it is
 * resumed, so the order of click, finish and resume matters. One test swaps PayUtil for a shadow
 * that pays at once, and the last draws the custom name views on an off-screen bitmap.
 */
package com.lb.naming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.lb.naming.activity.NameDetailActivity;
import com.lb.naming.activity.NameList2Activity;
import com.lb.naming.application.App;
import com.lb.naming.bean.MingZi;
import com.lb.naming.fragment.ExNameFragment;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.LunarManager;
import com.lb.naming.util.PreferenceUtil;
import com.lb.naming.view.PWHTextView;
import com.lb.naming.view.PWHTextView2;
import com.lb.naming.view.PWProTextView;
import com.lb.naming.view.PWTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Name detail, opened from a card of the 大吉 list. */
@RunWith(RobolectricTestRunner.class)
public class NameDetailJobsTest {

    /**
     * The click has to come before Launch.start, which returns the detail activity started from
     * list. The list must already have laid out a row, or getChildAt(0) is null and findViewById
     * throws.
     */
    static NameDetailActivity openDetail(NameList2Activity list) {
        Launch.click(list.rc_vertical_list.getChildAt(0).findViewById(R.id.cl_name_get_2));
        return Launch.start(list, NameDetailActivity.class);
    }

    /**
     * The cast is unchecked, so id must name a TextView in d; an id that is missing throws
     * NullPointerException.
     */
    static String text(NameDetailActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Checking visibility right after the click means each later assertion in a test runs against
     * the tab it has just chosen.
     */
    static void tab(NameDetailActivity d, int id, View section) {
        Launch.click(d, id);
        assertEquals(View.VISIBLE, section.getVisibility());
    }

    @Test
    public void showsNameAndFourTabs() throws Exception {
        NameDetailActivity d = openDetail(DajiJobsTest.openList(Launch.toMain()));
        MingZi mz = d.mz;
        // The shown name is the surname 李 followed by the given name, and PY holds one pinyin
        // entry per character, so a two-character given name gives three entries.
        assertEquals("李" + mz.getName(), d.pwhtv_name.name);
        assertEquals(d.pwhtv_name.name.length(), d.pwhtv_name.PY.size());
        assertEquals("大吉·" + mz.getScore() + "分", d.tv_jixiong.getText().toString());

        // The 八字 tab is expected to show 2020年3月4日9点, so the test converts the same solar date and
        // hour itself and compares the lunar year and the pillars.
        LunarManager.LunarCalendar lc = new LunarManager().solar2lunar(2020, 3, 4, 9);
        tab(d, R.id.radio2, d.ll_bzml);
        assertEquals("2020年3月4日9点", text(d, R.id.syt_rq));
        assertTrue(text(d, R.id.syt_lrq).startsWith(lc.getlYear()));
        // Indexes 0 and 3 of getEights are the first and fourth pillars, which are joined here to
        // match syt_2_1 followed by syt_2_4.
        assertEquals(lc.getEights()[0] + lc.getEights()[3], text(d, R.id.syt_2_1) + text(d, R.id.syt_2_4));
        assertEquals(d.radarview.titles.get(0), d.tv_water.getText().toString());
        // The first radar title is also the tv_water text. It is the first data value cut to an
        // int with % appended, so 25.7 is expected as 25%.
        assertEquals(d.radarview.data.get(0).intValue() + "%", d.radarview.titles.get(0));

        tab(d, R.id.radio1, d.ll_zhfx);
        // ll_mzjx holds one child per given-name character.
        assertEquals(mz.getName().length(), d.ll_mzjx.getChildCount());
        assertTrue(Launch.texts(d.ll_mzyl).get(0).contains("声调为"));

        tab(d, R.id.radio4, d.ll_wgsl);
        int[] wg = mz.getWg();
        assertEquals("天格 " + wg[0], text(d, R.id.syt_tg));
        TextView tg = d.findViewById(R.id.syt_t_tg);
        // (wg[0] - 1) % 80 folds the grid number onto the wuge rows, so 天格 5 reads row 4 and 81
        // wraps back to row 0. Column 0 of that row follows the number in the text.
        assertEquals("天格：" + wg[0] + " " + DictionaryUtil.wuge[(wg[0] - 1) % 80][0], tg.getText().toString());
        assertNotNull(tg.getCompoundDrawables()[0]);

        tab(d, R.id.radio3, d.ll_sxxj);
        assertEquals("生肖：" + lc.getZodiac(), d.tv_sx_sx.getText().toString());
        // The zodiac's position in the twelve-animal string picks the shengxiao row, with 鼠 at 0
        // and 猪 at 11, and column 3 of that row must match tv_sxxy.
        assertEquals(DictionaryUtil.shengxiao["鼠牛虎兔龙蛇马羊猴鸡狗猪".indexOf(lc.getZodiac())][3], d.tv_sxxy.getText().toString());
        assertNotNull(d.iv_sx.getDrawable());
    }

    @Test
    public void collectShareBackAndSwipeBack() throws Exception {
        NameList2Activity list = DajiJobsTest.openList(Launch.toMain());
        NameDetailActivity d = openDetail(list);
        Launch.click(d, R.id.iv_detail_love);
        // Collect entries are surname_name followed by 、. From an empty store, one collect of name
        // X leaves exactly 李_X、.
        assertEquals("李_" + d.mz.getName() + "、", PreferenceUtil.getString("collect", ""));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getInstance().updateCollect);

        Launch.click(d, R.id.iv_detail_share);
        // Sharing starts a chooser intent rather than a target activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(d).getNextStartedActivity().getAction());

        // Back finishes the detail with result code 101, the same code the swipe-back at the end
        // is expected to set.
        d.findViewById(R.id.iv_detail_back).performClick();
        assertTrue(d.isFinishing());
        assertEquals(101, shadowOf(d).getResultCode());
        // The list is resumed by hand and then idled, so that it re-reads collect and labels the
        // card 已收藏.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        Launch.idle(0);
        assertTrue(Launch.texts(list.rc_vertical_list).contains("已收藏"));

        NameDetailActivity again = openDetail(list);
        again.findViewById(R.id.iv_detail_love).performClick();
        // A second detail of the same card toggles the entry off. The store held only this entry,
        // so the preference ends empty.
        assertEquals("", PreferenceUtil.getString("collect", ""));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        again.getSwipeBackLayout().scrollToFinishActivity();
        assertTrue(again.isFinishing());
        assertEquals(101, shadowOf(again).getResultCode());
    }

    @Test
    public void zodiacTabFlagsOnlyTheClashingAnimals() {
        // 2022 is a 虎 year: 申 and 巳 clash, so 猴 and 蛇 are avoided; 骏 (radical 马) is not.
        MainActivity main = Launch.toMain();
        // The surname, given name, sex and birth moment are entered in ExNameFragment before iv_ex
        // is pressed. A further click on syt_feedback in main then starts the detail screen.
        ExNameFragment ex = ExNameJobsTest.tab(main);
        ex.radio_gg.performClick();
        ex.et_fname.setText("李");
        ex.et_name.setText("骏");
        Launch.pickDate(ex.tv_date, 2022, 3, 4, 9);
        Launch.click(ex.iv_ex);
        Launch.click(main, R.id.syt_feedback);
        NameDetailActivity d = Launch.start(main, NameDetailActivity.class);
        tab(d, R.id.radio3, d.ll_sxxj);
        assertEquals("生肖：虎", d.tv_sx_sx.getText().toString());
        assertEquals("【骏】不是生肖忌用字，可放心使用", Launch.texts(d.ll_sxjy).get(0));
    }

    /** Billing that takes the payment, for the one test below. */
    @Implements(PayUtil.class)
    public static class PaidPayUtil {
        /**
         * While the shadow is configured, Robolectric routes PayUtil.pay here. onSuccess runs
         * before pay returns, so the whole paid path completes inside the buy click.
         */
        @Implementation
        public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
            result.onSuccess();
        }
    }

    /**
     * The library package has to be instrumented, otherwise the shadow cannot replace its PayUtil.
     */
    @Test
    @Config(shadows = PaidPayUtil.class, instrumentedPackages = "com.bafenyi.zh.bafenyipaylib")
    public void paidUpgradeClosesThePurchasePopupAndShowsSuccess() throws Exception {
        NameDetailActivity d = openDetail(DajiJobsTest.openList(Launch.toMain()));
        // csl_detail_dj and then syt_score lead to btn_pro_buy. After payment the pro flag is
        // stored, syt_start exists and the csl_detail_dj banner is GONE.
        Launch.click(d, R.id.csl_detail_dj);
        d.findViewById(R.id.syt_score).performClick();
        Launch.click(d, R.id.btn_pro_buy);
        assertTrue(PreferenceUtil.getBoolean("pro", false));
        assertFalse(d.al.b());
        assertNotNull(d.findViewById(R.id.syt_start));
        assertEquals(View.GONE, d.csl_detail_dj.getVisibility());
    }

    @Test
    public void nameViewsDrawTheDefaultNameFromAnyConstructor() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The five views are built without attributes, so each falls back to its default name.
        View[] views = {new PWHTextView2(c), new PWHTextView2(c, null, 0), new PWHTextView(c, null, 0), new PWTextView(c), new PWProTextView(c)};
        for (View v : views) {
            v.layout(0, 0, 600, 300);
            Canvas canvas = new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888));
            v.draw(canvas);
            // Drawing twice checks that a second pass does not add to PY. If each draw appended
            // entries, the size check below would fail.
            v.draw(canvas);
            // PY is read by reflection because the five classes share no declared type that has
            // it, and the simple class name is the failure message. Size 3 is one pinyin entry per
            // character of the default name.
            assertEquals(v.getClass().getSimpleName(), 3, ((List<?>) v.getClass().getField("PY").get(v)).size());
        }
    }
}
