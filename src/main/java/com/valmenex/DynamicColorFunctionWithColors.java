/*
 * Binds a MaterialDynamicColors instance and an integer mode into a Function over DynamicScheme.
 * apply either calls the instance's highestSurface, or passes the instance together with the
 * scheme to one of the class's static methods. Unlike DynamicColorFunction, every static call here
 * receives the bound instance as its first argument. Both fields are fixed at construction.
 */
package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunctionWithColors implements Function {
    /**
     * Values 0 to 26 have their own case, and anything else goes to default. Modes 1, 3, 7, 11,
     * 13, 15 and 19 all take the same highestSurface call on the bound instance.
     */
    public final int mode;
    /**
     * The instance that each branch reads from, either as the receiver of highestSurface or as the
     * first argument of a static call.
     */
    public final MaterialDynamicColors colors;

    public DynamicColorFunctionWithColors(MaterialDynamicColors materialDynamicColors, int i) {
        this.mode = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        // Read once into a local, so every branch of the switch works on the same reference.
        MaterialDynamicColors materialDynamicColors = this.colors;
        switch (this.mode) {
            // Each case casts the argument to DynamicScheme; a different type throws
            // ClassCastException before the color method runs.
            case 0:
                return MaterialDynamicColors.L1(materialDynamicColors, (DynamicScheme) obj);
            case 1:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.A0(materialDynamicColors, (DynamicScheme) obj);
            case 3:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.W0(materialDynamicColors, (DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.c2(materialDynamicColors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.m(materialDynamicColors, (DynamicScheme) obj);
            case 7:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.d1(materialDynamicColors, (DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.y(materialDynamicColors, (DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.W(materialDynamicColors, (DynamicScheme) obj);
            case 11:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.Y(materialDynamicColors, (DynamicScheme) obj);
            case 13:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.w0(materialDynamicColors, (DynamicScheme) obj);
            case 15:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.v1(materialDynamicColors, (DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.V1(materialDynamicColors, (DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.H1(materialDynamicColors, (DynamicScheme) obj);
            case 19:
                return materialDynamicColors.highestSurface((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.p0(materialDynamicColors, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.P1(materialDynamicColors, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.l0(materialDynamicColors, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.V0(materialDynamicColors, (DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.l1(materialDynamicColors, (DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.e0(materialDynamicColors, (DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.h1(materialDynamicColors, (DynamicScheme) obj);
            // Catches mode 27 and above as well as every negative mode, e.g. mode 27 and mode -5
            // both end up here.
            default:
                return MaterialDynamicColors.N0(materialDynamicColors, (DynamicScheme) obj);
        }
    }
}
