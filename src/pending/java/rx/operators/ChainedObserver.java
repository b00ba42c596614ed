/*
 * Forwards single-value events to a downstream AdViewHolder and changes one step by kind. With
 * kind 0 the target is an AtomicReference, and SwitchObserver passes itself there. Kinds 1 and
 * above treat the target as a PeekingSingle and call its callback before forwarding.
 */
package rx.operators;

import callbacks.PeekingSingle;

import disposables.DisposableHandle;
import disposal.DisposableRefs;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import logging.AdsLogger;

import sources.AdViewHolder;

// kind 0: stores the subscription in the target reference; 1: runs the target's callback on error;
// otherwise runs the target's callback on success.
public final class ChainedObserver implements AdViewHolder {
	
	public final int kind;
	public final Object target;
	public final AdViewHolder downstream;
	
	public ChainedObserver(Object target, AdViewHolder downstream, int kind) {
	  this.kind = kind;
      this.target = target;
      this.downstream = downstream;
   }


   @Override
   public void onSubscribe(DisposableHandle disposable) {

	   switch (this.kind) {
	   
	   case 0: 
		   
	       // The new handle replaces the one in the holder's reference instead of reaching the
	       // downstream. The downstream already has the holder as its handle, so disposing that
	       // holder now reaches this source.
	       DisposableRefs.replace((AtomicReference)this.target, disposable);
           break;
           
           case 1:      		
                downstream.onSubscribe(disposable);
             break;  
                     
           default:        
        	    downstream.onSubscribe(disposable);                   
        	break;
           }
       }
   

   @Override
   public void onError(Throwable error) {
      
      switch (this.kind) {
      case 0:
           
          downstream.onError(error);
          break;
            
      case 1:
            
        try {          
          ((PeekingSingle) target).callback.accept(error);}
        catch (Throwable ex) {                           
                      AdsLogger.throwIfFatal(ex);
                      // A throwing callback does not hide the original error. For example, an
                      // IOException plus the callback's IllegalStateException reach downstream
                      // together as one CompositeException.
                      error = new CompositeException(error, ex);   
             } 
        downstream.onError(error);
               break;
            
        default:
             downstream.onError(error);
          }      
   }
   
   
   @Override
   public void onSuccess(Object value) {
	      
	      switch (this.kind) {
	      case 0:	           
	          downstream.onSuccess(value);
	          break;
	          
	       case 1:
	          downstream.onSuccess(value);
	          break;
	        default:
	          // The callback sees the value before the downstream does.
	          try {    
	             ((PeekingSingle) target).callback.accept(value);
	          }
	          catch (Throwable ex) {
	             AdsLogger.throwIfFatal(ex);
	             // If the callback throws, the downstream gets that exception instead of the value
	             // and never gets onSuccess.
	             this.downstream.onError(ex);
	             return;
	          }
	          this.downstream.onSuccess(value);
	       }
	   }
}
