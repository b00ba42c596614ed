/*
 * Exposes AdsCallbackHelper.TAG through a getter that reads it afresh on every access.
 */
package app.logging

object LogTags {
    val TAG: String
        get() = AdsCallbackHelper.TAG
}
