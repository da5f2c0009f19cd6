/*
 * Holds three strings for one list entry, name, subname and pages, set in the constructor and read
 * back through plain getters.
 */
package com.milaria.utils;

public class MyPage {
    public String name, subname, pages;

    public MyPage(String name, String subname, String pages) {
        this.name = name;
        this.subname = subname;
        this.pages = pages;
    }

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;

    }

    public String getPages() {
        return pages;

    }
}
