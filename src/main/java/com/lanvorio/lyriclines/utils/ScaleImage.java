/*
 * An image view that consumes all touches, remembering the last raw screen position and handing
 * each move's delta to an optional OnResizeListener.
 */
package com.lanvorio.lyriclines.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The floating window's resize handle: each drag step is handed to the listener as the distance
 * moved since the last one.
 */
public class ScaleImage extends AppCompatImageView {
    public interface OnResizeListener {
        void onResize(float dx, float dy, MotionEvent event);
    }

    private OnResizeListener listener;
    private float lastX;
    private float lastY;

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScaledListener(OnResizeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only MOVE is reported; DOWN still updates lastX and lastY below, so the first move
        // measures from the press point. Raw coordinates keep the delta right while the view
        // itself moves or resizes.
        if (event.getAction() == MotionEvent.ACTION_MOVE && listener != null) {
            listener.onResize(event.getRawX() - lastX, event.getRawY() - lastY, event);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Returning true claims the gesture, so the later MOVE and UP events keep arriving here.
        return true;
    }
}
