/*
 * Wraps one of many static MaterialDynamicColors lookups as a java.util.function.Function, so a
 * DynamicScheme can be mapped to a color result later. The lookup is chosen once, by an integer
 * kind fixed at construction. apply casts its argument to DynamicScheme and returns whatever the
 * selected static method returns. The final kind is the only state.
 */
package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Picks the branch in apply: values 0 to 28 each have their own case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;

    public DynamicColorFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // An argument that is not a DynamicScheme fails its cast with ClassCastException before
        // any lookup runs; a null passes the cast and reaches the static method as null.
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.t0((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.G0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.Q1((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.c0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.o0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.w((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.T((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.i0((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.B1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.E0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.S((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.M0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.I1((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.u0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.J1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.x((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.j((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.r0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.V((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.g1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.M1((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Y0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.q0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.z((DynamicScheme) obj);
            // Reached for kind 29 and above and for any negative kind, so e.g. kind 40 and kind -1
            // call the same method.
            default:
                return MaterialDynamicColors.d2((DynamicScheme) obj);
        }
    }
}
