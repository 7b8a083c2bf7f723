/*
 * A ConstraintLayout cover for out-stream video that keeps a collapsed flag and a snap flag set
 * from outside, and two text views found by id once bindViews runs. While collapsed, it takes
 * every touch itself instead of passing it on to its children.
 */
package com.calsavex.ads.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.placement.ViewIds;

public class OutStreamVideoCoverLayout extends ConstraintLayout {
    public boolean collapsed;
    public boolean snap;
    public TextView titleView;
    public TextView bodyView;

    public OutStreamVideoCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true intercepts the gesture, so while collapsed no child view receives touch
     * events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return collapsed;
    }

    /**
     * Call this after the children are inflated; until then, or if an id is not found, titleView
     * and bodyView stay null.
     */
    public void bindViews() {
        titleView = findViewById(ViewIds.titleView);
        bodyView = findViewById(ViewIds.contentView);
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
    }
}
