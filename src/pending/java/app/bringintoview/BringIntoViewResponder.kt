/*
 * Forwards a bring-into-view request to each registered ResponderNode. For each node it builds the
 * requested bounds, shifts them into root coordinates, and asks the node's view to show that
 * rectangle on screen. A node whose coordinates are missing or detached is skipped.
 */
package app.bringintoview

import android.graphics.Rect
import functions.IndexedProducer
import geometry.Bounds
import geometry.Offsets
import vector.ItemVector

class BringIntoViewResponder : BringIntoViewRequester {

    @JvmField
    val responders = ItemVector(arrayOfNulls<ResponderNode>(16))

    override suspend fun bringIntoView(localRect: Bounds?) {
        val count = responders.size
        // The do-while body runs at least once, so an empty vector has to return before it is
        // entered.
        if (count <= 0) return
        val items = responders.content
        var index = 0
        do {
            val responder = items[index] as ResponderNode
            val provider = responder.provider ?: responder.fallbackProvider

            // Only responders whose coordinates are still attached take part
            val responderCoordinates = responder.coordinates?.takeIf { it.isAttached() }

            if (responderCoordinates != null) {
                val requestRect = IndexedProducer(2, localRect, responder)

                val rootOffset = responderCoordinates.localToRoot(Offsets.ORIGIN)

                // The bounds are moved by the node's root offset. For example, a left edge of 10
                // with a root x of 100 becomes 110, and each edge is then truncated to an int.
                val newScreenRect = (requestRect.invoke() as Bounds?)?.translate(rootOffset)

                newScreenRect?.let {
                    // Passing false means the rectangle does not have to be shown immediately.
                    provider.view.requestRectangleOnScreen(
                        Rect(
                            it.left.toInt(),
                            it.top.toInt(),
                            it.right.toInt(),
                            it.bottom.toInt()
                        ),
                        false
                    )
                }
            }
        } while (++index < count)
    }
}
