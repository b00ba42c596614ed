/*
 * Protobuf builder for ClientSignals that fills four string fields: app version, language code,
 * platform version and time zone.
 */
package targeting.proto;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto$ClientSignals;
import com.google.protobuf.b6_2;
import com.google.protobuf.l8_2;

public final class ClientSignalsBuilder extends b6_2 implements l8_2 {
  public ClientSignalsBuilder() {
    super(ClientSignalsProto$ClientSignals.DEFAULT_INSTANCE);
  }

  public final void setAppVersion(String value) {
    // copyOnWrite comes before each write so the builder changes its own copy, not a message that
    // may be shared, such as the DEFAULT_INSTANCE given at construction.
    copyOnWrite();
    ((ClientSignalsProto$ClientSignals) instance).setAppVersion(value);
  }

  public final void setLanguageCode(String value) {
    copyOnWrite();
    ((ClientSignalsProto$ClientSignals) instance).setLanguageCode(value);
  }

  public final void setPlatformVersion(String value) {
    copyOnWrite();
    ((ClientSignalsProto$ClientSignals) instance).setPlatformVersion(value);
  }

  public final void setTimeZone(String value) {
    copyOnWrite();
    ((ClientSignalsProto$ClientSignals) instance).setTimeZone(value);
  }

}
