/*
 * Maps each MRAID state to its lowercase name.
 */
package mraid.handlers;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;

public abstract class MraidStateNames {
    public static String stateName(MraidStateMachineFactory.State state) {
        // Any state outside the five listed throws IllegalArgumentException, and a null state
        // throws NullPointerException from the enum switch.
        switch (state) {
            case DEFAULT:
                return "default";
            case RESIZED:
                return "resized";
            case EXPANDED:
                return "expanded";
            case HIDDEN:
                return "hidden";
            case LOADING:
                return "loading";
            default:
                throw new IllegalArgumentException("Unknown state: " + state);
        }
    }
}
