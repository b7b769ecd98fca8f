package com.lb.naming.wheelview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the wheel's item views.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
