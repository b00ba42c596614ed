/*
 * Builder for the Viewport protobuf message, starting from Viewport's default instance through the
 * lite Builder base.
 */
package app.maps;

import com.google.geo.type.Viewport;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ViewportMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ViewportMessage() {
    super(Viewport.DEFAULT_INSTANCE);
  }
}
