/*
 * A TextView subclass that adds no behaviour; its two-argument constructor is the one layout
 * inflation calls, which lets XML layouts name this class.
 */
package com.lanvorio.lyriclines.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of every layout. No font file is named anywhere, so it keeps the theme's font.
 */
public class FontText extends AppCompatTextView {
    public FontText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
