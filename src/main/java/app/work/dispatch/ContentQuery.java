/*
 * Forwards a ContentResolver query, taking the cancellation signal as an untyped Object.
 */
package app.work.dispatch;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

public abstract class ContentQuery {
    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] strArr, String str, String[] strArr2, String str2, Object obj) {
        // Any non-null obj other than a CancellationSignal fails here with ClassCastException.
        return contentResolver.query(uri, strArr, str, strArr2, str2, (CancellationSignal) obj);
    }
}
