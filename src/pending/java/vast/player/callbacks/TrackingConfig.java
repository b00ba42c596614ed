/*
 * Holds the link handler and the VAST event and beacon tracker creators needed for tracking as
 * final fields, each passed through Objects.requireNonNull.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class TrackingConfig {

    public final boolean enabled;

    public final LinkHandler linkHandler;
    public final VastEventTrackerCreator eventTrackerCreator;
    public final VastBeaconTrackerCreator beaconTrackerCreator;

    public TrackingConfig(final LinkHandler linkHandler,
                   final VastEventTrackerCreator eventTrackerCreator,
                   final VastBeaconTrackerCreator beaconTrackerCreator) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(eventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(beaconTrackerCreator);

        // The only constructor sets this unconditionally, so enabled is always true for every
        // instance.
        enabled = true;
    }
}
