/*
 * Calls a resize listener with the controller's close button, choosing the event to report by
 * mode.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

 public final class ResizeConsumer implements Consumer {

     public final int mode;
     public final ResizeController controller;

     public ResizeConsumer(ResizeController controller,int mode){
         this.mode = mode;
         this.controller = controller;

     }

     @Override
     public final void accept(Object o) {
         // Mode 0 reports a close click; any other mode reports a finished resize. The accepted
         // object must be a ResizeManager$Listener.
         switch (mode){
             case 0:
                 ((ResizeManager$Listener)o).onCloseClicked(controller.closeView.getCloseButton());
                 break;
             default:
                 ((ResizeManager$Listener) o).onResized(controller.closeView.getCloseButton());
                 break;
         }
     }
 }
