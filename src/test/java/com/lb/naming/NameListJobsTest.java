/*
 * Robolectric tests for NameListActivity, started from the main form that GetNameJobsTest.fill
 * sets with a surname, sex and name length. Two background threads build the one- and
 * two-character lists, and await polls until overthread is set and a card is laid out; every test
 * awaits before it reads danjiM or shuangjiM. The row after the last name card is a 换一批 row, which
 * change presses to add five names, and the tests cover its free quota and the ad gate behind it.
 * keepBoyNames edits the dictionary database file the app reads to force a short list. Collect
 * state lives in the collect and collect1 preferences as 、-terminated surname_name entries.
 */
package com.lb.naming;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.lb.naming.activity.NameDetailActivity;
import com.lb.naming.activity.NameListActivity;
import com.lb.naming.bean.MingZi;
import com.lb.naming.util.DBManager;
import com.lb.naming.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Issue 7, jobs 2-4: the name list opened by the start button, its tabs and change quota, and
 * collecting and opening a card.
 */
@RunWith(RobolectricTestRunner.class)
public class NameListJobsTest {

    /** Waits (bounded) until both background lists are built and the first cards are laid out. */
    static NameListActivity await(NameListActivity list) throws InterruptedException {
        // If the bound runs out first, the assertTrue after the wait fails the test here rather
        // than at some later read of unbuilt lists.
        Launch.await(() -> list.overthread && list.rc_vertical_list.getChildCount() > 0);
        assertTrue(list.overthread);
        return list;
    }

    static NameListActivity open(String surname, int sexId, int countId) throws InterruptedException {
        // fill returns main with the form set, and the list is started from it and awaited.
        return await(Launch.start(GetNameJobsTest.fill(surname, sexId, countId), NameListActivity.class));
    }

    /** Leaves the dictionary only the given one-character boy names. */
    static void keepBoyNames(String... names) {
        // The handle from openDatabase only gives the database path. It is closed, and the same
        // path is reopened read-write so the test edits the file the app will read.
        SQLiteDatabase copied = DBManager.openDatabase(RuntimeEnvironment.getApplication());
        copied.close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copied.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // There are three placeholders, so exactly three names are expected. Only one-character
        // boy rows are deleted; two-character names and girl names stay.
        db.delete("mingzi", "count=1 and sex=0 and name not in (?,?,?)", names);
        db.close();
    }

    private static String names(List<MingZi> shown) {
        // Given names are joined with no separator, for example 钧, 铭, 铮 gives 钧铭铮.
        StringBuilder names = new StringBuilder();
        for (MingZi mz : shown) {
            names.append(mz.getName());
        }
        return names.toString();
    }

    /** Checks every shown name has the sex and length asked for and a score line. */
    private static void assertShows(NameListActivity list, List<MingZi> names, String surname, int sex, int length) {
        // The empty check comes first so the loop below cannot pass on an empty list.
        assertFalse(names.isEmpty());
        for (MingZi mz : names) {
            assertEquals(sex, mz.getSex());
            assertEquals(length, mz.getName().length());
        }
        // Texts come in layout order: the top card's full name, then its score line, whose grade
        // may be 小, 中 or 大 吉. The line itself is the failure message.
        List<String> texts = Launch.texts(list.rc_vertical_list);
        assertEquals(surname + names.get(0).getName(), texts.get(0));
        assertTrue(texts.get(1), texts.get(1).matches("[小中大]吉·" + names.get(0).getScore() + "分"));
    }

    private static View row(NameListActivity list, int position) {
        // Scrolling and idling bind the row first; a position that is not bound would give a null
        // view holder.
        list.rc_vertical_list.scrollToPosition(position);
        Launch.idle(0);
        return list.rc_vertical_list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the 换一批 row at the end of the list and lets its two-second lock pass. */
    private static void change(NameListActivity list) {
        // The change row sits at adapter position danMZ.size(), one past the last name card. The
        // idle that follows is meant to outlast the two-second lock.
        row(list, list.mCardAdapterVertical.danMZ.size()).findViewById(R.id.cl_name_get_2).performClick();
        Launch.idle(3);
    }

    @Test
    public void nameListShowsScoredNamesAndSwitchesTabs() throws Exception {
        MainActivity main = GetNameJobsTest.fill("王", R.id.radio_gg, R.id.radio_dsz_1);
        NameListActivity list;
        // Holding DBManager's lock keeps both list threads waiting, so the two-character list is not ready.
        synchronized (DBManager.class) {
            // While the lock is held, the two-character tab is refused with a toast instead of
            // switching.
            list = Launch.start(main, NameListActivity.class);
            list.findViewById(R.id.ll_list_dou).performClick();
            assertEquals("双字加载中请稍后再试...", ShadowToast.getTextOfLatestToast());
        }
        // Leaving the synchronized block frees DBManager, so both threads can finish and await can
        // return.
        await(list);
        // The first page holds five one-character boy names.
        assertEquals(5, list.danjiM.size());
        assertShows(list, list.danjiM, "王", 0, 1);
        Launch.click(list, R.id.ll_list_dou);
        assertShows(list, list.shuangjiM, "王", 0, 2);
        Launch.click(list, R.id.ll_list_single);
        assertShows(list, list.danjiM, "王", 0, 1);
        list.findViewById(R.id.iv_nl_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void changeIsFreeThreeTimesThenAdRevealsMoreUntilNoMore() throws Exception {
        NameListActivity list = open("王", R.id.radio_gg, R.id.radio_dsz_1);
        // The three free changes take the page from 5 to 10, 15 and 20 names.
        for (int shown = 10; shown <= 20; shown += 5) {
            change(list);
            assertEquals(shown, list.danjiM.size());
        }
        // The fourth change adds nothing and raises adAnyLayer instead. syt_feedback dismisses it,
        // and after the idle the page has 25 names.
        change(list);
        assertEquals(20, list.danjiM.size());
        assertTrue(list.adAnyLayer.b());
        list.findViewById(R.id.syt_feedback).performClick();
        Launch.idle(3);
        assertFalse(list.adAnyLayer.b());
        assertEquals(25, list.danjiM.size());
        // Changes repeat until every name in nodajiM is shown. The 20-pass cap keeps the loop
        // bounded if a change stops adding.
        for (int i = 0; i < 20 && list.danjiM.size() < list.nodajiM.size(); i++) {
            change(list);
        }
        // One change past the end only toasts 没有更多了 and leaves danjiM equal to nodajiM.
        change(list);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(list.nodajiM.size(), list.danjiM.size());
    }

    @Test
    public void fewNamesMakeOnePageWithoutChange() throws Exception {
        // Three 金 names, each scoring 80 or less after 王: every other element is tried too.
        keepBoyNames("钧", "铭", "铮");
        // With three names left, all three fit on one page in database order, and
        // tv_name_list_change is INVISIBLE.
        NameListActivity list = open("王", R.id.radio_gg, R.id.radio_dsz_1);
        assertEquals("钧铭铮", names(list.danjiM));
        assertEquals(View.INVISIBLE, list.tv_name_list_change.getVisibility());
    }

    @Test
    public void upgradePathOpensPurchasePopupThatStaysUnpaid() throws Exception {
        NameListActivity list = open("王", R.id.radio_gg, R.id.radio_dsz_1);
        // Four changes use up the three free ones and reach the ad gate. From there syt_score
        // leaves adAnyLayer and raises al.
        for (int i = 0; i < 4; i++) {
            change(list);
        }
        list.findViewById(R.id.syt_score).performClick();
        assertFalse(list.adAnyLayer.b());
        assertTrue(list.al.b());
        // With no payment shadow, buying stores no pro flag, al stays up, and the page keeps its
        // 20 names.
        list.findViewById(R.id.btn_pro_buy).performClick();
        Launch.idle(1);
        assertFalse(PreferenceUtil.getBoolean("pro", false));
        assertTrue(list.al.b());
        assertEquals(20, list.danjiM.size());
    }

    @Test
    public void cardCollectsUncollectsAndOpensDetail() throws Exception {
        NameListActivity list = open("王", R.id.radio_gg, R.id.radio_dsz_1);
        View card = row(list, 0);
        String key = "王_" + list.danjiM.get(0).getName();
        // A longer name that starts with this one is already collected.
        PreferenceUtil.put("collect", key + "浩、");
        card.findViewById(R.id.cl_2).performClick();
        // The click appends key、 even though key浩、 begins with key, so the collected check
        // compares whole 、-terminated entries, not prefixes.
        assertEquals(key + "浩、" + key + "、", PreferenceUtil.getString("collect", ""));
        assertTrue(Launch.texts(card).contains("已收藏"));
        card.findViewById(R.id.cl_2).performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        // Uncollecting removes only key、 and leaves the longer entry as it was.
        assertEquals(key + "浩、", PreferenceUtil.getString("collect", ""));
        assertTrue(Launch.texts(card).contains("点击收藏"));
        // Opening a card adds its entry to collect1, and the detail gets the MingZi as the
        // serializable extra mz.
        card.findViewById(R.id.cl_name_get_2).performClick();
        assertTrue(PreferenceUtil.getString("collect1", "").contains(key + "、"));
        NameDetailActivity detail = Launch.start(list, NameDetailActivity.class);
        assertEquals(list.danjiM.get(0).getName(), ((MingZi) detail.getIntent().getSerializableExtra("mz")).getName());
        assertTrue(Launch.texts(detail.getWindow().getDecorView()).toString().contains("王" + list.danjiM.get(0).getName()));
    }

    @Test
    public void compoundSurnameGirlTwoCharacters() throws Exception {
        NameListActivity list = open("欧阳", R.id.radio_mm, R.id.radio_dsz_2);
        // For 欧阳 with the girl and two-character options, every name has sex 1 and length 2.
        assertShows(list, list.danjiM, "欧阳", 1, 2);
        // fns holds one Zi per surname character, 欧 and then 阳.
        assertEquals(2, list.mCardAdapterVertical.fns.size());
        assertEquals("阳", list.mCardAdapterVertical.fns.get(1).getName());
    }
}
