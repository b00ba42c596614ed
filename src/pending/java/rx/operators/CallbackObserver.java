/*
 * The instance is itself the AtomicReference holding its upstream handle, which is set once. After
 * either terminal event that handle is replaced with the DISPOSED marker. Errors pass through the
 * accept field, which wraps them in OnErrorNotImplementedException before reporting.
 */
package rx.operators;

import disposables.DisposableHandle;
import disposal.DisposableRefs;
import functions.CompletionAction;
import functions.ValueConsumer;
import helpers.CoroutineHelper;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

import logging.AdsLogger;

import sources.CompletionObserver;

// Runs the action on completion; errors go to the global error handler.
public final class CallbackObserver extends AtomicReference implements CompletionObserver, DisposableHandle, ValueConsumer {
   public final CompletionAction action;
   /**
    * Points back at this object, so onError goes through this class's own accept.
    */
   public final CallbackObserver accept = this;

   public CallbackObserver(CompletionAction action) {
      this.action = action;
   }

   @Override
   public void onSubscribe(DisposableHandle disposable) {
      // Stores the handle in this reference only if none is set yet.
      DisposableRefs.setOnce(this, disposable);
   }

   @Override
   public void accept(Object value) {
      Throwable error = (Throwable)value;
      CoroutineHelper.reportError(new OnErrorNotImplementedException(error));
   }

   @Override
   public void dispose() {
      DisposableRefs.dispose(this);
   }

   @Override
   public void onComplete() {
      try {
         this.action.run();
      } catch (Throwable ex) {
         // Fatal throwables are rethrown. Any other failure of the action is reported globally,
         // not passed on.
         AdsLogger.throwIfFatal(ex);
         CoroutineHelper.reportError(ex);
      }

      // Runs after the action whether or not it threw, and drops the upstream reference.
      this.lazySet(DisposableRefs.DISPOSED);
   }

   @Override
   public void onError(Throwable error) {
      try {
         this.accept.accept(error);
      } catch (Throwable ex) {
         AdsLogger.throwIfFatal(ex);
         CoroutineHelper.reportError(ex);
      }

      // Set even if reporting the error itself threw.
      this.lazySet(DisposableRefs.DISPOSED);
   }
}
