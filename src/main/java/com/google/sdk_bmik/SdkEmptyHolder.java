/*
 * A final class with no fields or methods, so it carries no state.
 */
package com.google.sdk_bmik;

public final class SdkEmptyHolder {
}
