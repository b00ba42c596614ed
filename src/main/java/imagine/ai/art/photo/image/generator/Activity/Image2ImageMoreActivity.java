/*
 * Sets up a category-style screen on the activity_category layout: it hides the header container,
 * loading animation and share icon, and shows a padded title from the image_2_image string.
 * Background work starts by running a ResultHolder, built with case 0, on a new Thread, but only
 * while isLoaded is false. The back button closes through FinishClickListener, and a RESULT_OK
 * from request 10 is passed back to the caller before this screen closes.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.ui.CategoryPagerAdapter;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.utils.TextViewCustomRegular;

import java.util.ArrayList;

public class Image2ImageMoreActivity extends AppCompatActivity {

    /**
     * Raw ArrayLists created empty; onCreate reads only the size of items.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList selectedItems = new ArrayList<>();
    public final ArrayList recentItems = new ArrayList<>();

    public LinearLayout tabContainer;
    public TextViewCustomRegular titleText;
    public LottieAnimationView loadingAnimation;
    public ImageView backButton, shareIcon;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View headerView;

    public CategoryPagerAdapter categoryAdapter = null;
    public Image2ImageMoreActivity activity;
    /**
     * Boxed Boolean starting false; onCreate only reads it, to decide whether to start the thread.
     */
    public Boolean isLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        activity = this;

        backButton = findViewById(R.id.img_back);
        tabLayout = findViewById(R.id.tabLayout);
        tabContainer = findViewById(R.id.tab_container);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        titleText = findViewById(R.id.header_text);
        shareIcon = findViewById(R.id.share_icon);

        findViewById(R.id.header_container).setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.GONE);
        shareIcon.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);

        headerView = findViewById(R.id.header_view);

        viewPager = findViewById(R.id.viewpager);
        backButton.setVisibility(View.VISIBLE);

        try {
            titleText.setText(getResources().getString(R.string.image_2_image));
            // setPadding takes raw pixels, not dp, so the spacing varies with screen density.
            titleText.setPadding(50, 20, 0, 0);
            tabLayout.setPadding(0, 30, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton.setOnClickListener(new FinishClickListener(this, 3));

        // MainActivity.container is static; it is made visible only while items is empty and the
        // view exists.
        if (items.size() == 0 && MainActivity.container != null) {
            MainActivity.container.setVisibility(View.VISIBLE);
        }

        if (!isLoaded) {
            new Thread(new ResultHolder(this, 0)).start();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, android.content.Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A template tried on the pager (request 10) is the pick: ActivityCrop reloads MyApp's selectedModel.
        if (i == 10 && i2 == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
