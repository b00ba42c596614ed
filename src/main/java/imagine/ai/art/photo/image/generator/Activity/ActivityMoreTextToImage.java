/*
 * Shows a tabbed category screen titled from the intent's "name" extra, with a bottom banner for
 * non-pro users. onCreate binds the views and hides the container, filter menu and loading
 * animation. It then hands further work to an ActivityUiTask started on a separate thread. When a
 * child screen started with request code 10 returns a "model" extra, the activity passes that
 * model back as its own result and closes.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.tabs.TabLayout;

import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.TextViewCustomRegular;

import java.util.ArrayList;

public class ActivityMoreTextToImage extends AppCompatActivity {
    /**
     * Static, so this view reference can be reached without an instance of the activity.
     */
    public static LinearLayout progressContainer;
    public RelativeLayout container;
    public ImageView menuButton;
    public TextViewCustomRegular titleText;
    public ImageView backButton;
    public LottieAnimationView loadingAnimation;
    public final ArrayList firstList = new ArrayList<>();
    public final ArrayList secondList = new ArrayList<>();
    public ViewPager viewPager;
    public View divider;
    public TabLayout tabLayout;
    public final ArrayList<String> thirdList = new ArrayList<>();
    public IkmWidgetAdView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more);
        adView = (IkmWidgetAdView) findViewById(R.id.adView);
        if (!IAPHelper.getIsPro(ActivityMoreTextToImage.this)){
            adView.setVisibility(View.VISIBLE);
            adView.p("inspirationscr_categoryscr_bottom", "inspirationscr_categoryscr_bottom", new AdLoadListener(this, 2));
        }
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        progressContainer = (LinearLayout) findViewById(R.id.progressLayout);
        container = (RelativeLayout) findViewById(R.id.conatiner);
        menuButton = (ImageView) findViewById(R.id.filters_menu);
        titleText = (TextViewCustomRegular) findViewById(R.id.toolbar_title);
        backButton = (ImageView) findViewById(R.id.back_button);
        loadingAnimation = (LottieAnimationView) findViewById(R.id.progressBar);
        divider = (View) findViewById(R.id.divider);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Only the title and back button are shown at this point; the content container, filter
        // menu and loading animation start hidden.
        container.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        // If the extras bundle is null this throws; the exception is only logged, so the title
        // keeps its layout text.
        try {
            titleText.setText(getIntent().getExtras().getString("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Started on a new thread rather than the main thread; onCreate returns without waiting
        // for it.
        new Thread(new ActivityUiTask(this, 0)).start();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // -1 is RESULT_OK. All the conditions must hold, otherwise only the superclass call runs;
        // for example, a cancelled child result (0) leaves this screen open.
        if (i == 10 && i2 == -1 && intent != null && intent.getExtras() != null && intent.getExtras().getSerializable("model") != null) {
            // The model is passed on unchanged, so it reaches whichever screen started this one.
            setResult(-1, new Intent().putExtra("model", intent.getExtras().getSerializable("model")));
            finish();
        }
        super.onActivityResult(i, i2, intent);
    }
}
