package com.lb.naming.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A given name (table mingzi). zis, wg and score are filled in later: zis by the callers,
 * wg and score by DictionaryUtil.countOne.
 */
public class MingZi implements Serializable {
    public int id;
    public String name;      //名（不含姓）
    public int sex;          //0男 1女
    public int count;        //字数
    public int[] wuxing;     //金木水火土 是否含有
    public List<Zi> zis;     //名的每个字
    public int[] wg;         //天格 人格 地格 总格 外格
    public int score;        //评分

    public MingZi(int id, String name, int sex, int count, int[] wuxing) {
        super();
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.count = count;
        this.wuxing = wuxing;
    }


    public String getName() {
        return name;
    }


    public int getSex() {
        return sex;
    }


    public List<Zi> getZis() {
        return zis;
    }


    public void setZis(List<Zi> zis) {
        this.zis = zis;
    }


    public int[] getWg() {
        return wg;
    }


    public void setWg(int[] wg) {
        this.wg = wg;
    }


    public int getScore() {
        return score;
    }


    public void setScore(int score) {
        this.score = score;
    }
}
