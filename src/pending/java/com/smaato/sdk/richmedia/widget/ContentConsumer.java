/*
 * Mode-dispatched consumer that casts the accepted value to the type expected by the chosen static
 * RichMediaAdContentView handler.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

 public final class ContentConsumer implements Consumer {


     public final int mode;
     public final RichMediaAdContentView view;


    public ContentConsumer(RichMediaAdContentView view, int mode) {

        this.mode = mode;
        this.view = view;
    }

     @Override
     public final void accept(Object o) {
         // Mode 0 passes a Whatever to handleEvent, mode 1 passes a ResizeController to
         // handleResize, and any other mode passes a CloseHelper to handleClose. An argument of
         // the wrong type throws ClassCastException.
         switch (mode) {
             default:
                 RichMediaAdContentView.handleClose(view, (CloseHelper)o);
                 break;
             case 0:
                 RichMediaAdContentView.handleEvent(view, (Whatever)o);
                 break;
             case 1:
                 RichMediaAdContentView.handleResize(view, (ResizeController)o);
                 break;
         }
     }
 }
