package com.ixlemex.khotruyencuoi.views;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ixlemex.khotruyencuoi.R;

public class CustomFontUtils {

    /**
     * Loads the font that the view's fontName attribute names from assets/fonts, or returns null
     * when the view has no such attribute.
     */
    public static Typeface getTypeFace(View view, AttributeSet attrs) {
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomFontTextView);
        String fontName = typedArray.getString(R.styleable.CustomFontTextView_fontName);
        typedArray.recycle();
        if (fontName == null) {
            return null;
        }
        return Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + fontName);
    }
}
