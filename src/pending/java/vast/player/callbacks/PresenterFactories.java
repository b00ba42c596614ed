/*
 * Bundles the four collaborators used to build a VAST video player presenter: the player
 * dependencies, the companion and icon presenter factories, and the state machine factory.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

public final class PresenterFactories {

    public final CompanionPresenterFactory companionPresenterFactory;

    public final IconPresenterFactory iconPresenterFactory;

    public final VastPlayerDependencies dependencies;

    public final VastVideoPlayerStateMachineFactory stateMachineFactory;

    public PresenterFactories(VastPlayerDependencies vastPlayerDependencies,
                       CompanionPresenterFactory companionPresenterFactory,
                       IconPresenterFactory iconPresenterFactory,
                       VastVideoPlayerStateMachineFactory stateMachineFactory) {
        // Each argument passes through Objects.requireNonNull before it is stored, so all four
        // final fields are fixed at construction; the dependencies field is named differently from
        // its parameter.
        dependencies = Objects.requireNonNull(vastPlayerDependencies);
        this.companionPresenterFactory = Objects.requireNonNull(companionPresenterFactory);
        this.iconPresenterFactory = Objects.requireNonNull(iconPresenterFactory);
        this.stateMachineFactory = Objects.requireNonNull(stateMachineFactory);

    }
}
