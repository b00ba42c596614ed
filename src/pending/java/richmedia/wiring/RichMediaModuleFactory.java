/*
 * Supplies objects to a dependency container through one of three static helpers of a
 * RichMediaLightModuleInterface, chosen by an index fixed at construction. The DiConstructor given
 * to get is passed straight through to the chosen helper.
 */
package richmedia.wiring;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class RichMediaModuleFactory implements ClassFactory {
    
    public final int index;
    public final RichMediaLightModuleInterface module;
    
    public RichMediaModuleFactory(RichMediaLightModuleInterface module, int index) {
        this.index = index;
        this.module = module;
    }
    
    @Override
    public Object get(DiConstructor C) {
        
        // Indexes 0 and 1 select i and k, and any other value falls to m, so an out-of-range index
        // still builds an object.
        switch (index) {
            case 0:
                return RichMediaLightModuleInterface.i(module,C);
            case 1:
                return RichMediaLightModuleInterface.k(module,C);
            default:
                return RichMediaLightModuleInterface.m(module,C);
        }
    }
}
