/*
 * Page-change listener shared by two screens, with the action code choosing which one: action 0
 * drives the intro pager, and any other action serves the main screen's pager. For the intro it
 * keeps the activity's currentPage, title text and gradient, button label and native ad in step
 * with the selected slide. For the main screen it hides the soft keyboard when the first page is
 * selected. Only onPageSelected does any work.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import imagine.ai.art.photo.image.generator.utils.IAPHelper;

import java.util.ArrayList;
import imagine.ai.art.photo.image.generator.R;

public final class AppIntroPageListener implements ViewPager.OnPageChangeListener {
    public final int action;
    public final AppCompatActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (action) {
            case 0: {
                AppIntroActivity introActivity = (AppIntroActivity) activity;
                // Positions below 2 are not stored, so currentPage keeps its earlier value while
                // the user pages back to the first slides.
                if (position >= 2) {
                    introActivity.currentPage = position;
                }

                TextView titleText = introActivity.titleText;
                ArrayList introItems = AppIntroActivity.slides;
                // slides is a raw list whose elements are cast to ActivityArgs; position must be
                // within its size or get throws.
                titleText.setText(((ActivityArgs) introItems.get(position)).text);
                // The measured pixel width of the text sets the gradient's end x and the text size
                // sets its end y, so the two colours span the rendered title; for example, a
                // 300px-wide title at size 48 gets a gradient from (0,0) to (300,48).
                float width = introActivity.titleText.getPaint().measureText(((ActivityArgs) introItems.get(position)).text);
                LinearGradient textShader;
                textShader = new LinearGradient(0.0F, 0.0F, width, introActivity.titleText.getTextSize(), new int[]{Color.parseColor("#78FFE7"), Color.parseColor("#672AB6")}, null, Shader.TileMode.CLAMP);
                introActivity.titleText.getPaint().setShader(textShader);
                if (position == 2) {
                    introActivity.nextText.setText(R.string.get_started);
                } else {
                    introActivity.nextText.setText(introActivity.getResources().getString(R.string.next_text));
                }

                // A native ad is reloaded on every page change for users that IAPHelper does not
                // report as pro.
                if (!IAPHelper.getIsPro(introActivity)) {
                    introActivity.loadNativeAd();
                }
                return;
            }
            default:
                if (position == 0) {
                    MainActivity mainActivity = (MainActivity) activity;
                    // When nothing has focus, a new View takes its place so that getWindowToken is
                    // never called on null.
                    InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService("input_method");
                    View currentFocus = mainActivity.getCurrentFocus();
                    inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(mainActivity) : currentFocus)
                            .getWindowToken(), 0);
                }
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public AppIntroPageListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
