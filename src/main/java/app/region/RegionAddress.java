/*
 * Immutable pair of horizontal and vertical address values, fixed at construction.
 */
package app.region;

public final class RegionAddress {

   public final int horizontalAddress;
   public final int verticalAddress;

   public RegionAddress(int horizontalAddress, int verticalAddress) {
      super();
      this.horizontalAddress = horizontalAddress;
      this.verticalAddress = verticalAddress;
   }

}
