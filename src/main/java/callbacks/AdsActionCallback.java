/*
 * Implementers receive an int percentage through updateProgress, and separate signals for a failed
 * download and a finished one.
 */
package callbacks;

/**
 * Progress of one file download queued on the app's downloader (TemplateDetailFragment's sample
 * share, kind 8 of com.smaato.sdk.core.remoteconfig.global.a_2): percent progress, failure, and the
 * end of the download.
 */
public interface AdsActionCallback {
    void updateProgress(int progress);

    void onFailure();

    void onFinish();
}
