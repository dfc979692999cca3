/*
 * A plain View with pass-through constructors, so it measures and draws as an empty View and can
 * be declared in XML.
 */
package com.zallerix.bus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** 线路详情页的公交线路视图 */
public class BusLineView extends View {

    public BusLineView(Context context) {
        super(context);
    }

    public BusLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
