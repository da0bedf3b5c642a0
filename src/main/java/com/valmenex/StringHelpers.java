/*
 * Static helpers for joining strings, filling a map and small integer arithmetic, plus
 * loadPrefJson, which reads a stored string from the SharePreference singleton and parses it with
 * Gson. Every other method works on its arguments alone.
 */
package com.valmenex;

import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;

public abstract class StringHelpers {
    public static void noOp1() {
    }

    public static <T> T loadPrefJson(String str, Gson gson, Class<T> cls) {
        // Gson.fromJson returns null for a null string and throws JsonSyntaxException for
        // malformed JSON.
        return gson.fromJson(SharePreference.getInstance().getString(str), cls);
    }

    public static void noOp2() {
    }

    /**
     * Integers are written in decimal: ("w", 3, "h", 4) gives "w3h4".
     */
    public static String concatMixed4(String a, int b, String c, int d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static void noOp3() {
    }

    public static String concat2(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * The caller's builder is changed in place, so it keeps the appended text after the string is
     * returned.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long l, String s) {
        sb.append(l);
        sb.append(s);
        return sb.toString();
    }

    public static StringBuilder newConcatBuilder(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    /**
     * Values are boxed to Integer; a repeated key keeps the later value, so firstKey equal to
     * fourthKey leaves fourthValue.
     */
    public static void putFourEntries(int firstValue, HashMap hashMap, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        hashMap.put(firstKey, firstValue);
        hashMap.put(secondKey, secondValue);
        hashMap.put(thirdKey, thirdValue);
        hashMap.put(fourthKey, fourthValue);
    }

    public static void appendFormatted(String format, Object[] args, StringBuilder sb, String suffix) {
        // Locale.US fixes the number format: "%.2f" with 1.5 writes "1.50" on any device locale; a
        // format that does not match its args throws IllegalFormatException.
        sb.append(String.format(Locale.US, format, args));
        sb.append(suffix);
    }

    public static void appendCharSeparated(StringBuilder sb, String left, char c, String right) {
        sb.append(left);
        sb.append(c);
        sb.append(right);
    }

    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplies before dividing: (7, 3, 2, 1) gives 21 / 2 + 1 = 11. Division truncates
        // toward zero, the product can overflow int, and a divisor of 0 throws
        // ArithmeticException.
        return (value * multiplier) / divisor + offset;
    }

    public static int hashLongScaled(long j, int offset, int multiplier) {
        // Long.hashCode XORs the high and low 32 bits; j = 5, offset 31, multiplier 2 gives (5 +
        // 31) * 2 = 72, and larger results wrap on overflow.
        return (Long.hashCode(j) + offset) * multiplier;
    }

    public static int hashStringScaled(String str, int offset, int multiplier) {
        // A null string throws NullPointerException; "a" hashes to 97, so offset 3 and multiplier
        // 2 give 200.
        return (str.hashCode() + offset) * multiplier;
    }
}
