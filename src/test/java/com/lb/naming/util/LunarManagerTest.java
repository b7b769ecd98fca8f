package com.lb.naming.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LunarManagerTest {

    private static LunarManager.LunarCalendar lc(int y, int m, int d, int h) {
        return new LunarManager().solar2lunar(y, m, d, h);
    }

    @Test
    public void solarToLunarAndEightChars() {
        LunarManager.LunarCalendar c = lc(2020, 5, 1, 8);
        assertEquals("庚子年 四月初九 辰时", c.getlYear() + " " + c.getlMonth() + c.getlDay() + " " + c.getlTime());
        assertArrayEquals(new String[]{"庚子", "庚辰", "甲辰", "戊辰"}, c.getEights());
        // 木火土金水 over 庚子 庚辰 甲辰 戊辰
        assertArrayEquals(new int[]{1, 0, 4, 2, 1}, c.getWuxingC());
        assertEquals("日主", c.getShishens()[2]);
        assertEquals("鼠", c.getZodiac());
        assertEquals("巳", c.getWenChang());
        // weak 甲 (木 1 + 水 1 of 8): 水 and 木 tie, the producer wins
        assertEquals("水", c.getXiYong());
    }

    @Test
    public void leapMonth() {
        LunarManager.LunarCalendar c = lc(2020, 6, 1, 0);
        assertEquals("闰四月初十", c.getlMonth() + c.getlDay());
        assertEquals("子时", c.getlTime());
    }

    @Test
    public void yearPillarAndZodiacChangeAtLiChun() {
        // 立春 2021-02-03 22:59; 春节 is 2021-02-12, so the lunar year label stays 庚子 on both days
        LunarManager.LunarCalendar before = lc(2021, 2, 3, 12), after = lc(2021, 2, 4, 12);
        assertEquals("庚子", before.getEights()[0]);
        assertEquals("鼠", before.getZodiac());
        assertEquals("辛丑", after.getEights()[0]);
        assertEquals("庚寅", after.getEights()[1]);
        assertEquals("牛", after.getZodiac());
        assertEquals("庚子年", after.getlYear());
    }

    @Test
    public void rangeEnds() {
        assertEquals("庚子年", lc(1901, 1, 1, 0).getlYear());
        assertEquals("羊", lc(2099, 12, 31, 23).getZodiac());
    }

    @Test
    public void xiYongStrongDayMaster() {
        // 木 day master with 木 3 + 水 2 of 8 is strong: 火 (it produces) and 土 (it controls), the rarer wins
        assertEquals("土", LunarManager.xiYong(0, new int[]{3, 2, 0, 1, 2}));
    }

    @Test
    public void inputFilterKeepsOnlyChinese() {
        assertNull(CommonUtil.getInputFilter().filter("欧阳", 0, 2, null, 0, 0));
        assertEquals("王明", CommonUtil.getInputFilter().filter("王a1明😀", 0, 6, null, 0, 0).toString());
    }
}
