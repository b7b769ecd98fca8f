/*
 * Adds no behaviour to RecyclerView; its three constructors pass through, so it can be built from
 * code or inflated from XML, with or without a style.
 */
package com.lb.naming.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the name list.
 */
public class UltraRecyclerView extends RecyclerView {

    public UltraRecyclerView(@NonNull Context context) {
        super(context);
    }

    public UltraRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UltraRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
