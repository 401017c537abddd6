/*
 * Stand-in for the thin download manager library (not served by any registry): the retry
 * policy the app hands to its requests; one try, with a connect and read timeout.
 */
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
    final int timeoutMs = 10000;
}
