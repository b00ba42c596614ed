package app.ads.banner;

import listeners.AdListener2;

/**
 * Adds nothing to AdListener2; a subclass must supply its own behaviour.
 */
public abstract class BaseAdListener extends AdListener2 {}
