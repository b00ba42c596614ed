/*
 * Holds immutable request settings fixed by the no-argument constructor: all three allow flags on,
 * a concurrency of 4 and 2 retries.
 */
package app.image.request;

public final class RequestDefaults {
    public final boolean allowConversions;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final int maxConcurrency;
    public final int retryCount;

    public RequestDefaults() {
        this.allowConversions = true;
        this.allowHardware = true;
        this.allowRgb565 = true;
        this.maxConcurrency = 4;
        this.retryCount = 2;
    }
}
