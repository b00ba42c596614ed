/*
 * Protobuf builder for the AppInstanceClaim message, started from its DEFAULT_INSTANCE; it adds no
 * setters of its own.
 */
package targeting.proto;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto$AppInstanceClaim;
import com.google.protobuf.b6_2;
import com.google.protobuf.l8_2;

public final class AppInstanceClaimBuilder extends b6_2 implements l8_2 {
  public AppInstanceClaimBuilder() {
    super(ClientSignalsProto$AppInstanceClaim.DEFAULT_INSTANCE);
  }

}
