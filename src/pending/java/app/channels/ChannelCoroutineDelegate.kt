/*
 * Runs a coroutine that is also the TwoWayChannel it wraps, forwarding channel calls to the given
 * SegmentedChannel and tying both lifetimes together. Cancelling cancels the channel and then the
 * coroutine, and does nothing once already cancelled. A received value closes the channel
 * normally. Completion closes the channel with the cause, passing that cause to
 * handleUncaughtException only when closing returns false and the coroutine was not cancelled.
 */
package app.channels

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.JobCancellationException

class ChannelCoroutineDelegate(
    parentContext: CoroutineContext,
    channel: SegmentedChannel
) : ChannelCoroutine(parentContext, true), ProducerChannelScope, TwoWayChannel by channel {
    val delegate: TwoWayChannel = channel

    override fun cancelInternal(cause: CancellationException?) {
        delegate.cancel(cause)
        cancelCoroutine(cause)
    }

    override fun cancel(cause: CancellationException?) {
        if (isCancelled) {
            return
        }

        cancelInternal(cause ?: JobCancellationException(cancelMessage(), null, this))
    }

    override fun onReceivedValue(value: Any?) {
        delegate.closeChannel(null)
    }

    override fun handleCompletion(cancelled: Boolean, cause: Throwable?) {
        if (!delegate.closeChannel(cause) && !cancelled) {
            handleUncaughtException(coroutineContext, cause)
        }
    }

    override val isActive: Boolean
        get() = super.isActive
}
