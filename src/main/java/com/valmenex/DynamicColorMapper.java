/*
 * Function that maps a DynamicScheme to a value obtained through the held MaterialDynamicColors
 * instance, with the target method chosen once by index. Each apply casts its argument to
 * DynamicScheme, so any other type throws ClassCastException. The called method's result comes
 * back boxed as Object, so callers must cast it to the type they expect.
 */
package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function<Object, Object> {
    public final int index;
    public final MaterialDynamicColors colors;

    /**
     * One MaterialDynamicColors instance can back many mappers that differ only in index, and
     * every branch receives it.
     */
    public DynamicColorMapper(MaterialDynamicColors colors, int index) {
        this.index = index;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object scheme) {
        // Eleven indexes, 0, 2, 4, 9, 11, 13, 16, 17, 19, 24 and 26, call highestSurface on the
        // instance. The other eighteen values in 0–28 each call a different static method with
        // colors as the first argument; for example index 3 calls f and index 28 calls H0.
        switch (index) {
            case 0:
                return colors.highestSurface((DynamicScheme) scheme);
            case 1:
                return MaterialDynamicColors.a0(colors, (DynamicScheme) scheme);
            case 2:
                return colors.highestSurface((DynamicScheme) scheme);
            case 3:
                return MaterialDynamicColors.f(colors, (DynamicScheme) scheme);
            case 4:
                return colors.highestSurface((DynamicScheme) scheme);
            case 5:
                return MaterialDynamicColors.U(colors, (DynamicScheme) scheme);
            case 6:
                return MaterialDynamicColors.E1(colors, (DynamicScheme) scheme);
            case 7:
                return MaterialDynamicColors.B0(colors, (DynamicScheme) scheme);
            case 8:
                return MaterialDynamicColors.i1(colors, (DynamicScheme) scheme);
            case 9:
                return colors.highestSurface((DynamicScheme) scheme);
            case 10:
                return MaterialDynamicColors.X0(colors, (DynamicScheme) scheme);
            case 11:
                return colors.highestSurface((DynamicScheme) scheme);
            case 12:
                return MaterialDynamicColors.Z1(colors, (DynamicScheme) scheme);
            case 13:
                return colors.highestSurface((DynamicScheme) scheme);
            case 14:
                return MaterialDynamicColors.J0(colors, (DynamicScheme) scheme);
            case 15:
                return MaterialDynamicColors.h(colors, (DynamicScheme) scheme);
            case 16:
                return colors.highestSurface((DynamicScheme) scheme);
            case 17:
                return colors.highestSurface((DynamicScheme) scheme);
            case 18:
                return MaterialDynamicColors.I(colors, (DynamicScheme) scheme);
            case 19:
                return colors.highestSurface((DynamicScheme) scheme);
            case 20:
                return MaterialDynamicColors.j1(colors, (DynamicScheme) scheme);
            case 21:
                return MaterialDynamicColors.k1(colors, (DynamicScheme) scheme);
            case 22:
                return MaterialDynamicColors.h0(colors, (DynamicScheme) scheme);
            case 23:
                return MaterialDynamicColors.z0(colors, (DynamicScheme) scheme);
            case 24:
                return colors.highestSurface((DynamicScheme) scheme);
            case 25:
                return MaterialDynamicColors.q(colors, (DynamicScheme) scheme);
            case 26:
                return colors.highestSurface((DynamicScheme) scheme);
            case 27:
                return MaterialDynamicColors.c1(colors, (DynamicScheme) scheme);
            case 28:
                return MaterialDynamicColors.H0(colors, (DynamicScheme) scheme);
            // Index 29 and any value outside 0–28, negatives included, fall through to here and
            // call C.
            default:
                return MaterialDynamicColors.C(colors, (DynamicScheme) scheme);
        }
    }
}
