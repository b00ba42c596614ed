/*
 * Four connection kinds; getNetworkType returns NotConnect whenever it cannot read the
 * capabilities.
 */
package com.meltato.android.sdk.model.dto;

/**
 * Kind of the active network connection, as IkmSdkUtils reads it from the ConnectivityManager.
 */
public enum SDKNetworkType {
    TypeWifi,
    TypeMobile,
    TypeOther,
    NotConnect,
    ;
}
