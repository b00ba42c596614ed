/*
 * Saves the state of CoreController's getDefaultXml suspend call while it is suspended. The fields
 * hold the controller, the context, the resume value and the label. invokeSuspend records the
 * resume value, marks the label and re-enters the function with this object as its continuation.
 */
package com.google.sdk_bmik;

import android.content.Context;

public final class GetDefaultXmlContinuation extends pi.c_2 {
    public CoreController controller;
    public Context context;
    public Object result;
    public int label;
    public final CoreController this$0;

    public GetDefaultXmlContinuation(CoreController coreController, ni.d_2 continuation2) {
        super(continuation2);
        this.this$0 = coreController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored first, so the re-entered function can read it when it picks
        // up from the saved label.
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        // Passing this object lets the function resume from its saved label and fields rather than
        // start over; the second argument is null on this path.
        return CoreController._access$getDefaultXml(this.this$0, null, this);
    }
}
