/*
 * Builds a ChannelSegment from p1 and p2, reusing p2's channel, which must be non-null or the call
 * throws; the last argument is always 0.
 */
package app.channels

object ChannelSegmentCreator : Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {
    override fun invoke(p1: Long, p2: ChannelSegment<Any?>): ChannelSegment<Any?> {
        @Suppress("UNCHECKED_CAST")
        return ChannelSegment(p1, p2, p2.channel!!, 0) as ChannelSegment<Any?>
    }
}
