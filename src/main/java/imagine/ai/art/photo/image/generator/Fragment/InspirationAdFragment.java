/*
 * Hosts one native ad slot: onCreateView inflates the container, clears both flags and calls
 * loadNativeAd at once. loadNativeAd requests an ad only for non-pro users and only when neither
 * adShown nor loading is set. It binds the headline, body, call-to-action, icon and media views on
 * a freshly inflated ad layout before handing it to the ad view with an AdLoadListener tagged 8.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.Activity.AdLoadListener;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;

public class InspirationAdFragment  extends Fragment {
    public IkmWidgetAdView adView;
    /**
     * Guard against duplicate requests; within this class only onCreateView clears them, and
     * loadNativeAd sets only loading.
     */
    public boolean adShown = false;
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_native_ad_layout, viewGroup, false);
        FirebaseAnalytics.getInstance(getActivity());
        adView = inflate.findViewById(R.id.ad_container_native);
        // Cleared here so each new view hierarchy, with its new adView, can request its own ad.
        adShown = false;
        loading = false;
        loadNativeAd();
        return inflate;
    }

    public final void loadNativeAd() {
        try{
            // Any exception during setup is caught and printed instead of crashing the fragment.
            if (!IAPHelper.getIsPro(getContext())  && !adShown && !loading) {
                adView.setVisibility(View.VISIBLE);
                loading = true;
                IkmWidgetAdLayout adLayout = (IkmWidgetAdLayout) LayoutInflater.from(getContext()).inflate(R.layout.google_medium_native_ad_bg_theme_layout, null, false);
                if (adLayout != null) {
                    adLayout.setTitleView(adLayout.findViewById(R.id.ad_headline));
                    adLayout.setBodyView(adLayout.findViewById(R.id.ad_body));
                    adLayout.setCallToActionView(adLayout.findViewById(R.id.ad_call_to_action));
                    adLayout.setIconView(adLayout.findViewById(R.id.ad_app_icon));
                    adLayout.setMediaView(adLayout.findViewById(R.id.ad_media));
                    getActivity();
                    // The same placement string is passed for both name arguments.
                    adView.n(R.layout.fragment_template_list,adLayout, "inspirationscr_detailscr_native_scroll", "inspirationscr_detailscr_native_scroll", new AdLoadListener(this, 8));
                }
            }
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
