/*
 * Applies one of two registration helpers of a RichMediaLightModuleInterface to the DiRegistry it
 * receives, choosing between them by an index fixed at construction.
 */
package richmedia.wiring;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class RegistryConsumer implements Consumer {
    
    public final int index;
    public final RichMediaLightModuleInterface module;
    
    public RegistryConsumer(RichMediaLightModuleInterface module, int index) {
        this.index = index;
        this.module = module;
    }
    
    @Override
    public void accept(Object r) {
        
        // Only 0 selects c; every other index, negatives included, selects a.
        switch (index) {
            case 0:
                RichMediaLightModuleInterface.c(module,(DiRegistry) r);
                break;
            default:
                RichMediaLightModuleInterface.a(module,(DiRegistry) r);
                break;
        }
    }
    
}
