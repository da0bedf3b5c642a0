/*
 * Returns a new android.app.Person.Builder on each call; the other two methods do nothing.
 */
package com.valmenex;

import android.app.Person;

public abstract class PersonBuilders {

    public static void noOpC() {}

    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }

    public static void noOpR() {}
}
