/*
 * A TextView that replaces its typeface with one that CustomFontUtils resolves from the XML
 * attributes.
 */
package com.ixlemex.khotruyencuoi.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomFontTextView extends AppCompatTextView {

    /**
     * Without attributes, init is skipped and the default typeface stays.
     */
    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The layout editor preview skips font loading.
        if (!isInEditMode()){
            final Typeface myTypeface = CustomFontUtils.getTypeFace(this, attrs);
            if (myTypeface != null) {
                // Applies the font with its own style; a null result keeps the current typeface.
                super.setTypeface(myTypeface, myTypeface.getStyle());
            }
        }
    }

}
