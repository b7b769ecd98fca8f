/*
 * Plain Serializable record of a saved name, so it can travel whole in an Intent or Bundle. The
 * five-argument constructor fills every field except select.
 */
package com.lb.naming.bean;

import java.io.Serializable;

public class CollectName implements Serializable {
    public String name;      //名字
    /**
     * The score is kept as text, not as a number.
     */
    public String score;     //评分
    public int sex;              //性别
    public String date;      //生辰
    public String fanhao;    //功能分类
    /**
     * Stored as an int rather than a boolean; neither constructor sets it, so new instances start
     * at 0 until setSelect runs.
     */
    public int select;       //是否选中
    public CollectName() {
    }
    public CollectName(String name, String score, int sex, String date, String fanhao) {
        super();
        this.name = name;
        this.score = score;
        this.sex = sex;
        this.date = date;
        this.fanhao = fanhao;
    }


    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getScore() {
        return score;
    }


    public void setScore(String score) {
        this.score = score;
    }


    public int getSex() {
        return sex;
    }


    public void setSex(int sex) {
        this.sex = sex;
    }


    public String getDate() {
        return date;
    }


    public void setDate(String date) {
        this.date = date;
    }


    public String getFanhao() {
        return fanhao;
    }


    public void setFanhao(String fanhao) {
        this.fanhao = fanhao;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
