/*
 * Holds an immutable pair of long values, start and end, with value equality, hashing and text
 * form derived from both fields.
 */
package com.fentavio.appsprize.data.entity;

import com.fentavio.appsprize.StringHelper;

public final class IntervalTimestamp {

    public final long start;
    public final long end;

    /**
     * Neither field is checked, so start may be greater than end or negative.
     */
    public IntervalTimestamp(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("IntervalTimestamp(start=").append(this.start).append(", end=").append(this.end).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntervalTimestamp)) return false;
        IntervalTimestamp n1 = (IntervalTimestamp) other;
        if (this.start != n1.start) return false;
        return this.end == n1.end;
    }

    @Override
    public int hashCode() {
        // Example: start=1, end=2 gives 1*31 + 2 = 33; int overflow wraps silently, which hashing
        // tolerates.
        int result = Long.hashCode(this.start) * 31;
        result += Long.hashCode(this.end);
        return result;
    }
}
