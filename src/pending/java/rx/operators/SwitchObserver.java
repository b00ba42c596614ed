/*
 * With kind 0 this is a terminal observer. It stores the upstream handle once, drops it on either
 * outcome and calls the matching consumer, and consumer failures go to the global handler. With
 * any other kind it resumes after an error. The function's TokenFetchTask is subscribed with a
 * kind 0 ChainedObserver, which swaps the new handle into this reference and passes that source's
 * events straight to the downstream.
 */
package rx.operators;

import checks.ScopeRunner;

import disposables.DisposableHandle;
import disposal.DisposableRefs;
import functions.ValueConsumer;
import functions.ValueFunction;
import helpers.CoroutineHelper;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import logging.AdsLogger;

import sources.AdViewHolder;
import sources.TokenFetchTask;

// kind 0: primary and secondary are the success and error consumers;
// otherwise primary is the downstream and secondary maps an error to the source to resume with.
public final class SwitchObserver extends AtomicReference implements AdViewHolder, DisposableHandle {
   public final int kind;
   public final Object primary;
   public final Object secondary;

   public SwitchObserver(int kind, Object primary, Object secondary) {
      super();
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public void onSubscribe(DisposableHandle disposable) {

      switch (this.kind) {
         case 0:
            DisposableRefs.setOnce(this, disposable);
            break;
         default:
            // Only an accepted first handle reaches the downstream, and it is given this observer,
            // so a later dispose also reaches a source swapped in after an error.
            if(DisposableRefs.setOnce(this, disposable)) {
                ((AdViewHolder)this.primary).onSubscribe(this);
             }
         }
   }

   @Override
   public void onError(Throwable error) {

      switch (this.kind) {

         case 0:
            // The handle is dropped before the consumer runs.
            this.lazySet(DisposableRefs.DISPOSED);

            try {
               ((ValueConsumer)this.secondary).accept(error);
            } catch (Throwable ex) {
               AdsLogger.throwIfFatal(ex);
               // A failing error consumer is reported together with the original error, not in its
               // place.
               CoroutineHelper.reportError(new CompositeException(new Throwable[]{error, ex}));
            }

            break;

         default:

            TokenFetchTask nextSSP;
            try {
               Object result = ((ValueFunction)this.secondary).apply(error);
               // A null result counts as a failure and is caught below like one thrown by the
               // function.
               ScopeRunner.requireNonNull(result, "The nextFunction returned a null SingleSource.");
               nextSSP = (TokenFetchTask)result;
            } catch (Throwable ex) {
               AdsLogger.throwIfFatal(ex);
               ((AdViewHolder)this.primary).onError(new CompositeException(new Throwable[]{error, ex}));
               return;
            }
            // An error from the resumed source goes from ChainedObserver straight to the
            // downstream, not back here, so each subscription resumes at most once.
            nextSSP.subscribe(new ChainedObserver(this, (AdViewHolder)this.primary, 0));
         }
   }

   @Override
   public void onSuccess(Object value) {

      switch (this.kind) {
         case 0:
            this.lazySet(DisposableRefs.DISPOSED);

            try {
               ((ValueConsumer)this.primary).accept(value);
            } catch (Throwable ex) {
               AdsLogger.throwIfFatal(ex);
               // A failing success consumer is reported globally. The upstream reference was
               // already released above.
               CoroutineHelper.reportError(ex);
            }
            break;
         default:
            ((AdViewHolder)this.primary).onSuccess(value);
         }
   }

   @Override
   public void dispose() {
      // Both kinds dispose whatever handle this reference holds, either the first upstream or one
      // swapped in by ChainedObserver.
      switch (this.kind) {
         case 0:
            DisposableRefs.dispose(this);
            break;
         default:
            DisposableRefs.dispose(this);
      }

   }
}
