/*
 * Single-constant enum whose only value is TXT.
 */
package com.smaato.sdk.core.locationaware;

public enum e_2 {
    TXT,
}
