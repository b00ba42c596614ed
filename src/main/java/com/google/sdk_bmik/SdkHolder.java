/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.google.sdk_bmik;

public final class SdkHolder {}
