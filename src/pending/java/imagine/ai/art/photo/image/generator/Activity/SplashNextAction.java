package imagine.ai.art.photo.image.generator.Activity;

import common.UnitValue;

import kotlin.jvm.functions.Function0;

/**
 * Runs the splash screen's next step. Both action values lead to startNextActivity, so action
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

    public final UnitValue openNextScreen() {
        switch (action) {
            case 0:
                ((SplashActivity) this.host.activity).startNextActivity();
                return null;
            default:
                ((SplashActivity) this.host.activity).startNextActivity();
                return null;
        }
    }

    public SplashNextAction(SplashHost host, int action) {
        this.action = action;
        this.host = host;
    }
}
