// Library parts of the R8-merged class com.smaato.sdk.core.remoteconfig.global.a_2, moved here with its fields:
// the Smaato remote-config builder (d, e, constructors from JSON), the gRPC subchannel state listener
// (handleStateChange, kinds 12/16/17), the OkHttp-frame logger (kind 13, h..n, p), the header builder
// (kinds 14/15, g, toString). Smaato and grpc-okhttp are not served here; no built code reaches these.
package com.smaato.sdk.core.remoteconfig.global;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;
import androidx.appcompat.widget.z_2;
import androidx.core.content.FileProvider;
import channel.AddressAttributes;
import channel.AddressGroup;
import channel.ConnectivityState;
import channel.StateChangeListener;
import channel.StateInfo;
import channel.Subchannel;
import channel.TaskState;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.common.base.Preconditions;
import com.smaato.sdk.core.BuildConfig;
import com.smaato.sdk.core.remoteconfig.publisher.Partner;
import com.smaato.sdk.core.util.TextUtils;
import transport.ClientTransport;
import transport.SettingParam;
import imagine.ai.art.photo.image.generator.Activity.ActivityUiTask;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyPhotoEditClickListener;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.Fragment.TemplateDetailFragment;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.utils.OnClickStyle;
import java.io.File;
import java.net.URLDecoder;
import java.util.EnumMap;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;
import balancer.StateTracker;
import balancer.SubchannelBalancer;
import balancer.SubchannelData;
import org.json.JSONObject;
import app.ads.DispatchRunnable;
import listeners.AdsCallback;
import callbacks.AdsActionCallback;
import bytes.ByteData;
import bytes.DataBuffer;
import requests.HeaderBuilder;
import config.AdLoadListener;
import app.ui.PhotoGridAdapter;
import app.ui.StyleAdapter;
import util.ConnectionUtils;
import errors.AdsListener;
import urls.RequestUrl;
import headers.HeaderSet;

/**
 * One class plays several roles, chosen by the int in b. Fields c and d hold untyped objects that
 * each role casts back, so calling a method meant for another role fails with a ClassCastException
 * or NullPointerException.
 */
final class a_2 implements StateChangeListener {
    /**
     * Role selector set by every constructor. handleStateChange and toString branch on it: 17
     * forwards listener events, 15 prints a request, 9 prints c.
     */
    public int b;
    public Object c;
    public Object d;

    /**
     * Sets only b and leaves c and d null, so a later d(builder) call fills every URL and property
     * with its default.
     */
    public a_2(int kind, int unused) {
        b = kind;
    }

    /**
     * Null fields become new holders, and each null entry gets its default. The results are
     * written back into builder.c and builder.d before the immutable configs are built, so a
     * second call sees the same values and allocates nothing new.
     */
    public static GenericConfig d(final a_2 builder) {
        z_2 urls = (z_2) builder.c;
        if (urls == null) {
            urls = new z_2();
        }
        builder.c = urls;
        final AdLoadListener current = (AdLoadListener) builder.d;
        builder.d = current == null ? new AdLoadListener() : current;
        final String somaApiUrl = (String) urls.a;
        urls.a = somaApiUrl == null ? BuildConfig.SOMA_API_URL : somaApiUrl;
        final String somaViolationsAggregatorValue = (String) urls.b;
        urls.b = somaViolationsAggregatorValue == null ? BuildConfig.SOMA_VIOLATIONS_AGGREGATOR_URL : somaViolationsAggregatorValue;
        final String url = (String) urls.c;
        urls.c = url == null ? BuildConfig.SOMA_UB_URL : url;
        final String publisherConfigUrl = (String) urls.d;
        urls.d = publisherConfigUrl == null ? BuildConfig.PUBLISHER_CONFIGURATION_URL : publisherConfigUrl;
        final String configLog = (String) urls.e;
        urls.e = configLog == null ? BuildConfig.PUBLISHER_CONFIGURATION_LOG_URL : configLog;
        final String eventLog = (String) urls.f;
        urls.f = eventLog == null ? BuildConfig.EVENT_LOG_URL : eventLog;
        final ConfigUrls configUrls = new ConfigUrls((String) urls.a, (String) urls.b, (String) urls.c, (String) urls.d, (String) urls.e, (String) urls.f);
        final AdLoadListener adLoadListener = (AdLoadListener) builder.d;
        final Integer ttlMinutes = (Integer) adLoadListener.ttlMinutes;
        // Missing properties fall back to ttlMinutes 1440, timeoutMillis 1200000, samplingRate
        // 0.01, delayMillis 0 and retryCount 5. A value parsed from JSON, even 0, is kept as
        // given.
        adLoadListener.ttlMinutes = ttlMinutes == null ? 1440 : ttlMinutes.intValue();
        final Long timeoutMillis = (Long) adLoadListener.timeoutMillis;
        adLoadListener.timeoutMillis = timeoutMillis == null ? 1200000L : timeoutMillis.longValue();
        final Double samplingRate = (Double) adLoadListener.samplingRate;
        adLoadListener.samplingRate = samplingRate == null ? 0.01 : samplingRate.doubleValue();
        final Long delayMillis = (Long) adLoadListener.delayMillis;
        adLoadListener.delayMillis = delayMillis == null ? 0L : delayMillis.longValue();
        final Integer retries = (Integer) adLoadListener.retryCount;
        final Integer retryCount = retries == null ? 5 : retries.intValue();
        adLoadListener.retryCount = retryCount;
        final ConfigProperties configProperties = new ConfigProperties((Integer) adLoadListener.ttlMinutes, (Long) adLoadListener.timeoutMillis, (Double) adLoadListener.samplingRate, (Long) adLoadListener.delayMillis, retryCount);
        return new GenericConfig(configUrls, configProperties);
    }

    /**
     * Keeps log lines short. Up to 64 bytes are printed whole as hex. A 100-byte buffer prints the
     * hex of its first 64 bytes followed by "...".
     */
    public static String p(final DataBuffer buffer) {
        final long size = buffer.size;
        if (size <= 64L) {
            return buffer.readByteData().hex();
        }
        return buffer.readByteData((int) Math.min(size, 64L)).hex() + "...";
    }

    @Override
    public final void handleStateChange(final StateInfo stateInfo) {

        // Records the latest state even while suppressed, so the tracker can report it later; only
        // unsuppressed events reach the wrapped listener in c.
        if (b == 17) {
            final StateTracker tracker = (StateTracker) this.d;
            tracker.lastState = stateInfo;
            if (!tracker.suppressed) {
                ((StateChangeListener) this.c).handleStateChange(stateInfo);
            }
        }
        else {
            final SubchannelBalancer balancer = (SubchannelBalancer) this.d;
            final Subchannel subchannel = (Subchannel) this.c;
            // The map key is rebuilt with empty attributes, matching how entries are looked up. A
            // subchannel that has been replaced or removed no longer maps to itself, so its late
            // events are ignored.
            if (balancer.subchannels.get(new AddressGroup(subchannel.getAddressGroup().addresses, AddressAttributes.EMPTY)) == subchannel) {
                final ConnectivityState state = stateInfo.state;
                if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.IDLE) {
                    // A failure or drop to idle triggers a refresh through the helper. Idle
                    // subchannels are also asked to reconnect right away.
                    balancer.helper.refresh();
                }
                final ConnectivityState newState = stateInfo.state;
                if (newState == ConnectivityState.IDLE) {
                    subchannel.requestConnection();
                }
                final SubchannelData data = SubchannelBalancer.getSubchannelData(subchannel);
                // A stored TRANSIENT_FAILURE is kept when the new state is CONNECTING or IDLE, so
                // a reconnect attempt does not hide the failure. Any other new state, or any state
                // after a non-failure, is stored and the balancer recomputes its overall state.
                if (!((StateInfo) data.stateInfo).state.equals(ConnectivityState.TRANSIENT_FAILURE) || (!newState.equals(ConnectivityState.CONNECTING) && !newState.equals(ConnectivityState.IDLE))) {
                    data.stateInfo = stateInfo;
                    balancer.updateState();
                }
            }
        }
    }

    /**
     * Normalizes the partner read from JSON. An empty or null name becomes "SMAATO", and a null
     * bid adjustment becomes 100.0. For example, 250 is clamped to 200.0, -5 resets to 100.0
     * rather than 0, and 150 is kept. NaN passes both comparisons and is kept.
     */
    public final Partner e() {
        if (TextUtils.isEmpty((String) this.c)) {
            this.c = "SMAATO";
        }
        if (this.d == null) {
            this.d = 100.0;
        }
        else if ((double) this.d > 200.0) {
            this.d = 200.0;
        }
        else if ((double) this.d < 0.0) {
            this.d = 100.0;
        }
        return new Partner((String) this.c, (Double) this.d, null);
    }

    /**
     * Needs the kind-16 constructor. The two counters are zeroed one after the other, not as a
     * single atomic step.
     */
    public final void o() {
        ((AtomicLong) this.c).set(0L);
        ((AtomicLong) this.d).set(0L);
    }

    /**
     * Needs the kind-12 constructor. The task's flag is set before the future is cancelled without
     * interrupting, so a run already under way can see the flag and stop by itself.
     */
    public final void f() {
        ((TaskState) this.c).cancelled = true;
        ((ScheduledFuture) this.d).cancel(false);
    }

    /**
     * Needs the kind-14 constructor. Replaces rather than adds: any earlier header of the same
     * name is removed first, so each name holds one value.
     */
    public final void g(final String name, final String value) {
        final HeaderBuilder headerBuilder = (HeaderBuilder) this.d;
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int length = name.length(), i = 0; i < length; i++) {
            final char char1 = name.charAt(i);
            // Allows only printable ASCII, 0x20 to 0x7e. A tab or any non-ASCII letter throws, and
            // the message shows the character in hex and its index.
            if (char1 <= '\u001f' || char1 >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(char1), Integer.valueOf(i), name));
            }
        }
        // The name is fully checked before the value, so a bad name is reported even when the
        // value is also null.
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        for (int length2 = value.length(), j = 0; j < length2; ++j) {
            final char char2 = value.charAt(j);
            if (char2 <= '\u001f' || char2 >= '\u007f') {
                throw new IllegalArgumentException(
                        String.format(Locale.US,
                                "Unexpected char %#04x at %d in header value: %s",
                                Integer.valueOf(char2), Integer.valueOf(j), value)
                );
            }
        }
        // Entries alternate name, value; drop every existing pair with this name.
        for (int k = 0; k < headerBuilder.entries.size(); k += 2) {
            // Names compare without case, so setting "Accept" also drops "accept".
            if (name.equalsIgnoreCase((String) headerBuilder.entries.get(k))) {
                headerBuilder.entries.remove(k);
                headerBuilder.entries.remove(k);
                // After the two removals the next pair has shifted into index k. Stepping back
                // lets the loop's k += 2 look at that same index again instead of skipping a pair.
                k -= 2;
            }
        }
        headerBuilder.entries.add(name);
        // Trimming happens after validation, so it can only strip spaces from the ends.
        headerBuilder.entries.add(value.trim());
    }

    /**
     * Every logging method checks this first, so the frame text, including any hex dump, is built
     * only when the level is enabled.
     */
    public final boolean h() {
        return ((Logger) this.c).isLoggable((Level) this.d);
    }

    public final void i(final int direction, final int streamId, final DataBuffer buffer, final int length, final boolean endStream) {
        if (this.h()) {
            ((Logger) this.c)
                    .log((Level) this.d,
                            com.smaato.sdk.core.openmeasurement.b_2.x(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + p(buffer));
        }
    }

    /**
     * The error code is printed with String.valueOf, so a null code prints "null". length is taken
     * from debugData, and its bytes are written into a new DataBuffer so p can dump them.
     */
    public final void j(final int direction, final int lastStreamId, final AdsListener errorCode, final ByteData debugData) {
        if (this.h()) {
            final Logger logger = (Logger) this.c;
            final Level level = (Level) this.d;
            final String directionName = com.smaato.sdk.core.openmeasurement.b_2.x(direction);
            final String errorName = String.valueOf(errorCode);
            final int size = debugData.size();
            final DataBuffer buffer = new DataBuffer();
            buffer.write(debugData);
            logger.log(level, directionName + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorName + " length=" + size + " bytes=" + p(buffer));
        }
    }

    /**
     * Always prints ack=false, whatever the frame carried.
     */
    public final void k(final int direction, final long data) {
        if (this.h()) {
            ((Logger) this.c).log((Level) this.d, com.smaato.sdk.core.openmeasurement.b_2.x(direction) + " PING: ack=false bytes=" + data);
        }
    }

    public final void l(final int direction, final int streamId, final AdsListener errorCode) {
        if (this.h()) {
            ((Logger) this.c).log((Level) this.d, com.smaato.sdk.core.openmeasurement.b_2.x(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    public final void m(final int direction, final com.bumptech.glide.integration.webp.b_2 settings) {
        if (this.h()) {
            final Logger logger = (Logger) this.c;
            final Level level = (Level) this.d;
            final StringBuilder append = new StringBuilder().append(com.smaato.sdk.core.openmeasurement.b_2.x(direction)).append(" SETTINGS: ack=false settings=");
            final EnumMap map = new EnumMap<>(SettingParam.class);
            for (final SettingParam param : SettingParam.values()) {
                // Only parameters that pass settings.a(param.bit) appear, each with the int at
                // that bit in settings.e. EnumMap prints them in SettingParam declaration order.
                if (settings.a(param.bit)) {
                    map.put(param, Integer.valueOf(((int[]) settings.e)[param.bit]));
                }
            }
            logger.log(level, append.append(map.toString()).toString());
        }
    }

    public final void n(final int direction, final int streamId, final long windowSizeIncrement) {
        if (this.h()) {
            ((Logger) this.c).log((Level) this.d, com.smaato.sdk.core.openmeasurement.b_2.x(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement);
        }
    }

    @Override
    public final String toString() {
        // Any kind other than 9 or 15 falls back to Object's class-and-hash text.
        switch (b) {
            case 9:
                return (String) this.c;
            case 15:
                return "Request{url=" + (RequestUrl) this.c + "}";
            default:
                return super.toString();
        }
    }

    public a_2(a_2 copy, int unused) {
        this(copy);
    }

    /**
     * Turns a kind-14 header builder into a kind-15 request. The url object is shared, and the
     * builder's headers are wrapped in a HeaderSet.
     */
    public a_2(a_2 copy) {
        b = 15;
        c = (RequestUrl) copy.c;
        final HeaderBuilder headerBuilder = (HeaderBuilder) copy.d;
        this.d = new HeaderSet(headerBuilder, 0);
    }

    /**
     * Logs through the logger named after ClientTransport.
     */
    public a_2(Level level) {
        this(level, Logger.getLogger(ClientTransport.class.getName()));
    }

    public a_2() {
        this(0, 0);
    }

    /**
     * Both arguments are required; a null throws NullPointerException with the message "level" or
     * "logger".
     */
    public a_2(Level level, Logger logger) {
        b = 13;
        d = Preconditions.checkNotNull(level, "level");
        c = Preconditions.checkNotNull(logger, "logger");
    }

    public a_2(JSONObject json) {
        this(json, 0);
    }

    /**
     * Kind 1 reads videoSkip and displayClose, and kind 2 reads a partner's name and
     * bidAdjustment. Any other kind reads the optional urls and properties objects under
     * "remoteconfig". Anything missing leaves c or d null for the later defaults.
     */
    public a_2(JSONObject json, int kind) {
        b = kind;
        if (kind != 1) {
            if (kind != 2) {
                final JSONObject remoteConfig = json.optJSONObject("remoteconfig");
                if (remoteConfig != null) {
                    final JSONObject urls = remoteConfig.optJSONObject("urls");
                    if (urls != null) {
                        c = new z_2(urls);
                    }
                    final JSONObject properties = remoteConfig.optJSONObject("properties");
                    if (properties != null) {
                        d = new AdLoadListener(properties, 5);
                    }
                }
                return;
            }
            c = json.optString("name", null);
            // -1 stands for "absent", so a bidAdjustment of exactly -1 in the JSON is ignored, as
            // are non-numeric values.
            if (json.optDouble("bidAdjustment", -1.0) != -1.0) {
                d = json.optDouble("bidAdjustment");
            }
            return;
        }
        // The -1 sentinel means an explicit -1 in the JSON is treated as missing.
        if (json.optInt("videoSkip", -1) != -1) {
            c = json.optInt("videoSkip");
        }
        if (json.optInt("displayClose", -1) != -1) {
            d = json.optInt("displayClose");
        }
    }

    public a_2(int kind) {

        b = kind;

        switch (kind) {
            case 16: {
                c = new AtomicLong();
                d = new AtomicLong();
                return;
            }
            case 14: {
                d = new HeaderBuilder(6);
                return;
            }
            default: {
                // Starts from the same name and bid defaults that e() applies.
                c = "SMAATO";
                d = 100.0;
                return;
            }
        }
    }

    public a_2(TaskState task, ScheduledFuture future, int unused) {
        this(task, future);
    }

    /**
     * Kind 12. The null check on the task reports "runnable".
     */
    public a_2(TaskState task, ScheduledFuture future) {
        b = 12;
        c = Preconditions.checkNotNull(task, "runnable");
        d = Preconditions.checkNotNull(future, "future");
    }

    /**
     * Builds a kind-16 pair of counters at zero; the argument is not read.
     */
    public a_2(com.smaato.sdk.core.openmeasurement.b_2 unused) {
        this(16);
    }
}
