package com.solvarex.reward.mgamer.utils;

import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    protected CustomScrollView() {
        super(null);
    }
}
