/*
 * A text view whose every constructor ends in init, so its text is always drawn faux-bold, however
 * it was created.
 */
package com.cyridor.yun.common.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** 伪粗体文本 */
public class FakeBoldTextView extends AppCompatTextView {

    public FakeBoldTextView(Context context) {
        super(context);
        init();
    }

    public FakeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FakeBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The flag lives on the paint, so strokes are thickened at draw time whatever typeface is
        // set.
        getPaint().setFakeBoldText(true);
    }
}
