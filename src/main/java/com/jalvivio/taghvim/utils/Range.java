/*
 * Iterable over count consecutive integers from start; Range(3, 2) yields 3 then 4, and a count of
 * zero or less yields nothing.
 */
package com.jalvivio.taghvim.utils;

import java.util.Iterator;

/**
 * The count integers start, start + 1, ..., start + count - 1.
 */
public class Range implements Iterable<Integer> {
    private final int start;
    private final int count;

    public Range(int start, int count) {
        this.start = start;
        this.count = count;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = start;

            @Override
            public boolean hasNext() {
                // The end is recomputed as start + count on every call.
                return next < start + count;
            }

            @Override
            public Integer next() {
                return next++;
            }
        };
    }
}
