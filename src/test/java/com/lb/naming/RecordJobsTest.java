/*
 * One Robolectric test walks the 浏览记录 screen end to end with CollectJobsTest's helpers: entry
 * stores a surname_name key with the score shown for it, collect1 lists the record, and rows reads
 * the name and score lines in screen order. Opening a record moves it to the front, and both 删除
 * and 清空 take effect only after a second, confirming click.
 */
package com.lb.naming;

import com.lb.naming.activity.NameDetailActivity;
import com.lb.naming.activity.RecordNameActivity;
import com.lb.naming.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.lb.naming.CollectJobsTest.empty;
import static com.lb.naming.CollectJobsTest.entry;
import static com.lb.naming.CollectJobsTest.malformed;
import static com.lb.naming.CollectJobsTest.row;
import static com.lb.naming.CollectJobsTest.rows;
import static com.lb.naming.Launch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 浏览记录 (settings → RecordNameActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    @Test
    public void records() throws Exception {
        MainActivity main = Launch.toMain();
        // From the list: the details of 王浩 and then 王明 opened.
        entry("王_浩", 67);
        entry("王_明", 59);
        // The preference lists 王浩 first, but the screen shows 王明 first, so the last entry in
        // collect1 is shown at the top.
        PreferenceUtil.put("collect1", "王_浩、王_明、");
        Launch.setting(main, R.id.rly_l_remove);
        RecordNameActivity records = Launch.start(main, RecordNameActivity.class);
        assertEquals(Arrays.asList("王明", "小吉·59分", "王浩", "小吉·67分"), rows(records));
        // Row 1 is 王浩, and the detail receives its key as allName.
        click(row(records, 1));
        NameDetailActivity detail = Launch.start(records, NameDetailActivity.class);
        assertEquals("王_浩", detail.allName);
        click(detail, R.id.iv_detail_back);
        Launch.setting(main, R.id.rly_l_remove);
        records = Launch.start(main, RecordNameActivity.class);
        // After 王浩 was viewed again it moves ahead of 王明.
        assertEquals(Arrays.asList("王浩", "小吉·67分", "王明", "小吉·59分"), rows(records));

        // 清空 asks; 取消 keeps them. Delete, confirmed, removes only the chosen: all but the first.
        click(records, R.id.syt_qk);
        // syt_start declines 清空, so both records stay, two lines each.
        click(records, R.id.syt_start);
        assertEquals(4, rows(records).size());
        // Selecting all and then clicking row 0 unselects 王明, so the confirmed delete removes 王浩's
        // partner only.
        click(records, R.id.ll_collect_all);
        click(row(records, 0));
        click(records, R.id.tv_collect_delete);
        click(records, R.id.syt_start2);
        assertEquals(Arrays.asList("王浩", "小吉·67分"), rows(records));
        assertEquals("王_浩、", PreferenceUtil.getString("collect1", ""));
        // 清空, confirmed, removes the rest.
        click(records, R.id.syt_qk);
        click(records, R.id.syt_start2);
        assertTrue(records.findViewById(R.id.ll_no_collect).isShown());
        // The default "x" does not come back, so the key is still present but holds the empty
        // string.
        assertEquals("", PreferenceUtil.getString("collect1", "x"));
    }

    @Test
    public void malformedEntryDroppedAndEmptyList() {
        // The stored entry does not have the surname_name shape, and the screen drops it.
        RecordNameActivity records = malformed(RecordNameActivity.class, "collect1", "59_0_第xxx番");
        // 删除 with nothing chosen only asks for a choice.
        click(records, R.id.tv_collect_delete);
        assertEquals("请选择要删除的名字", ShadowToast.getTextOfLatestToast());
        empty(RecordNameActivity.class, "collect1");
    }
}
