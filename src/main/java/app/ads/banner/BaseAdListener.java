/*
 * Declares an abstract AdsLoadedCallback subtype that adds no members.
 */
package app.ads.banner;

import callbacks.AdsLoadedCallback;

public abstract class BaseAdListener extends AdsLoadedCallback {}
