package com.google.sdk_bmik

/**
 * Factory function returning a new NativeAdLoader instance.
 */
object NativeAdLoaderFactory : () -> NativeAdLoader {
    /**
     * Each call returns a fresh NativeAdLoader; nothing is shared or cached.
     */
    override fun invoke(): NativeAdLoader = NativeAdLoader()
}
