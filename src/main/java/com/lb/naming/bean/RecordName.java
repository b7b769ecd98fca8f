/*
 * Serializable record with the same six fields and constructors as CollectName, kept as a distinct
 * type. An instance can be put whole into an Intent or Bundle.
 */
package com.lb.naming.bean;

import java.io.Serializable;

public class RecordName implements Serializable {
    public String name;
    public String score;
    public int sex;
    public String date;
    public String fanhao;
    /**
     * No constructor sets this, so it stays 0 until setSelect or a direct write changes it.
     */
    public int select;

    public RecordName() {

    }

    public RecordName(String name, String score, int sex, String date, String fanhao) {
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
