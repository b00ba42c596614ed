/*
 * Callback with two entry points: one receives an untyped List of items and the other a single
 * message string.
 */
package com.google.sdk_bmik;

import java.util.List;

public interface StringListCallback {
    void onItems(List list);

    void onMessage(String str);
}
