/*
 * Empty marker interface; CloseHelper.close receives one and casts it to CloseParams.
 */
package com.smaato.sdk.richmedia.widget;

public interface CloseTarget {}
