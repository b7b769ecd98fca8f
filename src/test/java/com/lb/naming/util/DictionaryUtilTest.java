/*
 * Checks DictionaryUtil's 五格 arithmetic and its scoring against the bundled database. zi and count
 * build characters that differ only in stroke count and run countOne on them, so the expected
 * grids for single and compound surnames can be traced by hand. The database test loads the two
 * character maps, scores fixed names, then bulk-scores 300 rows with countScore.
 */
package com.lb.naming.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DictionaryUtilTest {

    /**
     * Every field except the stroke count is the same for all characters here, so the results
     * depend on strokes alone.
     */
    private static Zi zi(int biHua) {
        return new Zi("字", "zì", "金", biHua, "子", "上下结构", 4, "", "");
    }

    /**
     * The MingZi starts with a zeroed five-slot grid, and countOne fills its grids and score from
     * the surname characters fns and the given-name characters ns.
     */
    private static MingZi count(List<Zi> fns, List<Zi> ns) {
        MingZi mz = new MingZi(0, "", 0, ns.size(), new int[5]);
        mz.setZis(ns);
        DictionaryUtil.countOne(fns, mz);
        return mz;
    }

    /**
     * Grids come back in the order 天, 人, 地, 总, 外.
     */
    @Test
    public void wugeOfSingleSurname() {
        // 王4 明8: 天 4+1, 人 4+8, 地 8+1, 总 4+8, 外 5+9-12
        assertArrayEquals(new int[]{5, 12, 9, 12, 2}, count(asList(zi(4)), asList(zi(8))).getWg());
        // 王4 明8 华6: 地 8+6, 总 18, 外 = 华 + 1
        assertArrayEquals(new int[]{5, 12, 14, 18, 7}, count(asList(zi(4)), asList(zi(8), zi(6))).getWg());
    }

    @Test
    public void wugeOfCompoundSurname() {
        // 欧8 阳6 明8: 天 8+6, 人 6+8, 地 8+1, 总 22, 外 = 欧 + 1
        assertArrayEquals(new int[]{14, 14, 9, 22, 9}, count(asList(zi(8), zi(6)), asList(zi(8))).getWg());
        // 欧8 阳6 明8 华6: 外 = 欧 + 华
        assertArrayEquals(new int[]{14, 14, 14, 28, 14}, count(asList(zi(8), zi(6)), asList(zi(8), zi(6))).getWg());
    }

    @Test
    public void loadsDictionaryAndScoresItsNames() {
        SQLiteDatabase db = DBManager.openDatabase(RuntimeEnvironment.getApplication());
        // zis and all are different maps: 王 is in all but not in zis, and given-name characters
        // are looked up in zis.
        Map<String, Zi> zis = DictionaryUtil.getMZiFromDB(db);
        Map<String, Zi> all = DictionaryUtil.getAllZiFromDB(db);
        List<MingZi> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from mingzi where count=2 and shui=1 and sex=1 limit 300", null);
        while (cursor.moveToNext()) {
            // The first four columns of a mingzi row feed the constructor, and each character of
            // the two-character name gets its Zi from zis.
            MingZi mz = new MingZi(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), new int[5]);
            mz.setZis(asList(zis.get(mz.getName().substring(0, 1)), zis.get(mz.getName().substring(1, 2))));
            names.add(mz);
        }
        cursor.close();
        db.close();

        // split("") yields single characters, so each compound surname is checked one character at
        // a time.
        for (String c : "王李张刘陈欧阳司马诸葛上官斌".split("")) {
            assertNotNull(c, all.get(c));
        }
        assertNull(all.get("龘"));
        assertNull(zis.get("王"));
        assertEquals("jìng", all.get("静").getPinYin());
        assertEquals(14, all.get("静").getBiHua());

        List<Zi> wang = asList(all.get("王"));
        // 王静 4+14: 天5 人18 地15 总18 are 吉, only 外2 is 凶 -> 大吉
        assertEquals(92, count(wang, asList(zis.get("静"))).getScore());
        // 王明华: 人12 and 地14 are 凶 -> 50 + 56 * 3 / 8
        assertEquals(71, count(wang, asList(zis.get("明"), zis.get("华"))).getScore());

        // All 300 names are scored after the compound surname 欧阳, and each must get a five-slot
        // grid.
        DictionaryUtil.countScore(asList(all.get("欧"), all.get("阳")), names);
        int high = 0;
        for (MingZi mz : names) {
            assertEquals(5, mz.getWg().length);
            high += mz.getScore() > 80 ? 1 : 0;
        }
        assertEquals(300, names.size());
        // Between 21 and 279 of the 300 names must score above 80, so neither all of them nor none
        // of them pass.
        assertTrue(high > 20 && high < 280);
    }
}
