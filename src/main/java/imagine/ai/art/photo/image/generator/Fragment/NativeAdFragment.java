/*
 * Native ad fragment whose shown and loading state lives in an external Records object rather than
 * in fields, so records must be assigned before the view is created or onCreateView throws.
 * onCreateView clears adShown and calls loadNativeAd, which requests an ad for non-pro users when
 * neither flag is set. It binds the ad layout's views and passes the layout with an AdLoadListener
 * tagged 7.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.Activity.AdLoadListener;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;

public class NativeAdFragment  extends Fragment {
    /**
     * Must be non-null before onCreateView; it supplies and stores the adShown and loading flags.
     */
    public Records records;

    public IkmWidgetAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_native_ad_layout, viewGroup, false);
        adView = inflate.findViewById(R.id.ad_container_native);
        // Only adShown is cleared; a loading flag left true in records blocks the request below
        // until something else resets it.
        records.setAdShown(false);
        loadNativeAd();
        return inflate;
    }

    public final void loadNativeAd() {
        try{
            // Pro status is checked first, so paid users never set the loading flag.
            if (!IAPHelper.getIsPro(getContext())  && !records.getAdShown() && !records.getLoading()) {
                adView.setVisibility(View.VISIBLE);
                records.setLoading(true);
                IkmWidgetAdLayout adLayout = (IkmWidgetAdLayout) LayoutInflater.from(getContext()).inflate(R.layout.google_medium_native_ad_bg_theme_layout, null, false);
                if (adLayout != null) {
                    adLayout.setTitleView(adLayout.findViewById(R.id.ad_headline));
                    adLayout.setBodyView(adLayout.findViewById(R.id.ad_body));
                    adLayout.setCallToActionView(adLayout.findViewById(R.id.ad_call_to_action));
                    adLayout.setIconView(adLayout.findViewById(R.id.ad_app_icon));
                    adLayout.setMediaView(adLayout.findViewById(R.id.ad_media));
                    getActivity();
                    // The placement name goes in both name arguments.
                    adView.n(R.layout.fragment_template_list,adLayout, "templatescr_native_scroll", "templatescr_native_scroll", new AdLoadListener(this, 7));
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


    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }
}
