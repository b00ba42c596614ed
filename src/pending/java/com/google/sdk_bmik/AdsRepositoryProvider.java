package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.db.CommonAdsDatabase;

import app.ads.core.SdkApplication;
import tracking.AdsTracker;

/**
 * Lazily creates the shared AdsDataRepository on first use.
 */
public final class AdsRepositoryProvider {
    public final AdsDataRepository getRepository() {
        AdsDataRepository m = AdsDataRepository.instance;
        if (m == null) {
            synchronized (this) {
                // Re-read under the lock so that a thread which waited does not build a second
                // database.
                m = AdsDataRepository.instance;
                if (m == null) {
                    try {
                        Context context = SdkApplication.instance.getAppContext();
                        Context applicationContext = context != null ? context.getApplicationContext() : null;
                        CommonAdsDatabase buildDatabase = applicationContext != null ? CommonAdsDatabase.factory.build(applicationContext) : null;
                        // Stays null when there is no app context, database or DAO. instance is
                        // then set to null, and the next call tries again.
                        AdsDataRepository createBackup = null;
                        if (buildDatabase != null) {
                            AdsDao commonFileDao = buildDatabase.getAdsDao();
                            if (commonFileDao != null) {
                                createBackup = new AdsDataRepository(commonFileDao);
                            }
                        }

                        AdsDataRepository.instance = createBackup;
                    } catch (Throwable th) {
                        // A failed build is logged, not thrown. The caller then gets whatever
                        // instance holds, possibly null.
                        AdsTracker.logException(th);
                    }
                    m = AdsDataRepository.instance;
                }
            }
        }
        return m;
    }
}
