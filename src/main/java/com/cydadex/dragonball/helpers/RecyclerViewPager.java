/*
 * Works as a RecyclerView that stops each fling on a single whole item. Only the constructor that
 * takes an AttributeSet exists, so the view must be created from a layout file. A PagerSnapHelper
 * attached at construction does the snapping.
 */
package com.cydadex.dragonball.helpers;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that settles on one item at a time, like a pager.
 */
public class RecyclerViewPager extends RecyclerView {

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
