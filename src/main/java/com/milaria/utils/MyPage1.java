package com.milaria.utils;

/**
 * A list row made of a title and a drawable id. The constructor parameter name does not match its
 * use: the int is stored as img.
 */
public class MyPage1 {
    public String title;
    public int img;

    public MyPage1(String name, int stringResourceID) {
        this.title = name;
        this.img = stringResourceID;
    }
}
