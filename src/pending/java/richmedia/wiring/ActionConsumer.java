/*
 * Lets one Consumer class stand for many fixed actions, chosen by an index given at construction.
 * accept casts the received object to the type that index expects. It then either passes the
 * object to a static helper of a rich media or video module, or calls a callback method on it.
 */
package richmedia.wiring;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.OrientationChangeWatcher;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class ActionConsumer implements Consumer {
    
    /**
     * Fixed at construction and read only by the switch in accept; values outside 0 to 28 fall to
     * the default branch.
     */
    public final int index;
    
    public ActionConsumer(int index) {
        this.index = index;
    }
    
    @Override
    public void accept(Object r) {
        
        // Passing an object of the wrong type for this index fails with ClassCastException at the
        // cast.
        switch (index) {
            // Index 0 and the default branch both take a DiRegistry and hand it to a module's
            // static registration helper.
            case 0:
                RichMediaLightModuleInterface.b((DiRegistry) r);
                break;
            case 1:
                MraidJsMethods.m((BiConsumer) r);
                break;
            case 2:
                MraidJsMethods.h((BiConsumer) r);
                break;
            case 3:
                MraidInteractor.k((MraidInteractor.Callback) r);
                break;
            case 4:
                MraidInteractor.o((MraidInteractor.Callback) r);
                break;
            // Indexes 5 and 8 to 11 all run the same visibility check on a
            // MraidInteractor.Callback, and 7 and 14 both collapse.
            case 5:
                ((MraidInteractor.Callback) r).processVisibilityParamsCheck();
                break;
            case 6:
                ((MraidInteractor.Callback) r).processLoadCompleted();
                break;
            case 7:
                ((MraidInteractor.Callback) r).processCollapse();
                break;
            case 8:
                ((MraidInteractor.Callback) r).processVisibilityParamsCheck();
                break;
            case 9:
                ((MraidInteractor.Callback) r).processVisibilityParamsCheck();
                break;
            case 10:
                ((MraidInteractor.Callback) r).processVisibilityParamsCheck();
                break;
            case 11:
                ((MraidInteractor.Callback) r).processVisibilityParamsCheck();
                break;
            case 12:
                ((MraidInteractor.Callback) r).processRestoreOriginalOrientation();
                break;
            case 13:
                ((MraidInteractor.Callback) r).processHide();
                break;
            case 14:
                ((MraidInteractor.Callback) r).processCollapse();
                break;
            case 15:
                MraidInteractor.r((MraidInteractor.Callback) r);
                break;
            case 16:
                MraidInteractor.H((MraidInteractor.Callback) r);
                break;
            // Indexes 17 and 18 both pass Whatever.INSTANCE to the received Consumer, since that
            // consumer needs an argument but no data.
            case 17:
                ((Consumer) r).accept(Whatever.INSTANCE);
                break;
            case 18:
                ((Consumer) r).accept(Whatever.INSTANCE);
                break;
            case 19:
                ((ClosableView.OnCloseClickListener) r).onCloseClick();
                break;
            // Index 21 acts on the web view itself and destroys it, while indexes 22 to 28 notify
            // its Callback.
            case 20:
                ((OrientationChangeWatcher.Listener) r).onOrientationChange();
                break;
            case 21:
                ((RichMediaWebView) r).destroy();
                break;
            case 22:
                ((RichMediaWebView.Callback) r).onRenderProcessGone();
                break;
            case 23:
                ((RichMediaWebView.Callback) r).onError();
                break;
            case 24:
                ((RichMediaWebView.Callback) r).onWebViewLoaded();
                break;
            // Indexes 25 to 28 report an ad violation that names the JavaScript dialog type, with
            // an empty detail string.
            case 25:
                ((RichMediaWebView.Callback) r).onAdViolation("JS_PROMPT_DIALOG", "");
                break;
            case 26:
                ((RichMediaWebView.Callback) r).onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
                break;
            case 27:
                ((RichMediaWebView.Callback) r).onAdViolation("JS_ALERT_DIALOG", "");
                break;
            case 28:
                ((RichMediaWebView.Callback) r).onAdViolation("JS_CONFIRM_DIALOG", "");
                break;
            // Every index not handled above, negatives included, registers with
            // VideoModuleInterface using the DiRegistry.
            default:
                VideoModuleInterface.O((DiRegistry) r);
                break;
        }
    }
}
