/*
 * Adapts the splash screen's next step to Kotlin's Function0 interface: invoke delegates to
 * openNextScreen, which casts the host's target to SplashActivity and calls it.
 */
package imagine.ai.art.photo.image.generator.Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the splash screen's next step. Both action values lead to openLanguageOrNext, so action
 * changes nothing.
 */
public final class SplashNextAction implements Function0 {
    public final int action;
    public final SplashHost host;

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                this.openNextScreen();
                return null;
            default:
                this.openNextScreen();
                return null;
        }
    }

    public final Unit openNextScreen() {
        switch (action) {
            case 0:
                ((SplashActivity) this.host.target).openLanguageOrNext();
                return null;
            default:
                ((SplashActivity) this.host.target).openLanguageOrNext();
                return null;
        }
    }

    public SplashNextAction(SplashHost host, int action) {
        this.action = action;
        this.host = host;
    }
}
