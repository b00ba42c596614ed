/*
 * Loader callbacks for SignInHubActivity. Creating a loader returns a zbc over every
 * GoogleApiClient, and when loading finishes the activity sets its result and closes. A reset does
 * nothing.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

import loader.LoaderCallbacks;

final class zbw implements LoaderCallbacks {
    final SignInHubActivity zba;

    public zbw(SignInHubActivity signInHubActivity, zbv ignored) {
        this.zba = signInHubActivity;
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        return new zbc(this.zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        SignInHubActivity signInHubActivity = this.zba;
        // The result code and data come from the activity's static zba and zbb. The loaded data
        // argument is not used.
        signInHubActivity.setResult(SignInHubActivity.zba(signInHubActivity), SignInHubActivity.zbb(this.zba));
        // finish() follows setResult so that the result is already set when the activity closes.
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
