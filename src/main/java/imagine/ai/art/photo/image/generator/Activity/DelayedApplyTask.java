/*
 * Runnable that passes the edit screen's current option text to sendFlag. Both mode branches do
 * the same thing. The text is read when run executes, not when the task is built.
 */
package imagine.ai.art.photo.image.generator.Activity;

public final class DelayedApplyTask implements Runnable {

    public final PhotoEditClickListener owner;
    public final int mode;
    public DelayedApplyTask(PhotoEditClickListener owner, int mode) {
        this.mode=mode;
        this.owner = owner;

    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                owner.activity.sendFlag(owner.activity.selectedOptionText);
                break;
            default:
                owner.activity.sendFlag(owner.activity.selectedOptionText);
        }
    }

}
