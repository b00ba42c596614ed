/*
 * Immutable holder of a timeout in seconds, a version, a state code and an int-keyed SparseArray
 * of RegionAddress values, which is kept by reference, not copied.
 */
package app.region;

import android.util.SparseArray;

public final class RegionState {

   public final int timeOutSecs;
   public final int version;
   public final int state;
   public final SparseArray<RegionAddress> regions;

   public RegionState(int timeOutSecs, int version, int state, SparseArray<RegionAddress> regions) {
      this.timeOutSecs = timeOutSecs;
      this.version = version;
      this.state = state;
      this.regions = regions;
   }

}
