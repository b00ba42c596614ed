/*
 * Reports a click outcome to the presenter held by a PresenterHolder, picked by the int result set
 * at construction.
 */
package vast.player.callbacks;

public final class ClickResultRunnable implements Runnable {
    public final int result;
    public final PresenterHolder presenterHolder;

    public ClickResultRunnable(PresenterHolder presenterHolder, int result) {
        this.result = result;
        this.presenterHolder = presenterHolder;
    }

    @Override
    public final void run() {
        int result = this.result;
        PresenterHolder presenterHolder = this.presenterHolder;
        // Result 0 means success; every other value, not just 1, is treated as failure.
        switch (result) {
            case 0:
                presenterHolder.presenter.onClickSuccess();
                return;
            default:
                presenterHolder.presenter.onClickFailure();
                return;
        }
    }
}
