package report;

import android.content.Context;

import text.StringChecks;

import com.fyber.fairbid.g2_2;
import com.fyber.fairbid.j6_2;
import com.fyber.fairbid.kl;
import com.fyber.fairbid.r9_2;
import com.fyber.fairbid.ti_2;
import com.fyber.fairbid.uc_2;
import com.fyber.fairbid.zi_2;

import java.util.HashMap;
import java.util.Map;

import common.Logger;
import common.UrlRegistry;

/**
 * Base class for building install reports as {@link kl} requests, with
 * extra parameters, and sending them on a background thread.
 */
public abstract class InstallReportBuilder {

    /**
     * Stays null until the first parameter is added; both add methods create it on demand.
     */
    public HashMap<String, String> parameters;

    /**
     * Basic constructor defining the App Id for the report
     *
     * @param appId app id
     * @throws IllegalArgumentException when appId is null or empty
     */
    public InstallReportBuilder(String appId) {
        // The id is only validated; this throws before any state is set.
        if (StringChecks.isNullOrEmpty(appId)) {
            throw new IllegalArgumentException("App id cannot be null nor empty.");
        }
    }

    /**
     * Sets an extra parameter to the report.
     *
     * @param key   parameter key
     * @param value parameter value
     * @return self
     */
    public InstallReportBuilder addParameter(String key, String value) {
        // Null or empty keys are dropped without error. A null value is stored, and a repeated key
        // overwrites the earlier value.
        if (StringChecks.notNullNorEmpty(key)) {
            if (parameters == null) {
                parameters = new HashMap<>();
            }
            parameters.put(key, value);
        }
        return this;
    }

    /**
     * Sets a map of extra parameters to the report.
     *
     * @param params parameters
     * @return self
     */
    public InstallReportBuilder addParameters(Map<String, String> params) {
        if (uc_2.a(params)) {
            if (parameters == null) {
                // Copies the caller's map, so later changes to it do not reach the report.
                parameters = new HashMap<>(params);
            } else {
                // Entries from params overwrite existing keys.
                parameters.putAll(params);
            }
        }
        return this;
    }

    /**
     * Returns the {@link g2_2} handed to the thread that sends the report
     *
     * @return scheduler
     */
    public abstract g2_2 createScheduler();

    /**
     * Returns the {@link j6_2} used to build the request
     *
     * @return install tracker
     */
    public abstract j6_2 createTracker();

    /**
     * Applies further settings to the {@link kl} request before it is sent
     *
     * @param request base request
     * @return the request to send
     */
    public abstract kl applyRequest(kl request);

    /**
     * Called when the device is not supported and no report is sent
     */
    public abstract void onUnsupported();

    /**
     * Called before the request is built
     */
    public abstract void prepareReport();

    /**
     * Creates the install report
     *
     * @param context application context
     * @return install report
     */
    public boolean report(Context context) {
        // On unsupported devices onUnsupported runs, nothing is built or sent, and the result is
        // false.
        if (!r9_2.b()) {
            onUnsupported();
            Logger.log("InstallReporter", "Only devices with webkit installed and running Android API level 14 and above are supported");
            return false;
        }
        // Initialize the shared r9_2 instance once
        if (r9_2.r == null) {
            synchronized (r9_2.class) {
                // Checked again under the lock, because another thread may have set it between the
                // first check and taking the lock.
                if (r9_2.r == null) {
                    // Required initialization
                    ti_2.a(context);
                    r9_2.r = new r9_2(context);
                }
            }
        }

        // Extra step to initialize the report tracker
        final j6_2 tracker = createTracker();
        // Extra step before building the request
        prepareReport();

        String url = StringChecks.isNullOrEmpty(null) ? (String) UrlRegistry.INSTANCE.urls.get("installs") : null;
        // Built after prepareReport, so parameters added there are still merged below.
        kl request_for_url = new kl(url, tracker);

        // Setting extra parameters
        if (uc_2.a(parameters)) {
            // Creates the request's map only when it is null, so existing entries are extended
            // rather than replaced.
            if (request_for_url.e == null) {
                request_for_url.e = new HashMap();
            }
            request_for_url.e.putAll(parameters);
        }

        request_for_url.f = true;

        // Apply kl based features
        request_for_url = applyRequest(request_for_url);
        // Sending runs off the calling thread, so true means the send was started, not that it
        // succeeded.
        new Thread(new zi_2(request_for_url, createScheduler())).start();
        return true;
    }

}
