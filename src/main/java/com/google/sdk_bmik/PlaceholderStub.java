/*
 * Empty final class with no members and no behavior.
 */
package com.google.sdk_bmik;

public final class PlaceholderStub {
}
