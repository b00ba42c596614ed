/*
 * Abstract base for an operator between an upstream source and a downstream StreamObserver. It
 * accepts one upstream handle and registers itself as the downstream's handle. The done flag lets
 * a terminal event through at most once. Methods it leaves unimplemented fall to subclasses.
 */
package rx.operators;

import disposables.DisposableHandle;
import disposal.DisposableRefs;
import helpers.CoroutineHelper;
import queues.FusedQueue;
import sources.StreamObserver;

// Relays events to a downstream observer and exposes the upstream's queue when it has one.
public abstract class BaseSubscriber implements StreamObserver, FusedQueue {

   public boolean done;
   public DisposableHandle current;
   public final StreamObserver downstream;
   public FusedQueue queue;

   public BaseSubscriber(StreamObserver downstream) {
      this.downstream = downstream;
   }

   @Override
   public final void onSubscribe(DisposableHandle disposable) {
      // The handle is stored only when DisposableRefs.validate accepts it against the one already
      // held.
      if (DisposableRefs.validate(this.current, disposable)) {
         this.current = disposable;
         // clear and isEmpty need this queue. If the upstream is not a FusedQueue, the queue stays
         // null.
         if (disposable instanceof FusedQueue) {
            this.queue = (FusedQueue) disposable;
         }
         // The downstream gets this object rather than the upstream handle, so its dispose, clear
         // and isEmpty calls pass through here.
         this.downstream.onSubscribe(this);
      }
   }

   @Override
   public final void clear() {
    this.queue.clear();
   }

   @Override
   public final void dispose() {
      this.current.dispose();
   }

   @Override
   public final boolean isEmpty() {
      return this.queue.isEmpty();
   }

   @Override
   public final boolean offer(Object value) {
      // Values only arrive from upstream, so the downstream can take from this queue but never put
      // into it.
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final void onComplete() {
      // After the first terminal event, a later completion reaches nobody.
      if (!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }
   }

   @Override
   public final void onError(Throwable error) {
      if (this.done) {
         // An error arriving after a terminal event goes to the global handler instead of the
         // downstream, which has already finished.
         CoroutineHelper.reportError(error);
      } else {
         this.done = true;
         this.downstream.onError(error);
      }
   }
}
