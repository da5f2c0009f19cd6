package com.milaria.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The reader's WebView: each touch goes first to the gesture detector the reader sets, so that its
 * fling handler can turn the page.
 */
public class CustomWebView extends WebView {
    private GestureDetector gestureDetector;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each touch first; only when it consumes one does the WebView skip its
        // own handling, so a handled fling never also scrolls.
        return (gestureDetector != null && gestureDetector.onTouchEvent(event)) || super.onTouchEvent(event);
    }
}
