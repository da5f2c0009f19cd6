package com.milaria.utils;

/**
 * A list row made of a title and a drawable id.
 */
public class MyPage1 {
    public String title;
    public int img;

    public MyPage1(String name, int img) {
        this.title = name;
        this.img = img;
    }
}
