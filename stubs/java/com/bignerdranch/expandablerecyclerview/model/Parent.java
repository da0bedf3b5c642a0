package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/**
 * Stand-in for expandablerecyclerview's Parent (the served 3.0.0-RC1 is built on the support
 * library): getChildList() is the child list; b() is the other member the app's parents implement.
 */
public interface Parent<C> {
    List<C> getChildList();

    void b();
}
