/*
 * Reaches into Typeface's private static font map by reflection and puts the asset font in under
 * the family name, so later lookups of that family get the new font. On a platform without the
 * field, getDeclaredField throws and the exception goes to the caller.
 */
package com.zalmefen.connect.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

/**
 * Replaces one of the platform's default font families for the whole app with a font from assets.
 */
public class TypefaceUtil {

    /**
     * @param staticTypefaceFieldName the Typeface constant to replace: "DEFAULT", "SANS_SERIF",
     *                                "SERIF" or "MONOSPACE"
     * @param fontAssetName           the font's path under assets
     */
    @SuppressWarnings("unchecked")
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) throws Exception {
        // A missing asset fails here, before the map is touched.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        // From Lollipop on, text looks its family up by name in the system font map ("sans-serif"
        // for SANS_SERIF), so the font goes in there.
        Field systemFontMap = Typeface.class.getDeclaredField("sSystemFontMap");
        systemFontMap.setAccessible(true);
        // DEFAULT becomes default and MONOSPACE becomes monospace.
        String family = staticTypefaceFieldName.toLowerCase(Locale.ENGLISH).replace('_', '-');
        ((Map<String, Typeface>) systemFontMap.get(null)).put(family, typeface);
    }
}
