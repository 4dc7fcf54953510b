/*
 * Each FontType constant carries the asset path of its font file; applyFont loads that file and
 * sets it as the given view's typeface.
 */
package com.selravex.quickb2b.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets one of the app's fonts, kept in assets/fonts, on a TextView.
 */
public class FontHelper {

    public enum FontType {
        FONT("fonts/regular.ttf"),
        FONTROMED("fonts/roman_medium.ttf"),
        FONTADVANTAGE("fonts/advantage.ttf");

        final String path;

        FontType(String path) {
            this.path = path;
        }
    }

    public static void applyFont(Context context, TextView textView, FontType fontType) {
        // A new Typeface is loaded from assets on every call; nothing is kept between calls.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontType.path));
    }
}
