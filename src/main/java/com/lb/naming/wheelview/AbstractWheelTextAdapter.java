package com.lb.naming.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel adapter whose items are text. Each item is inflated from itemResource and its text goes
 * into the itemTextResource TextView, sized maxsize (sp) for currentItem and minsize for the
 * others.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int itemResourceId;
    public int itemTextResourceId;
    public int currentItem;
    public int maxsize;
    public int minsize;
    /**
     * Every item TextView made so far, so callers can resize them when the selection moves.
     */
    public ArrayList<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public ArrayList<View> getTextViews() {
        return textViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = convertView.findViewById(itemTextResourceId);
        textView.setText(getItemText(index));
        if (index == currentItem) {
            textView.setTextSize(maxsize);
        } else {
            textView.setTextSize(minsize);
        }
        textViews.add(textView);
        return convertView;
    }

    protected abstract CharSequence getItemText(int index);
}
