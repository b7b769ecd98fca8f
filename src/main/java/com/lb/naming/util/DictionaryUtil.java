/*
 * Reads dictionary characters from SQLite into maps keyed by the character, computes a name's 五格
 * and score from stroke counts, and holds the tables that give each grid number its meaning. zis
 * and allZis are static caches that callers fill with the results of getMZiFromDB and
 * getAllZiFromDB. countOne looks up every grid number in wuge and takes its deductions from PEN,
 * so both tables must stay in step with the five-slot order of wg.
 */
package com.lb.naming.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dictionary (table zi of the database DBManager opens), the 五格 and score of a name, and
 * the tables the detail screen shows: 81 数理, tone names and 生肖 宜忌.
 */
public class DictionaryUtil {
    /**
     * Static and shared by every screen; stays null until something assigns it.
     */
    public static Map<String, Zi> zis;      //取名用字
    /**
     * CollectActivity fills this once, when it is null or empty, and reads it in toDetail.
     */
    public static Map<String, Zi> allZis;   //所有字（含姓氏）

    /**
     * 取名用字
     */
    public static Map<String, Zi> getMZiFromDB(SQLiteDatabase db) {
        // Returns only rows flagged ming=1, the characters offered for given names.
        return getZiFromDB(db, "select name, pinyin, wuxing, bihua, bushou, jiegou, shengdiao, description, chengyu from zi where ming=1");
    }

    /**
     * 所有字
     */
    public static Map<String, Zi> getAllZiFromDB(SQLiteDatabase db) {
        // Includes surname characters, which toDetail needs for the 姓 half of a key.
        return getZiFromDB(db, "select name, pinyin, wuxing, bihua, bushou, jiegou, shengdiao, description, chengyu from zi");
    }

    /**
     * Both queries list their columns in the Zi constructor's order. The map key is the character
     * itself, so a duplicate row replaces the earlier one.
     */
    private static Map<String, Zi> getZiFromDB(SQLiteDatabase db, String sql) {
        Map<String, Zi> map = new HashMap<>();
        // The caller owns db; only the cursor is closed here.
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Zi zi = new Zi(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                    cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getString(7), cursor.getString(8));
            map.put(zi.getName(), zi);
        }
        cursor.close();
        return map;
    }

    /**
     * Scores each name in place against the same surname characters.
     */
    public static void countScore(List<Zi> fns, List<MingZi> names) {
        for (MingZi mz : names) {
            countOne(fns, mz);
        }
    }

    /**
     * 五格 {天格, 人格, 地格, 总格, 外格} by strokes: 天格 = 复姓 ? 姓1+姓2 : 姓+1, 人格 = 姓末字 + 名首字,
     * 地格 = 双名 ? 名1+名2 : 名+1, 总格 = 全部笔画, 外格 = 天格 + 地格 - 人格. The score starts at 100
     * and loses PEN for each 凶 grid, half of it for each 半吉 grid; up to 80 it is pressed into 50..80.
     */
    public static void countOne(List<Zi> fns, MingZi mz) {
        // fns and the name's zis must each hold at least one character, and zis must be set before
        // the call. With a one-character surname x1 equals x2, and with a one-character name m1
        // equals m2.
        List<Zi> ns = mz.getZis();
        int x1 = fns.get(0).getBiHua();
        int x2 = fns.get(fns.size() - 1).getBiHua();
        int m1 = ns.get(0).getBiHua();
        int m2 = ns.get(ns.size() - 1).getBiHua();
        // Only a two-character list counts as compound; longer lists use just their first and last
        // characters.
        int tian = fns.size() == 2 ? x1 + x2 : x1 + 1;
        int ren = x2 + m1;
        int di = ns.size() == 2 ? m1 + m2 : m1 + 1;
        int zong = (fns.size() == 2 ? x1 + x2 : x1) + (ns.size() == 2 ? m1 + m2 : m1);
        // For a one-character surname and a one-character name, 外格 is always (x1+1)+(m1+1)-(x1+m1)
        // = 2.
        int[] wg = {tian, ren, di, zong, tian + di - ren};
        int score = 100;
        for (int i = 0; i < 5; i++) {
            // Example: a surname of 11 strokes and a given name of 3 and 8 give wg {12, 14, 11,
            // 22, 9}. Rows 11, 13, 10, 21 and 8 are 凶, 凶, 吉, 凶 and 凶, so score = 100-6-24-22-8 =
            // 40. A number above 80 wraps, so 90 reads row 9.
            String jx = wuge[(wg[i] - 1) % 80][2];
            // 半吉 also contains 吉, so 半 must be tested first; otherwise a 半吉 grid would cost
            // nothing.
            if (jx.contains("半")) {
                score -= PEN[i] / 2;
            } else if (!jx.contains("吉")) {
                score -= PEN[i];
            }
        }
        mz.setWg(wg);
        // Integer division applies here, so the 40 above becomes 50 + 120/8 = 65. Any score above
        // 80 is kept as it is.
        mz.setScore(score > 80 ? score : 50 + score * 3 / 8);
    }

    //天格 人格 地格 总格 外格 为凶时的扣分
    private static final int[] PEN = {6, 24, 20, 22, 8};

    /**
     * Only the verdict chooses the four explanation lines; any value other than 吉 or 半吉 gets the 凶
     * lines.
     */
    private static String[] wg(String title, String meaning, String jx) {
        if (jx.equals("吉")) {
            return new String[]{title, meaning, jx, "基业：根基稳固，多得助力", "家庭：家人和睦，相处融洽", "健康：身心安泰，少有病灾", "总论：此数吉祥，宜于选用"};
        } else if (jx.equals("半吉")) {
            return new String[]{title, meaning, jx, "基业：成败参半，宜勤勉守成", "家庭：时有波折，以和为贵", "健康：注意调养，可保平安", "总论：吉凶参半，须参看他格"};
        }
        return new String[]{title, meaning, jx, "基业：多有阻滞，难以顺遂", "家庭：易生不和，宜多忍让", "健康：易有劳损，宜重保养", "总论：此数欠吉，宜以他格补救"};
    }

    /**
     * 八十一数理：第 n 数在 [(n-1)%80]，81 与 1 同（还本归元）。列：名称、含义、吉凶、四段解释。
     */
    public static String[][] wuge = {
            wg("太极之数", "万物开泰之始，生发无穷，主健康、名利兼得", "吉"),
            wg("两仪之数", "混沌未定，进退失据，难以独立成事", "凶"),
            wg("三才之数", "天地人和，阴阳调和，主进取有成、名利双收", "吉"),
            wg("四象之数", "根基不稳，劳而无功，易逢困顿", "凶"),
            wg("五行之数", "阴阳和合，精神爽快，福禄寿俱全", "吉"),
            wg("六爻之数", "天德地祥，家业丰盈，安稳有余庆", "吉"),
            wg("七政之数", "精力旺盛，刚毅果断，能排除万难，唯须防过刚", "吉"),
            wg("八卦之数", "意志坚定，勤勉发展，终有所成", "吉"),
            wg("大成之数", "盛极而衰，虽有才智，难展抱负", "凶"),
            wg("终结之数", "万事终局，如雪暗飘零，多徒劳无功", "凶"),
            wg("旱苗逢雨", "枯木逢春，稳健发展，可重兴家业", "吉"),
            wg("掘井无泉", "意志薄弱，力不从心，所谋难成", "凶"),
            wg("春日牡丹", "才艺出众，智略超群，可成大业", "吉"),
            wg("破兆之数", "家缘淡薄，孤独劳苦，事多不如意", "凶"),
            wg("福寿之数", "慈祥有德，福寿双全，立身兴家", "吉"),
            wg("厚重之数", "宽厚得众，贵人相助，名利两全", "吉"),
            wg("刚强之数", "意志刚强，能突破万难，宜以柔济刚", "吉"),
            wg("铁镜重磨", "有志竟成，权威显达，事业有成", "吉"),
            wg("多难之数", "风云蔽日，虽有才智，常遇挫折", "凶"),
            wg("屋下藏金", "非业破运，进退两难，百事难成", "凶"),
            wg("明月中天", "光风霁月，独立权威，德望兼备", "吉"),
            wg("秋草逢霜", "怀才不遇，意志消沉，事多阻滞", "凶"),
            wg("壮丽之数", "旭日东升，气势壮丽，功名显达", "吉"),
            wg("掘藏得金", "白手成家，财源广进，家门余庆", "吉"),
            wg("荣俊之数", "资性英敏，才能出众，可得成功", "吉"),
            wg("变怪之数", "波澜起伏，英雄多难，吉凶难料", "凶"),
            wg("增长之数", "欲望无止，易受毁谤，中年以前可有成就", "半吉"),
            wg("阔水浮萍", "遭难漂泊，家缘薄弱，劳而少功", "凶"),
            wg("智谋之数", "才略智谋兼备，财力归集，可成大业", "吉"),
            wg("非运之数", "浮沉不定，吉凶参半，得失相伴", "半吉"),
            wg("春日花开", "智勇得志，意志坚定，可享名利", "吉"),
            wg("宝马金鞍", "侥幸多望，贵人得助，顺遂有成", "吉"),
            wg("旭日升天", "鸾凤相会，才德兼备，家门隆昌", "吉"),
            wg("破家之数", "灾祸频生，辛劳难安，宜谨慎行事", "凶"),
            wg("高楼望月", "温和平静，智达通畅，文艺有成", "吉"),
            wg("波澜重叠", "侠义热心，却常陷困苦，劳碌奔波", "凶"),
            wg("猛虎出林", "权威显达，忠实热诚，可成大业", "吉"),
            wg("磨铁成针", "意志稍弱，难成大事，于文艺技能可有成", "半吉"),
            wg("富贵荣华", "财帛丰盈，德泽四方，然盛极须防衰", "吉"),
            wg("退安之数", "有智谋胆力而好投机，浮沉不定，宜退守保安", "凶"),
            wg("有德之数", "德望高大，纯阳独秀，名利双收", "吉"),
            wg("寒蝉在柳", "博识多能而精专不足，事多难成", "凶"),
            wg("散财之数", "外观祥和而内里困苦，钱财易散", "凶"),
            wg("烦闷之数", "事与愿违，烦恼纷至，难以安宁", "凶"),
            wg("顺风之数", "新生泰和，顺风扬帆，智谋出众", "吉"),
            wg("浪里淘金", "载宝沉舟，辛苦多难，须坚忍方有转机", "凶"),
            wg("点石成金", "花开之象，贵人相助，家业兴隆", "吉"),
            wg("古松立鹤", "智谋兼备，德高望重，可为人师表", "吉"),
            wg("转变之数", "吉凶难分，随境遇而变，宜谨慎", "半吉"),
            wg("小舟入海", "一成一败，先得后失，难以持久", "凶"),
            wg("沉浮之数", "盛衰交加，得失起伏，宜守成", "半吉"),
            wg("达眼之数", "卓识远见，能先机而动，名利双收", "吉"),
            wg("曲卷难星", "外祥内患，先盛后衰，家运难守", "凶"),
            wg("石上栽花", "辛苦难成，多遭不测，忧患不绝", "凶"),
            wg("善恶之数", "外美内苦，吉凶相间，须坚忍自守", "半吉"),
            wg("浪里行舟", "历尽艰辛，缺乏魄力，事难如意", "凶"),
            wg("日照春松", "寒雪青松，虽有一时困苦，终获成功", "吉"),
            wg("晚行遇月", "先苦后甘，先败后成，晚景渐佳", "半吉"),
            wg("寒蝉悲风", "时运不济，缺乏勇气，难成其事", "凶"),
            wg("无谋之数", "黑暗无光，方向不定，心迷意乱", "凶"),
            wg("牡丹芙蓉", "名利双收，繁荣富贵，宜修德和睦", "吉"),
            wg("衰败之数", "内外不和，基础虚弱，难以发展", "凶"),
            wg("舟出平海", "富贵荣华，身心安泰，诸事顺遂", "吉"),
            wg("非命之数", "骨肉分离，浮沉不定，多遭困厄", "凶"),
            wg("巨流归海", "家运隆昌，福寿绵长，事事如意", "吉"),
            wg("岩头步马", "进退维谷，内外不和，艰难不绝", "凶"),
            wg("顺风通达", "天赋幸运，事业兴旺，家道繁昌", "吉"),
            wg("顺风吹帆", "智虑周密，意志坚定，兴家立业", "吉"),
            wg("非业之数", "坐立不安，处事艰难，多有忧患", "凶"),
            wg("残菊逢霜", "寂寞惨淡，忧愁困苦，难得安乐", "凶"),
            wg("石上金花", "外有荣华而内心劳苦，须奋发方有成", "半吉"),
            wg("劳苦之数", "荣苦相伴，先甘后苦，劳而少获", "凶"),
            wg("无勇之数", "志高力微，盛衰交加，守成可得平安", "半吉"),
            wg("残菊经霜", "秋叶寂寞，无能无智，虚度光阴", "凶"),
            wg("退守之数", "退守则安，冒进则败，宜安分守己", "半吉"),
            wg("离散之数", "倾覆离散，骨肉分离，劳而无功", "凶"),
            wg("半吉之数", "吉凶参半，先得助而后失意，或先苦后甘", "半吉"),
            wg("晚苦之数", "祸福参半，前半生尚好，晚年渐衰", "半吉"),
            wg("云头望月", "身疲力尽，穷迫不伸，难得成功", "凶"),
            wg("遁吉之数", "辛苦不绝，宜修身遁世以求安宁", "凶"),
    };

    /**
     * 声调，按 Zi.getShengDiao()：0 轻声 1 阴平 2 阳平 3 上声 4 去声
     */
    public static String[] sds = {"轻声", "阴平", "阳平", "上声", "去声"};

    /**
     * 生肖宜忌，鼠…猪：生肖、忌用说明、相冲与相害的地支、喜用的字与部首（三合、六合与习性）。
     */
    public static String[][] shengxiao = {
            {"鼠", "子午相冲、子未相害，忌用含午、马、未、羊的字；鼠喜暗处，也少用日、火等光亮字根", "午未", "口宀米禾豆麦申辰丑"},
            {"牛", "丑未相冲、丑午相害，忌用含未、羊、午、马的字；牛不食肉，也少用心、月（肉）字根", "未午", "艹禾田氵水巳酉子"},
            {"虎", "寅申相冲、寅巳相害，忌用含申、猴、巳、蛇的字；虎居山林，也少用平原之意的字", "申巳", "山木林王月午戌亥"},
            {"兔", "卯酉相冲、卯辰相害，忌用含酉、鸡、辰、龙的字；兔性温和，也少用刀、力等刚猛字根", "酉辰", "艹禾木口宀月亥未戌"},
            {"龙", "辰戌相冲、卯辰相害，忌用含戌、狗、卯、兔的字；龙居高位，也少用小、少、臣等卑下之意的字", "戌卯", "氵水雨云日星王申子酉"},
            {"蛇", "巳亥相冲、寅巳相害，忌用含亥、猪、寅、虎的字；蛇畏日晒，也少用日、火等字根", "亥寅", "口宀艹木虫酉丑申"},
            {"马", "子午相冲、丑午相害，忌用含子、鼠、丑、牛的字；马不安于室，也少用宀、口等拘束字根", "子丑", "艹禾木寅戌未"},
            {"羊", "丑未相冲、子未相害，忌用含丑、牛、子、鼠的字；羊食草不食肉，也少用心、月（肉）字根", "丑子", "艹禾木亥卯午"},
            {"猴", "寅申相冲、申亥相害，忌用含寅、虎、亥、猪的字；猴好动，也少用口、宀等拘束字根", "寅亥", "木口宀子辰巳"},
            {"鸡", "卯酉相冲、酉戌相害，忌用含卯、兔、戌、狗的字；鸡不食肉，也少用心、月（肉）字根", "卯戌", "米豆禾虫山巳丑辰"},
            {"狗", "辰戌相冲、酉戌相害，忌用含辰、龙、酉、鸡的字；也少用日、火等燥热字根", "辰酉", "亻人宀寅午卯"},
            {"猪", "巳亥相冲、申亥相害，忌用含巳、蛇、申、猴的字；也少用刀、力、石等刚硬字根", "巳申", "米豆禾氵水宀卯未寅"},
    };
}
