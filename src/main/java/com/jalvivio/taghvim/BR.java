package com.jalvivio.taghvim;

/**
 * Binding ids of this app's layouts; they bind no variables, so only _all is defined.
 */
public class BR {
    public static final int _all = 0;
}
