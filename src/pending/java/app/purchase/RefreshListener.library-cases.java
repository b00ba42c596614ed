// Library cases of the R8-merged class app.purchase.RefreshListener, moved here unchanged: a
// Kotlin SpreadBuilder (kind 10) and OkHttp's Headers (kind 8), RxJava's zip mapper, a
// ParcelFileDescriptor channel source, a gRPC-okhttp request writer (PerfMark), Smaato's error
// report callback and a Cronet callback. No built code reaches them; they stay out of the build.
package app.purchase;

import android.os.ParcelFileDescriptor;
import stream.ResponseSink;
import com.google.common.io.BaseEncoding;
import com.smaato.sdk.core.errorreport.ErrorReporter;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import channels.ChannelSource;
import app.transport.RequestState;
import app.transport.ResponseWriter;
import java.util.Objects;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import io.perfmark.PerfMark;
import functional.Mapper;
import operators.ZipOperator;
import okhttp3.Headers.Builder;

/**
 * Each method casts payload to the one type it handles; kind is read only by size and toString,
 * where 8 means a header array and anything else the spread list.
 */
public final class RefreshListener implements
        ChannelSource,
        Mapper,
        Callback,
        org.chromium.net.c_2 {
    public int kind;
    /**
     * The field is final, so the ArrayList or array set by a constructor stays the same object,
     * and spreadInto grows that list in place.
     */
    public final Object payload;

    /**
     * element is only the initial capacity, and the list starts empty; for example, 4 gives a list
     * of size 0.
     */
    public RefreshListener(int element) {
        super();
        this.kind = 10;
        this.payload = new ArrayList<>(element);
    }

    public void spreadInto(Object spreadable) {
        // A null spreadable adds nothing and is not an error.
        if (spreadable == null) {
            return;
        } else if (spreadable instanceof Object[]) {
            Object[] array = (Object[]) spreadable;
            // An empty array is skipped; otherwise capacity is raised once to fit all the
            // elements, so 5 held plus 3 new gives room for 8.
            if (array.length > 0) {
                ArrayList list = (ArrayList) this.payload;
                list.ensureCapacity(list.size() + array.length);
                Collections.addAll(list, array);
            }
        } else if (spreadable instanceof Collection) {
            ((ArrayList) this.payload).addAll((Collection) spreadable);
        } else if (spreadable instanceof Iterable) {
            for (Object spread : (Iterable) spreadable) {
                ((ArrayList) this.payload).add(spread);
            }
        } else if (spreadable instanceof Iterator) {
            Iterator<?> iterator = (Iterator<?>) spreadable;
            while (iterator.hasNext()) {
                ((ArrayList) this.payload).add(iterator.next());
            }
        } else {
            // Any other type throws, for example a String or an int[], which is not an Object[].
            throw new UnsupportedOperationException("Don't know how to spread " + spreadable.getClass());
        }
    }

    @Override
    public Object apply(Object value) {
        // The single value is wrapped in a one-element array because the zipper takes an array of
        // inputs.
        Object apply = ((Mapper) ((ZipOperator) this.payload).zipper).apply(new Object[]{value});
        // A null from the zipper becomes a NullPointerException with this message rather than
        // being returned.
        Objects.requireNonNull(apply, "The zipper returned a null value");
        return apply;
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.payload;
        // A stat size of -1 means the descriptor is not a regular file, and it is closed before
        // the exception is thrown.
        if (parcelFileDescriptor.getStatSize() == -1L) {
            parcelFileDescriptor.close();
            throw new IllegalArgumentException("Not a file: " + (ParcelFileDescriptor) this.payload);
        }
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    public void e(ResponseSink sink, byte[] value) {
        PerfMark.begin();
        String string;
        try {
            // The path is "/" plus the method's full name; for example, "pkg.Service/Call" gives
            // "/pkg.Service/Call".
            string = "/" + ((RequestState) this.payload).method.fullName;
            // A non-null value switches the request to GET and carries the bytes as Base64 in the
            // query; for example, bytes 1, 2, 3 give "?AQID".
            if (value != null) {
                ((RequestState) this.payload).useGet = true;
                string = string + "?" + BaseEncoding.base64().encode(value);
            }

            synchronized (((RequestState) this.payload).state.lock) {
                ResponseWriter.sendHeaders(((RequestState) this.payload).state, sink, string);
            }
        } catch (Throwable e) {
            // On failure the original throwable is rethrown, with any failure from the PerfMark
            // step attached as suppressed.
            try {
                PerfMark.instance.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        PerfMark.instance.getClass();
    }

    public int size() {
        switch (this.kind) {
            default:
                return ((ArrayList) this.payload).size();
            case 8:
                // The array holds names and values alternately, so 6 entries make 3 headers.
                return ((String[]) this.payload).length / 2;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 8:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < size(); i++) {
                    sb.append(keyAt(i));
                    sb.append(": ");
                    sb.append(valueAt(i));
                    sb.append("\n");
                }
                return sb.toString();
        }
    }

    private String keyAt(int index) {
        // An index below zero or past the end gives null instead of throwing; index 2 reads
        // element 4.
        if (index >= 0 && (index * 2) < ((String[]) this.payload).length) {
            return ((String[]) this.payload)[index * 2];
        }
        return null;
    }

    private String valueAt(int index) {
        if (index >= 0 && ((index * 2) + 1) < ((String[]) this.payload).length) {
            return ((String[]) this.payload)[(index * 2) + 1];
        }
        return null;
    }

    public RefreshListener(Builder keyValues, int keyValues2) {
        this(keyValues);
        this.kind = 8;
    }

    public RefreshListener(Builder keyValueIn) {
        this.kind = 8;
        List<String> list = keyValueIn.namesAndValues;
        // The builder's list is copied into a new array, so later builder changes do not show
        // here.
        this.payload = list.toArray(new String[list.size()]);
    }

    @Override
    public void onResponse(Call call, Response response) {
        int responseCode = response.responseCode();
        // Any 2xx code, such as 204, counts as accepted; any other code, such as 500, logs an
        // error with the code.
        if (responseCode >= 200 && responseCode < 300) {
            ((ErrorReporter) this.payload).logger.debug(LogDomain.UNIFIED_BIDDING, "Error report request has been accepted by server", new Object[0]);
        } else {
            ((ErrorReporter) this.payload).logger.error(LogDomain.UNIFIED_BIDDING, "Error report request has not been accepted, response code: %d", Integer.valueOf(responseCode));
        }
    }

    @Override
    public void onFailure(Call call, Exception exception) {
        ((ErrorReporter) this.payload).logger.error(LogDomain.UNIFIED_BIDDING, "Error report request failed: %s", exception);
    }
}
