/*
 * Runs the onboarding flow: three image slides in a ViewPager with tab indicators, a gradient
 * title, next and skip controls, and a native ad for non-pro users. onCreate fills the static
 * slides list, which IntroPagerAdapter and SlideFragment both read, so it must be filled before
 * any slide loads its image. A RemoteConfig flag decides whether the next controls are visible.
 * Clicks and page changes are handled by AppIntroClickListener and AppIntroPageListener, which
 * receive this activity.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.util.ArrayList;

public class AppIntroActivity extends AppCompatActivity {
    public int currentPage = 0;
    public ViewPager viewPager;
    public CardView nextCard;
    public TabLayout tabLayout;
    public TextView skipText;
    public TextView nextText;
    public TextView subtitleText;
    public TextView titleText;
    public IkmWidgetAdView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets content draw behind the system bars and asks for dark navigation-bar icons suited
        // to a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        setContentView(R.layout.activity_intro);

        MyApp.setAppLanguage(this, PrefManager.getString(this, "languages", "en"));

        adView = (IkmWidgetAdView) findViewById(R.id.adView);
        subtitleText = (TextView) findViewById(R.id.intrp_subtitle);
        nextCard = (CardView) findViewById(R.id.next_card);
        nextText = (TextView) findViewById(R.id.next_text_2);
        viewPager = (ViewPager) findViewById(R.id.intro_view_pager);
        titleText = (TextView) findViewById(R.id.tv_title);
        skipText = (TextView) findViewById(R.id.skip_text);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        skipText.setText(getResources().getString(R.string.Skip));
        subtitleText.setText(getResources().getString(R.string.amazing_text));

        // The flag controls both next controls together; when it is false they are removed from
        // the layout, not just made invisible.
        if (RemoteConfig.isIntroScreenSkipButtonShow) {
            nextCard.setVisibility(View.VISIBLE);
            nextText.setVisibility(View.VISIBLE);
        } else {
            nextCard.setVisibility(View.GONE);
            nextText.setVisibility(View.GONE);
        }

        // slides is static and outlives this activity; clearing it keeps a re-created screen from
        // holding six or more slides instead of three.
        slides.clear();
        String firstTitle = getString(R.string.home_subtitle_1);
        getString(R.string.intro_description_1);
        // Each slide pairs a drawable, later read as code, with a title, later read as text.
        slides.add(new ActivityArgs(this, R.drawable.onboarding__1, firstTitle));
        String secondTitle = getString(R.string.get_subtitle_2);
        getString(R.string.intro_description_2);
        slides.add(new ActivityArgs(this, R.drawable.onboarding__2, secondTitle));
        String thirdTitle = getString(R.string.convert_subtitle_3);
        getString(R.string.intro_description_3);
        slides.add(new ActivityArgs(this, R.drawable.onboarding__3, thirdTitle));

        viewPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager(), slides));
        tabLayout.setupWithViewPager(viewPager);
        nextCard.setOnClickListener(new AppIntroClickListener(this, 0));
        nextText.setOnClickListener(new AppIntroClickListener(this, 1));
        viewPager.addOnPageChangeListener(new AppIntroPageListener(this, 0));
        titleText.setText(slides.get(0).text);
        // The gradient spans only the measured width of the first title, across and down to the
        // text size; a longer title shows the end colour past that width.
        titleText.getPaint().setShader(new LinearGradient(0, 0, titleText.getPaint().measureText(slides.get(0).text), titleText.getTextSize(), new int[]{Color.parseColor(
                "#78FFE7"), Color.parseColor("#672AB6")}, null, Shader.TileMode.CLAMP));
        viewPager.setCurrentItem(0);
        skipText.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 24));

        if (!IAPHelper.getIsPro(AppIntroActivity.this)) {
            loadNativeAd();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Slide page whose image comes from the shared slides list at its "position" argument, or 0
     * when it has no arguments, so it depends on the activity having filled slides first.
     */
    public static class SlideFragment extends Fragment {
        public int position;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_intro_slide, container, false);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            Bundle args = getArguments();
            if (args != null) {
                position = args.getInt("position", 0);
            }
            ImageView imageView = view.findViewById(R.id.intro_image);
            // A position outside the list throws IndexOutOfBoundsException, for example position 3
            // with three slides.
            Glide.with(this).load(slides.get(position).code).into(imageView);
        }
    }

    /**
     * Called only for non-pro users; makes the ad view visible and builds the native layout whose
     * title, body, call-to-action, icon and media views the ad is tied to.
     */
    public final void loadNativeAd() {
        adView.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);

        View adLayout = inflater.inflate(R.layout.ads_loadpage_backup, null, false);

        // The cast assumes the inflated layout's root is an IkmWidgetAdLayout; any other root type
        // throws ClassCastException.
        IkmWidgetAdLayout adView2 = (IkmWidgetAdLayout) adLayout;

        if (adView2 != null) {

            adView2.setTitleView(adView2.findViewById(R.id.adTitle));
            adView2.setBodyView(adView2.findViewById(R.id.body));
            adView2.setCallToActionView(adView2.findViewById(R.id.buttonCta));
            adView2.setIconView(adView2.findViewById(R.id.icon));
            adView2.setMediaView(adLayout.findViewById(R.id.mediaView));

            if (adView.b) {
                adView.s(new AppIntroAdListener(this, 0));
            }else{
                adView.n(R.layout.ads_loadpage_backup_1, adView2,"onboardingscr_bottom", "onboardingscr_bottom",new AppIntroAdListener(this, 1));
            }
        }
    }

    /**
     * Shared by all instances and read statically by SlideFragment; onCreate clears and refills
     * it.
     */
    public static final ArrayList<ActivityArgs> slides = new ArrayList<>();
}
