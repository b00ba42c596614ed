/*
 * Builds a ClientAppInfo protobuf message that carries the app instance id, its token and the GMP
 * app id. Each setter first makes the builder's instance a private copy and then writes one field
 * on it.
 */
package inappmessaging;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.ClientAppInfo;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClientAppInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ClientAppInfoBuilder() {
        super(ClientAppInfo.DEFAULT_INSTANCE);
    }

    public final void setAppInstanceId2(String str) {
        copyOnWrite();
        ((ClientAppInfo) this.instance).setAppInstanceId(str);
    }

    public final void setAppInstanceIdToken2(String str) {
        copyOnWrite();
        ((ClientAppInfo) this.instance).setAppInstanceIdToken(str);
    }

    public final void setGmpAppId2(String str) {
        copyOnWrite();
        ((ClientAppInfo) this.instance).setGmpAppId(str);
    }
}
