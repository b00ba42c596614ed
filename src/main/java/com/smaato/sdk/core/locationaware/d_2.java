/*
 * Single-constant enum whose only value is IN.
 */
package com.smaato.sdk.core.locationaware;

public enum d_2 {
    IN,
}
