/*
 * Gives every instance one font loaded from the app's assets and cached in a static field.
 */
package com.lb.naming.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's font (assets/fonts/myname.ttf).
 */
public class SYTextView extends AppCompatTextView {
    /**
     * Loaded once and shared by every view that draws in the app's font.
     */
    public static Typeface typeface;

    public SYTextView(Context context) {
        super(context);
        // Each constructor applies the font after super, replacing any typeface set by XML
        // attributes.
        setTypeface(getTypeface(context));
    }

    public SYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(context));
    }

    public SYTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface(context));
    }

    /**
     * Reads the asset only on the first call; later calls return that same object and ignore their
     * context.
     */
    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/myname.ttf");
        }
        return typeface;
    }
}
