/*
 * Receives the result of loading the ad for one grid position. On success and on failure alike, it
 * marks that record as shown and no longer loading, then clears the adapter's loadingFlag so
 * another ad load can begin.
 */
package app.ui;

import callbacks.AdsLoadedCallback;

import imagine.ai.art.photo.image.generator.Package.Records;

public final class AdLoadCallback2 extends AdsLoadedCallback {
  public final int index;

  public final PhotoGridAdapter owner;

  public AdLoadCallback2(PhotoGridAdapter owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final void onAdsLoadFail() {
    PhotoGridAdapter grid = this.owner;
    // The size and hasIndex checks skip positions that are no longer in the list, for example
    // after the records were replaced.
    if (grid.records.size() > 0 &&
        grid.hasIndex(this.index, grid.records)
                )  {
          ((Records) grid.records.get(this.index)).setIsAdShown(1);
          ((Records) grid.records.get(this.index)).setLoading(false);
    }
    grid.loadingFlag = false;
  }

  @Override
  public final void onAdsLoaded() {

    PhotoGridAdapter grid = this.owner;
    if (grid.records.size() > 0 &&
        grid.hasIndex(this.index, grid.records)) {
          ((Records) grid.records.get(this.index)).setIsAdShown(1);
          ((Records) grid.records.get(this.index)).setLoading(false);
    }
    grid.loadingFlag = false;
  }
}
