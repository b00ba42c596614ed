package app.channels

import kotlinx.coroutines.CoroutineScope

class ChannelSendCoroutine(
    val delegate: ChannelDelegate,
    val element: Any?
) : suspend (CoroutineScope) -> SendOutcome {

    override suspend fun invoke(scope: CoroutineScope): SendOutcome {
        // runCatching also catches CancellationException, so a cancelled send also becomes a
        // closed outcome.
        val result = runCatching { delegate.sendValue(element) }
        // A failed send is reported as a closed outcome carrying its cause
        return SendOutcome(if (result.isSuccess) Unit else SendClosed(result.exceptionOrNull()))
    }
}
