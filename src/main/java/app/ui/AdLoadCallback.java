/*
 * Handles the end of one ad load for a single row of a RecordAdapter. Success and failure run the
 * same steps, whatever callbackType holds. The captured record is marked as shown and written back
 * at the captured position. The adapter's adLoading flag is then cleared so another load can
 * start.
 */
package app.ui;

import imagine.ai.art.photo.image.generator.Package.Records;

import callbacks.AdsLoadedCallback;

public final class AdLoadCallback extends AdsLoadedCallback {
    public final RecordAdapter adapter;
    public final int callbackType;
    public final int position;
    public final Records record;

    public AdLoadCallback(RecordAdapter recordAdapter, int position, Records records, int callbackType) {
        this.callbackType = callbackType;
        this.adapter = recordAdapter;
        this.position = position;
        this.record = records;
    }

    @Override
    public final void onAdsLoadFail() {
        int type = this.callbackType;
        Records records = this.record;
        int index = this.position;
        RecordAdapter recordAdapter = this.adapter;
        switch (type) {
            case 0:
                // The write-back runs only when the list is non-empty and the adapter accepts the
                // index. It replaces whatever now sits in that slot with the record captured at
                // construction, so if the list shifted since the load began, this record lands at
                // the old position.
                if (recordAdapter.records.size() > 0 && recordAdapter.isValidIndex(index, recordAdapter.records)) {
                    records.setIsAdShown(1);
                    recordAdapter.records.set(index, records);
                }
                // Cleared even when the write-back is skipped, so a stale position cannot leave
                // the adapter stuck in its loading state.
                recordAdapter.adLoading = false;
                return;
            default:
                if (recordAdapter.records.size() > 0 && recordAdapter.isValidIndex(index, recordAdapter.records)) {
                    records.setIsAdShown(1);
                    recordAdapter.records.set(index, records);
                }
                recordAdapter.adLoading = false;
                return;
        }
    }

    /**
     * Same steps as onAdsLoadFail, so a loaded ad and a failed one are treated alike.
     */
    @Override
    public final void onAdsLoaded() {
        int type = this.callbackType;
        Records records = this.record;
        int index = this.position;
        RecordAdapter recordAdapter = this.adapter;
        switch (type) {
            case 0:
                if (recordAdapter.records.size() > 0 && recordAdapter.isValidIndex(index, recordAdapter.records)) {
                    records.setIsAdShown(1);
                    recordAdapter.records.set(index, records);
                }
                recordAdapter.adLoading = false;
                return;
            default:
                if (recordAdapter.records.size() > 0 && recordAdapter.isValidIndex(index, recordAdapter.records)) {
                    records.setIsAdShown(1);
                    recordAdapter.records.set(index, records);
                }
                recordAdapter.adLoading = false;
                return;
        }
    }
}
