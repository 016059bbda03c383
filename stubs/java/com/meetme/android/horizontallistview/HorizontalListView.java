/*
 * Builds every item's view once into a sideways row; later adapter data changes are ignored.
 */
package com.meetme.android.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Stand-in for the HorizontalListView library, which no registry serves: a view that shows its
 * adapter's items side by side in a row that scrolls sideways. setAdapter is all the app calls.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row));
        }
    }
}
