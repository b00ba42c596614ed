/*
 * One-shot 10-second countdown whose onFinish invokes the CoreController's data listener with
 * false and then clears it. onTick is empty.
 */
package com.google.sdk_bmik;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function1;
import core.CoreController;

public final class RemoteConfigTimer extends CountDownTimer {

    public final CoreController controller;

    public RemoteConfigTimer(CoreController controller) {
        super(10000L, 10000L);
        this.controller = controller;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        DebugLog.log("CoreController_ RemoteConfig timer onFinish");
        Function1 listener = controller.getOnDataGetSuccessListener();
        if (listener != null) listener.invoke(false);
        // Cleared after the call so the controller no longer holds this listener to invoke again.
        controller.setOnDataGetSuccessListener(null);
    }
}
