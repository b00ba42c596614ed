package com.google.sdk_bmik

/** A show or load error the SDK's loaders hand to their listeners: its code and message. */
class AdError(val code: Int, val message: String)
