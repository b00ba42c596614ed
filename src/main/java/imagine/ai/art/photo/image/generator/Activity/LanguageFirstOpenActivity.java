/*
 * Lets the user pick the app language from a two-column grid. onCreate applies the stored
 * "languages" value, builds ten Language entries and hands them to a MultiTypeAdapter with this
 * activity as its LanguageListener, so each pick lands in selectedLanguage. The Select button then
 * applies that code and moves on. The extras decide the rest: with none, a non-pro user sees a
 * bottom native ad and back opens an exit dialog, while a true "isfrom" hides the ad and lets back
 * act normally.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.banner.FallbackAdListener;
import app.ui.MultiTypeAdapter;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.Language;
import imagine.ai.art.photo.image.generator.utils.LanguageListener;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.util.ArrayList;

public class LanguageFirstOpenActivity extends AppCompatActivity implements LanguageListener {

    public GridLayoutManager layoutManager;
    public IkmWidgetAdView bannerAdView;
    /**
     * Defaults to "en", the code of the only entry built with true; each onLanguageSelected call
     * replaces it.
     */
    public String selectedLanguage = "en";
    public ArrayList<Language> languages;

    /**
     * Always true, so every exit dialog also logs the unique-exit event.
     */
    public final boolean showUniqueExitEvent = true;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and the getString calls below, so the layout and the labels
        // load after the saved language is applied.
        MyApp.setAppLanguage(this, PrefManager.getString(this, "languages", "en"));
        setContentView(R.layout.activity_language);

        // The button is hidden while the list is built and shown again before onCreate ends.
        findViewById(R.id.btnSelect).setVisibility(View.INVISIBLE);
        languages = new ArrayList<>();
        // Each entry takes a code, a label, a drawable and a boolean that is true only for this
        // first entry.
        languages.add(new Language("en", getString(R.string.english), R.drawable.english, true));
        languages.add(new Language("es", getString(R.string.spanish), R.drawable.spanish, false));
        languages.add(new Language("fr", getString(R.string.french), R.drawable.french, false));
        languages.add(new Language("pt", getString(R.string.portuguese), R.drawable.portugal, false));
        languages.add(new Language("de", getString(R.string.german), R.drawable.german, false));
        languages.add(new Language("fil", getString(R.string.filipino), R.drawable.fillipino, false));
        languages.add(new Language("in", getString(R.string.indonesian), R.drawable.indonesian, false));
        languages.add(new Language("ja", getString(R.string.japanese), R.drawable.japanese, false));
        languages.add(new Language("ko", getString(R.string.korean), R.drawable.korean, false));
        languages.add(new Language("hi", getString(R.string.hindi), R.drawable.hindi, false));

        findViewById(R.id.btnSelect).setVisibility(View.VISIBLE);
        layoutManager = new GridLayoutManager(this, 2);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new MultiTypeAdapter(this, languages, this));
        findViewById(R.id.btnSelect).setOnClickListener(v -> {
            // Applies the last choice reported to onLanguageSelected, then saves it and moves on
            // (com.applovin.impl.a.a.c_2 case 26), and closes this screen.
            MyApp.setAppLanguage(this, selectedLanguage);
            new com.applovin.impl.a.a.c_2(this, 26).onClick(v);
            finish();
        });

        Bundle bundle = getIntent().getExtras();
        bannerAdView = findViewById(R.id.ad_view);
        // With extras, the banner is hidden only when "isfrom" is true; otherwise it keeps its
        // layout visibility and no ad loads. Ads load only when no extras arrived and the user
        // isn't pro.
        if (bundle != null) {
            if (bundle.getBoolean("isfrom", false)) {
                bannerAdView.setVisibility(View.GONE);
            }
        }else if (!IAPHelper.getIsPro(this)) {
            bannerAdView.setVisibility(View.VISIBLE);
            IkmWidgetAdLayout frameLayout3 = (IkmWidgetAdLayout) LayoutInflater.from(this).inflate(R.layout.fb_admob_native_ad_big_layout, null, false);
            if (frameLayout3 != null) {
                frameLayout3.setTitleView(frameLayout3.findViewById(R.id.native_ad_headline));
                frameLayout3.setBodyView(frameLayout3.findViewById(R.id.ad_body));
                frameLayout3.setCallToActionView(frameLayout3.findViewById(R.id.native_ad_call_to_action));
                frameLayout3.setIconView(frameLayout3.findViewById(R.id.native_ad_app_icon));
                frameLayout3.setMediaView(frameLayout3.findViewById(R.id.native_ad_media));
                bannerAdView.loadAdWithLayout(R.layout.fb_admob_native_ad_language_layout, frameLayout3, "languagescr_bottom", "languagescr_bottom", new AdLoadListener(this, 4));
            }
        }
    }

    @Override
    public final void onLanguageSelected(String str, boolean z) {
        selectedLanguage = str;
        findViewById(R.id.btnSelect).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {


        // With extras, back works only when "isfrom" is true, and extras without it leave back
        // doing nothing. No extras opens the exit dialog instead of leaving.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("isfrom", false)) {
                super.onBackPressed();

            }
        } else {
            Dialog dialog = new Dialog(this);
            AppUtils.setFullScreen(dialog.getWindow());
            dialog.setContentView(R.layout.view_exit_bar_native_ad);
            AppUtils.logEvent2(this, "z_ad_banner_open_exit_dialog");
            if (showUniqueExitEvent) {
                AppUtils.logEvent2(this, "z_ad_banner_open_unique_exit_dialog");
            }

            // Gravity is set on the window's own params object, pinning the dialog to the bottom
            // edge.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.x = 0;
            attributes.y = 0;

            dialog.show();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to
            // the content.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView stay_here = dialog.findViewById(R.id.view_exit_stay_here);
            // This local bannerAdView belongs to the dialog and hides the activity's field of the
            // same name.
            IkmWidgetAdView bannerAdView = dialog.findViewById(R.id.ad_view);

            TextView exit = dialog.findViewById(R.id.view_exit_exit);

            if (!IAPHelper.getIsPro(this)) {
                bannerAdView.setVisibility(View.VISIBLE);
                IkmWidgetAdLayout frameLayout3 = (IkmWidgetAdLayout) LayoutInflater.from(this).inflate(R.layout.fb_admob_native_ad_exit_layout, null, false);
                if (frameLayout3 != null) {
                    frameLayout3.setTitleView(frameLayout3.findViewById(R.id.ad_headline));
                    frameLayout3.setBodyView(frameLayout3.findViewById(R.id.ad_body));
                    frameLayout3.setCallToActionView(frameLayout3.findViewById(R.id.ad_call_to_action));
                    frameLayout3.setIconView(frameLayout3.findViewById(R.id.ad_app_icon));
                    frameLayout3.setMediaView(frameLayout3.findViewById(R.id.ad_media));
                    bannerAdView.loadAdWithLayout(R.layout.fb_admob_native_ad_medium_layout, frameLayout3, "languagescr_bottom", "languagescr_bottom", new FallbackAdListener(this, bannerAdView));
                }
            }
            exit.setOnClickListener(v -> {
                dialog.dismiss();
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
            });
            stay_here.setOnClickListener(new ClickActionListener(this, this, dialog, 0));
            // Back presses and outside taps no longer close the dialog, so it must be closed by
            // its own buttons, and the exit button dismisses it explicitly.
            dialog.setCancelable(false);
            dialog.show();

        }

    }
}
