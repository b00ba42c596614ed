/*
 * Holds one OutboundWriter reference, set at construction.
 */
package app.transport;

public final class FrameWriterHolder {
    public final OutboundWriter writer;

    public FrameWriterHolder(OutboundWriter writer) {
        this.writer = writer;
    }
}
