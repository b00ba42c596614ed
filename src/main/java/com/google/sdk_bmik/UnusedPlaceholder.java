/*
 * Declares an empty final class with no fields, no methods and no explicit constructor.
 */
package com.google.sdk_bmik;

public final class UnusedPlaceholder {
}
