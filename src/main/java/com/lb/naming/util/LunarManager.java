/*
 * Turns a Gregorian date and hour into a new LunarCalendar. solar2lunar takes the lunar date and
 * the four pillars, with their derived readings, from the lunar library. It then adds tai sui and
 * wen chang from fixed strings, indexed by the year pillar's cycle position and by the day stem.
 * It tallies the eight characters by element and passes that tally to xiYong. No state is kept
 * between calls.
 */
package com.lb.naming.util;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.List;

/**
 * 公历转农历与八字。历法、干支、十神、藏干、纳音、十二长生、胎元、命宫由 cn.6tail:lunar 计算；
 * 这里只补太岁、文昌、五行个数与喜用。
 */
public class LunarManager {

    /**
     * The order matters: xiYong finds related elements by index arithmetic on it, and wuxingC is
     * indexed by it.
     */
    private static final String WUXING = "木火土金水";
    // 值年太岁，甲子起，六十甲子顺序
    private static final String TAI_SUI = "金辨陈材耿章沈兴赵达郭灿王清李素刘旺康志施广任保郭嘉汪文曾光龙仲董德郑但陆明魏仁"
            + "方杰蒋崇白敏封济邹镗潘佐邬桓范宁彭泰徐华章词杨仙管仲唐杰姜武谢焘虞起杨信贤谔皮时"
            + "李诚吴遂文哲缪丙徐浩程宝倪秘叶坚丘德朱得张朝万清辛亚杨彦黎卿傅党毛梓石政洪充虞程";
    // 文昌贵人，按日干 甲乙丙丁戊己庚辛壬癸
    private static final String WEN_CHANG = "巳午申酉申酉亥子寅卯";

    /**
     * @param month 1-12
     * @param hour  0-23
     */
    public LunarCalendar solar2lunar(int year, int month, int day, int hour) {
        // Minutes and seconds are fixed at zero, so only the hour reaches the time pillar.
        Lunar lunar = Solar.fromYmdHms(year, month, day, hour, 0, 0).getLunar();
        EightChar ec = lunar.getEightChar();
        LunarCalendar lc = new LunarCalendar();
        lc.year = year;
        lc.month = month;
        lc.day = day;
        lc.time = hour;
        lc.lYear = lunar.getYearInGanZhi() + "年";
        lc.lMonth = lunar.getMonthInChinese() + "月";
        lc.lDay = lunar.getDayInChinese();
        lc.lTime = lunar.getTimeZhi() + "时";
        lc.eights = new String[]{ec.getYear(), ec.getMonth(), ec.getDay(), ec.getTime()};
        lc.shishens = new String[]{ec.getYearShiShenGan(), ec.getMonthShiShenGan(), ec.getDayShiShenGan(), ec.getTimeShiShenGan()};
        // Hidden stems are joined with no separator, so a branch with three hidden stems yields
        // one three-character string.
        lc.cangans = new String[]{join(ec.getYearHideGan()), join(ec.getMonthHideGan()), join(ec.getDayHideGan()), join(ec.getTimeHideGan())};
        lc.nayin = new String[]{ec.getYearNaYin(), ec.getMonthNaYin(), ec.getDayNaYin(), ec.getTimeNaYin()};
        lc.shuaiWangs = new String[]{ec.getYearDiShi(), ec.getMonthDiShi(), ec.getDayDiShi(), ec.getTimeDiShi()};
        lc.taiYuan = ec.getTaiYuan();
        lc.mingGong = ec.getMingGong();
        // 太岁与生肖都按立春分年，与年柱一致
        int y = LunarUtil.getJiaZiIndex(ec.getYear());
        // Each entry is two characters, so entry y spans y*2 to y*2+2; position 0 gives the first
        // two characters.
        lc.taiSui = TAI_SUI.substring(y * 2, y * 2 + 2) + "大将军";
        // The day stem's index, 0 to 9, picks one character; index 0, the stem 甲, gives 巳.
        lc.wenChang = WEN_CHANG.substring(ec.getDayGanIndex(), ec.getDayGanIndex() + 1);
        lc.zodiac = lunar.getYearShengXiaoExact();
        lc.wuxingC = new int[5];
        for (String gz : lc.eights) {
            // Each pillar adds one for its stem's element and one for its branch's, so the counts
            // total 8; for 甲子, 甲 maps to 木 at index 0 and 子 to 水 at index 4.
            lc.wuxingC[WUXING.indexOf(LunarUtil.WU_XING_GAN.get(gz.substring(0, 1)))]++;
            lc.wuxingC[WUXING.indexOf(LunarUtil.WU_XING_ZHI.get(gz.substring(1, 2)))]++;
        }
        lc.xiYong = xiYong(WUXING.indexOf(LunarUtil.WU_XING_GAN.get(ec.getDayGan())), lc.wuxingC);
        return lc;
    }

    /**
     * 喜用神（简化规则）：日主五行 me 与生我者（印）的个数之和为帮身之力。
     * 帮身超过八字一半为身强，取我生者（食伤）与我克者（财）中个数较少的一个；
     * 否则为身弱，取生我者与同我者中个数较少的一个；个数相同时取前者。
     * 五行按 木火土金水 排列，所以 (i+1)%5 为 i 所生，(i+2)%5 为 i 所克，(i+4)%5 生 i。
     */
    static String xiYong(int me, int[] c) {
        int mother = (me + 4) % 5;
        int a, b;
        // Doubling compares the day master's count plus its producer's with 8, so strong needs a
        // sum of at least 5. With me 0 and counts {3,1,1,1,2}, 3 + 2 = 5 and 10 > 8, so a is 火 and
        // b is 土, both 1, and the tie picks 火.
        if ((c[me] + c[mother]) * 2 > 8) {
            a = (me + 1) % 5;
            b = (me + 2) % 5;
        } else {
            a = mother;
            b = me;
        }
        // Weak case: me 0 with counts {2,2,2,1,1} gives 2 + 1 = 3, so a is 水 with 1 and b is 木
        // with 2, and 水 is picked.
        int pick = c[b] < c[a] ? b : a;
        return WUXING.substring(pick, pick + 1);
    }

    private static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Filled only by solar2lunar, which writes the private fields directly; the getters hand out
     * the stored arrays themselves, so changing them changes this result.
     */
    public static class LunarCalendar {
        private int year, month, day, time;
        private String lYear, lMonth, lDay, lTime;
        private String[] eights, shishens, cangans, nayin, shuaiWangs;
        private int[] wuxingC;
        private String taiYuan, mingGong, taiSui, wenChang, zodiac, xiYong;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getTime() {
            return time;
        }

        public String getlYear() {
            return lYear;
        }

        public String getlMonth() {
            return lMonth;
        }

        public String getlDay() {
            return lDay;
        }

        public String getlTime() {
            return lTime;
        }

        /** 四柱：年、月、日、时 */
        public String[] getEights() {
            return eights;
        }

        public String[] getShishens() {
            return shishens;
        }

        public String[] getCangans() {
            return cangans;
        }

        public String[] getNayin() {
            return nayin;
        }

        /** 日主在各柱地支的十二长生 */
        public String[] getShuaiWangs() {
            return shuaiWangs;
        }

        /** 八字中 木、火、土、金、水 的个数，和为 8 */
        public int[] getWuxingC() {
            return wuxingC;
        }

        public String getTaiYuan() {
            return taiYuan;
        }

        public String getMingGong() {
            return mingGong;
        }

        public String getTaiSui() {
            return taiSui;
        }

        public String getWenChang() {
            return wenChang;
        }

        /** 鼠牛虎兔龙蛇马羊猴鸡狗猪 之一 */
        public String getZodiac() {
            return zodiac;
        }

        /** 金木水火土 之一 */
        public String getXiYong() {
            return xiYong;
        }
    }
}
