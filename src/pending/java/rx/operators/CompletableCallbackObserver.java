/*
 * Terminal observer for a completion-only source. Completion does nothing beyond dropping the
 * upstream handle. Errors are dropped the same way and then sent to the global handler wrapped in
 * OnErrorNotImplementedException. The handle lives in this AtomicReference and is set once.
 */
package rx.operators;

import disposables.DisposableHandle;
import disposal.DisposableRefs;
import helpers.CoroutineHelper;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

import sources.CompletionObserver;

public final class CompletableCallbackObserver extends AtomicReference implements CompletionObserver, DisposableHandle {
   @Override
   public void onSubscribe(DisposableHandle disposable) {
      DisposableRefs.setOnce(this, disposable);
   }

   @Override
   public void dispose() {
      DisposableRefs.dispose(this);
   }

   @Override
   public void onComplete() {
      this.lazySet(DisposableRefs.DISPOSED);
   }

   @Override
   public void onError(Throwable error) {
      // The marker is set before reporting, so the reference is released even if reporting throws.
      this.lazySet(DisposableRefs.DISPOSED);
      CoroutineHelper.reportError(new OnErrorNotImplementedException(error));
   }
}
