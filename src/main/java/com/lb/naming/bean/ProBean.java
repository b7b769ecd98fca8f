/*
 * Mutable holder of a title, content text and two int values, src and background. With no
 * constructor of its own, new instances start with null strings and zero ints until the setters
 * run.
 */
package com.lb.naming.bean;

public class ProBean {
    public String title;
    public int src;
    public int background;
    public String content;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getSrc() {
        return src;
    }
    public void setSrc(int src) {
        this.src = src;
    }
    public int getBackground() {
        return background;
    }
    public void setBackground(int background) {
        this.background = background;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }


}
