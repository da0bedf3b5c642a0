/*
 * A ScrollView that never intercepts touches from its children, so a child gets each gesture,
 * including drags. The constructors pass the context and attributes straight to ScrollView.
 */
package com.solvarex.reward.mgamer.utils;

import android.content.Context;
import android.util.AttributeSet;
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

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
