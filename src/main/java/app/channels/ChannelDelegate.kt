/*
 * Abstracts a channel's suspending send, non-suspending send, close and close-handler operations
 * behind one interface.
 */
package app.channels

interface ChannelDelegate {
    suspend fun sendValue(value: Any?): Any

    fun trySendValue(value: Any?): Any

    fun invokeOnClose(handler: (Throwable?) -> Unit)

    fun closeChannel(cause: Throwable?): Boolean

    fun isClosedForSend(): Boolean
}
