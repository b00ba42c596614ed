/*
 * Records which state a block of code reads, keyed by the callback to run when that state changes.
 * observeReads finds or registers one observer entry per callback under a lock. It then makes that
 * entry current, points it at the target and runs the function inside the entry's read and write
 * observers. Afterwards it clears reads tied to the target and restores the saved state, so calls
 * can nest.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class ReadObserverScope {

    public final snapshots.SnapshotObserver observer;

    public final layout.CommitCallback lookaheadMeasureCallback;

    public final layout.CommitCallback measureCallback;
    public final layout.CommitCallback semanticsCallback;
    public final layout.CommitCallback layoutCallback;
    public final layout.CommitCallback layoutModifierCallback;
    public final layout.CommitCallback lookaheadLayoutCallback;

    /**
     * The owner goes only to the snapshot observer; the six callbacks are fixed constants that are
     * the same for every scope.
     */
    public ReadObserverScope(androidx.compose.ui.platform.q_2 owner) {
        this.observer = new snapshots.SnapshotObserver(owner);
        this.lookaheadMeasureCallback = layout.CommitCallback.LOOKAHEAD_MEASURE;
        this.measureCallback = layout.CommitCallback.MEASURE;
        this.semanticsCallback = layout.CommitCallback.SEMANTICS;
        this.layoutCallback = layout.CommitCallback.LAYOUT;
        this.layoutModifierCallback = layout.CommitCallback.LAYOUT_MODIFIER;
        this.lookaheadLayoutCallback = layout.CommitCallback.LOOKAHEAD_LAYOUT;
    }

    public final void observeReads(LookaheadState target, callbacks.OnLoadResult onChanged, Function0 function) {
        Object obj;
        snapshots.ObserverEntry observerEntry;
        snapshots.SnapshotObserver snapshotObserver = this.observer;
        // Lookup and insertion share one lock, so concurrent callers cannot register two entries
        // for the same callback.
        synchronized (snapshotObserver.observedScopes) {
            // Reuse the entry registered for this callback, or register a new one.
            containers.ObservableList breakIteratorCache = snapshotObserver.observedScopes;
            int size = breakIteratorCache.size;
            if (size > 0) {
                Object[] objects = breakIteratorCache.content;
                int unsigned = 0;
                while (true) {
                    obj = objects[unsigned];
                    // Matches by identity, so two equal but distinct callback objects get separate
                    // entries.
                    if (((snapshots.ObserverEntry) obj).onChanged == onChanged) {
                        break;
                    }
                    unsigned++;
                    if (unsigned >= size) {
                        obj = null;
                        break;
                    }
                }
                observerEntry = (snapshots.ObserverEntry) obj;
            } else {
                observerEntry = null;
            }
            if (observerEntry == null) {
                snapshots.ObserverEntry newEntry = new snapshots.ObserverEntry(onChanged);
                breakIteratorCache.add(newEntry);
                observerEntry = newEntry;
            }
        }
        // Saved here and restored in the finally block, so paused and currentEntry return to their
        // prior values even if the function throws.
        boolean wasPaused = snapshotObserver.paused;
        snapshots.ObserverEntry previousEntry = snapshotObserver.currentEntry;
        try {
            snapshotObserver.paused = false;
            snapshotObserver.currentEntry = observerEntry;
            // The entry's own scope, reads and token are saved so that a nested call on the same
            // entry can be undone. This restore happens only when the function returns normally.
            Object previousScope = observerEntry.currentScope;
            containers.ObservedScope observedScope = observerEntry.currentScopeReads;
            int previousToken = observerEntry.currentToken;
            observerEntry.currentScope = target;
            observerEntry.currentScopeReads = (containers.ObservedScope) observerEntry.scopeToReads.get(target);
            // A token of -1 means none has been taken yet. The current snapshot id is read only
            // then, so a nested call keeps the outer call's token.
            if (observerEntry.currentToken == -1) {
                observerEntry.currentToken = snapshots.Snapshot.current().getId();
            }
            execution.ScopeRunner.observe(observerEntry.readObserver, observerEntry.writeObserver, new ads.widget.ScopeHandler(5, snapshotObserver, function));
            Object currentScope = observerEntry.currentScope;
            // The entry must still have a scope after the function runs; a null here fails the
            // check.
            checks.CheckUtils.checkNotNull(currentScope);
            snapshots.ObserverEntry.clearObsoleteReads(observerEntry, currentScope);
            observerEntry.currentScope = previousScope;
            observerEntry.currentScopeReads = observedScope;
            observerEntry.currentToken = previousToken;
        } finally {
            snapshotObserver.currentEntry = previousEntry;
            snapshotObserver.paused = wasPaused;
        }
    }
}
