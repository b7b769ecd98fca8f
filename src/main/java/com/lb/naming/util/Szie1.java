package com.lb.naming.util;

import com.lb.naming.R;

/**
 * Attribute ids read by PWHTextView and PWHTextView2; index 9 is a dimension.
 */
public class Szie1 {
    public static final int[] ScrollerCalendar = R.styleable.ScrollerCalendar;
}
