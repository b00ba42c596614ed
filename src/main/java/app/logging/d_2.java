/*
 * Builds a table, indexed by Lifecycle.Event ordinal, that gives each event a case number from 1
 * to 7 in declaration order, ON_CREATE through ON_ANY. A switch on an event can read its case
 * number from this table.
 */
package app.logging;

import androidx.lifecycle.Lifecycle.Event;

/**
 * Lookup table that maps androidx lifecycle events to switch case indices.
 */
public abstract class d_2 {
    /**
     * Sized to the number of Event constants, so every ordinal is a valid index; each slot starts
     * at 0 until the static block fills it.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Event.values().length];

    static {
        // Each assignment has its own catch, so an Event constant missing at run time leaves only
        // its own slot at 0 and the other entries still get filled.
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
