package com.valmenex;

import android.icu.number.NumberFormatterSettings;
import android.icu.number.UnlocalizedNumberFormatter;

public abstract class NumberFormatHelper {
    /**
     * Returns settings applying the "weather" usage, which picks units by locale.
     */
    public static NumberFormatterSettings configureWeatherUsage(UnlocalizedNumberFormatter unlocalizedNumberFormatter) {
        return unlocalizedNumberFormatter.usage("weather");
    }
}
