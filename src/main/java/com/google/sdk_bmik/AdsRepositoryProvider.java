/*
 * Uses double-checked locking around the static AdData.instance to create the repository once. The
 * unlocked read skips the lock once a repository exists. The second read under the lock keeps two
 * racing threads from both building one.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.db.CommonAdsDatabase;

import app.ads.core.SdkApplication;
import kotlin.ResultKt;

/**
 * Lazily creates the shared AdData (the Room-backed ad-config repository) on first use.
 */
public final class AdsRepositoryProvider {
    public final AdData getRepository() {
        AdData m = AdData.instance;
        if (m == null) {
            synchronized (this) {
                m = AdData.instance;
                if (m == null) {
                    try {
                        Context context = SdkApplication.instance;
                        Context applicationContext = context != null ? context.getApplicationContext() : null;
                        CommonAdsDatabase buildDatabase = applicationContext != null ? CommonAdsDatabase.factory.getCommonAdsDatabase(applicationContext) : null;
                        AdData createBackup = null;
                        if (buildDatabase != null) {
                            AdsDao commonFileDao = buildDatabase.getAdsDao();
                            if (commonFileDao != null) {
                                createBackup = new AdData(commonFileDao);
                            }
                        }

                        // If the application instance, database or DAO is null, instance stays
                        // null and the next call tries again.
                        AdData.instance = createBackup;
                    } catch (Throwable th) {
                        // The failure object is thrown away, so a failed build returns null and a
                        // later call retries.
                        ResultKt.createFailure(th);
                    }
                    m = AdData.instance;
                }
            }
        }
        return m;
    }
}
