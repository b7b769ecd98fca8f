/*
 * Holds one character row of the dictionary. DictionaryUtil builds each instance from its query
 * columns, and countOne reads only the stroke count. Because the class is Serializable, lists of
 * these can travel in Intent extras, as CollectActivity does with "fns".
 */
package com.lb.naming.bean;

import java.io.Serializable;

/**
 * One character of the dictionary (table zi), as DictionaryUtil reads it.
 */
public class Zi implements Serializable {
    public String name;          //字
    public String pinYin;        //拼音（带声调）
    public String wuXing;        //五行
    public int biHua;            //笔画
    public String buShou;        //部首
    public String jieGou;        //结构
    /**
     * Follows the index order of DictionaryUtil.sds.
     */
    public int shengDiao;        //声调 0轻声 1阴平 2阳平 3上声 4去声
    public String description;   //字义
    public String chengYuArr;    //成语

    /**
     * Parameters follow the column order of DictionaryUtil's select, from name first to chengyu
     * last.
     */
    public Zi(String name, String pinYin, String wuXing, int biHua, String buShou, String jieGou, int shengDiao, String description, String chengYuArr) {
        super();
        this.name = name;
        this.pinYin = pinYin;
        this.wuXing = wuXing;
        this.biHua = biHua;
        this.buShou = buShou;
        this.jieGou = jieGou;
        this.shengDiao = shengDiao;
        this.description = description;
        this.chengYuArr = chengYuArr;
    }


    public String getName() {
        return name;
    }


    public String getPinYin() {
        return pinYin;
    }


    public String getWuXing() {
        return wuXing;
    }


    public int getBiHua() {
        return biHua;
    }


    public String getBuShou() {
        return buShou;
    }


    public String getJieGou() {
        return jieGou;
    }


    public int getShengDiao() {
        return shengDiao;
    }


    public String getDescription() {
        return description;
    }


    public String getChengYuArr() {
        return chengYuArr;
    }
}
