// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): the configuration an initialization reports (no members are read here).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
