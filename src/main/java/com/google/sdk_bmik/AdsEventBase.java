/*
 * Declares an abstract base type with no fields or methods.
 */
package com.google.sdk_bmik;

public abstract class AdsEventBase {
}
