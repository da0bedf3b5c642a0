/*
 * Maps a DynamicScheme to a color value through MaterialDynamicColors: type 0 uses O and any other
 * type uses F1, and a non-DynamicScheme input fails the cast.
 */
package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper2 implements Function {
    public final int type;

    public DynamicColorMapper2(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (type) {
            case 0:
                return MaterialDynamicColors.O((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.F1((DynamicScheme) obj);
        }
    }
}
