package com.lb.naming;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lb.naming.activity.CollectActivity;
import com.lb.naming.activity.NameDetailActivity;
import com.lb.naming.activity.RecordNameActivity;
import com.lb.naming.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.lb.naming.Launch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的收藏 (settings → CollectActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest {

    /** The per-name entry a list card writes when it collects or opens a name (boy, 2020-05-01 8时). */
    static void entry(String key, int score) {
        PreferenceUtil.put(key, "2020年5月1日8点_" + score + "_0_第xxx番");
    }

    /** The list's rows, once laid out. */
    static View row(Activity screen, int i) {
        Launch.idle(1);
        return ((ViewGroup) screen.findViewById(R.id.rv_list)).getChildAt(i);
    }

    static List<String> rows(Activity screen) {
        row(screen, 0);
        return Launch.texts(screen.findViewById(R.id.rv_list));
    }

    /** Builds the list screen with 王明 and a malformed 王坏 under the key, checking 王坏 is dropped. */
    static <T extends Activity> T malformed(Class<T> type, String key, String bad) {
        entry("王_明", 59);
        PreferenceUtil.put("王_坏", bad);
        PreferenceUtil.put(key, "王_明、王_坏、");
        T screen = Robolectric.buildActivity(type).setup().get();
        assertEquals(Arrays.asList("王明", "小吉·59分"), rows(screen));
        assertEquals("王_明、", PreferenceUtil.getString(key, ""));
        assertEquals("", PreferenceUtil.getString("王_坏", ""));
        return screen;
    }

    /** With the key gone the list screen shows only that it is empty. */
    static void empty(Class<? extends Activity> type, String key) {
        PreferenceUtil.remove(key);
        Activity screen = Robolectric.buildActivity(type).setup().get();
        assertTrue(screen.findViewById(R.id.ll_no_collect).isShown());
        assertTrue(!screen.findViewById(R.id.rv_list).isShown() && !screen.findViewById(R.id.syt_qk).isShown());
    }

    @Test
    public void collectedNames() throws Exception {
        MainActivity main = Launch.toMain();
        // From the list: 王浩's detail opened (recorded), then 王明 collected with 点击收藏.
        entry("王_浩", 67);
        PreferenceUtil.put("collect1", "王_浩、");
        entry("王_明", 59);
        PreferenceUtil.put("collect", "王_明、");
        // 王浩 collected on its detail screen, opened again from the records.
        Launch.setting(main, R.id.rly_l_remove);
        RecordNameActivity records = Launch.start(main, RecordNameActivity.class);
        click(row(records, 0));
        NameDetailActivity detail = Launch.start(records, NameDetailActivity.class);
        click(detail, R.id.iv_detail_love);
        click(detail, R.id.iv_detail_back);

        Launch.setting(main, R.id.rly_l_collect);
        CollectActivity collect = Launch.start(main, CollectActivity.class);
        assertTrue(Launch.texts(collect.getWindow().getDecorView()).contains("我的收藏"));
        assertEquals(Arrays.asList("王浩", "小吉·67分", "王明", "小吉·59分"), rows(collect));
        click(row(collect, 0));
        detail = Launch.start(collect, NameDetailActivity.class);
        assertEquals(2, detail.title_type);
        assertEquals("王_浩", detail.allName);

        // 编辑, choose 王明, delete; then select all and delete.
        click(collect, R.id.syt_qk);
        click(row(collect, 1));
        click(collect, R.id.tv_collect_delete);
        assertEquals(Arrays.asList("王浩", "小吉·67分"), rows(collect));
        assertEquals("王_浩、", PreferenceUtil.getString("collect", ""));
        assertEquals("", PreferenceUtil.getString("王_明", ""));
        click(collect, R.id.syt_qk);
        click(collect, R.id.ll_collect_all);
        click(collect, R.id.tv_collect_delete);
        assertTrue(collect.findViewById(R.id.ll_no_collect).isShown());
        assertEquals("", PreferenceUtil.getString("collect", ""));
        assertEquals("", PreferenceUtil.getString("王_浩", ""));
    }

    @Test
    public void malformedEntryDroppedAndEmptyList() {
        malformed(CollectActivity.class, "collect", "2020年5月1日8点_59_0");
        empty(CollectActivity.class, "collect");
    }
}
