/*
 * Moves the last child sideways with the finger, between 0 and 60 percent of the layout's width,
 * and snaps it fully open or shut when the finger lifts. Both touch paths note a press through
 * remember. Interception starts once a move strays more than 16 pixels sideways, and onTouchEvent
 * then drives the translation and tells the listener.
 */
package com.milaria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout whose content (its last child) can be dragged sideways to uncover what lies beneath.
 * The listener hears the open fraction while dragging, and onOpen or onClose when a drag ends.
 */
public class DragLayout extends FrameLayout {

    public interface DragListener {
        void onOpen();

        void onClose();

        void onDrag(float percent);
    }

    private DragListener dragListener;
    private float downX;
    /**
     * Translation the content already had at the press, so a drag can resume from a half-open or
     * fully open position.
     */
    private float startOffset;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            remember(event);
            return false;
        }
        // Only sideways moves are taken over, so taps and vertical moves still reach the children.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(getChildCount() - 1);
        if (content == null || getWidth() == 0) {
            return false;
        }
        float range = getWidth() * 0.6f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                remember(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // With width 1000 the range is 600: starting closed and moving 700 pixels right
                // gives min(600, 700) = 600 and onDrag(1.0), while moving left from closed stays
                // clamped at 0.
                float offset = Math.max(0, Math.min(range, startOffset + event.getX() - downX));
                content.setTranslationX(offset);
                if (dragListener != null) {
                    dragListener.onDrag(offset / range);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the range it snaps open, otherwise shut; with range 600, a release at
                // 350 opens and a release at 250 closes.
                boolean open = content.getTranslationX() > range / 2;
                content.setTranslationX(open ? range : 0);
                if (dragListener != null) {
                    dragListener.onDrag(open ? 1 : 0);
                    if (open) {
                        dragListener.onOpen();
                    } else {
                        dragListener.onClose();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** Notes where a touch starts and how far open the content then is. */
    private void remember(MotionEvent event) {
        downX = event.getX();
        View content = getChildAt(getChildCount() - 1);
        startOffset = content == null ? 0 : content.getTranslationX();
    }
}
