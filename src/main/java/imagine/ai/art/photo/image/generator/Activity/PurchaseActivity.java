/*
 * Shows the subscription screen: it connects to the billing singleton, warns by toast when billing
 * or the connection check fails, and wires three plan cards so that tapping one highlights it and
 * stores its product id in selectedProductId. The weekly card is clicked from code during
 * onCreate, so a plan is already selected before the user touches anything. Purchase, terms and
 * privacy actions go to listener objects built with this activity and a numeric code. For a user
 * already marked pro, the layout for the stored plan type is revealed and the subscription button
 * is relabelled to manage.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.sdk_bmik.PurchaseStatusListener;

import app.billing.BillingManager;
import app.clicks.SwitchClickListener;

import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;

public class PurchaseActivity extends AppCompatActivity {
    /**
     * Starts true from both the initializer and the constructor, and is cleared in onCreate when
     * PurchaseStatusListener reports billing unavailable.
     */
    public boolean canPurchase;
    /**
     * Product id of the currently highlighted plan, written only by selectPlan; after onCreate it
     * holds "ai.pro.week" because the weekly card is clicked there.
     */
    public String selectedProductId = "";

    public static final int DEFAULT_VALUE = 0;
    public PurchaseActivity() {
        selectedProductId = "";
        canPurchase = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        findViewById(R.id.back_icon_container).setVisibility(View.GONE);
        findViewById(R.id.animation_icon_container).setVisibility(View.VISIBLE);

        // The back button, the close text and the close icon all simply trigger onBackPressed.
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.purchase_close_text).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.close_icon_container).setOnClickListener(v -> onBackPressed());

        BillingManager.getInstance();

        // Billing unavailability is reported once by toast and recorded in canPurchase, but setup
        // continues regardless.
        if (!PurchaseStatusListener.isBillingAvailable(PurchaseActivity.this)) {
            showToast(getResources().getString(R.string.ikm_billing_service_unavailable));
            canPurchase = false;
        }
        new Handler().postDelayed(() -> BillingManager.getInstance(), 1000);

        // Initialised with the Application rather than the activity; PurchaseLoadTask is then
        // started with code 1 on a new thread, off the main thread.
        BillingManager.getInstance().init(getApplication());
        new Thread(new PurchaseLoadTask(this, 1)).start();

        new Handler().postDelayed(() -> BillingManager.getInstance(), 1000);

        // The check-connection message is shown when IkmSdkUtils.h() returns false.
        if (!IkmSdkUtils.h()) {
            showToast(getResources().getString(R.string.ikm_check_connection));
        }

        // Each card's click passes its own radio button, title and product id to selectPlan: card
        // 3 carries the monthly id, card 6 the weekly and card 5 the yearly.
        findViewById(R.id.cardview_id3).setOnClickListener(v -> selectPlan((CardView) findViewById(R.id.cardview_id3),
                (RadioButton) findViewById(R.id.radiobtn_id3),
                (TextView) findViewById(R.id.title_tv_id3),
                "ai_pro_month"));

        findViewById(R.id.cardview_id6).setOnClickListener(v -> selectPlan((CardView) findViewById(R.id.cardview_id6),
                (RadioButton) findViewById(R.id.radiobtn_id6),
                (TextView) findViewById(R.id.title_tv_id6),
                "ai.pro.week"));

        findViewById(R.id.cardview_id5).setOnClickListener(v -> selectPlan((CardView) findViewById(R.id.cardview_id5),
                (RadioButton) findViewById(R.id.radiobtn_id5),
                (TextView) findViewById(R.id.title_tv_id5),
                "ai.pro.year"));

        // Runs the weekly card's listener immediately, so the weekly plan starts highlighted and
        // selectedProductId is set without user input.
        findViewById(R.id.cardview_id6).callOnClick();

        BillingManager bm = BillingManager.getInstance();

        // The switch listener gets code 5 and the same BillingManager singleton; terms and privacy
        // share PurchaseClickListener, told apart by codes 1 and 2.
        findViewById(R.id.subscriptionSwitch).setOnClickListener(new SwitchClickListener(5, this, bm));
        findViewById(R.id.tv_terms).setOnClickListener(new PurchaseClickListener(this, 1));
        findViewById(R.id.tv_privacy).setOnClickListener(new PurchaseClickListener(this, 2));


        if (IAPHelper.getIsPro(PurchaseActivity.this)) {
            findViewById(R.id.cmBanner_idf).setVisibility(View.GONE);
            // Each check compares the stored plan type with one product id, reveals that plan's
            // layout, the switch and the pro layout, then relabels the button through updateTitle.
            if (IAPHelper.getIsLyProType(PurchaseActivity.this).equals("ai_pro_month")) {
                findViewById(R.id.selectplanLay_id3).setVisibility(View.VISIBLE);
                findViewById(R.id.subscriptionSwitch).setVisibility(View.VISIBLE);
                findViewById(R.id.LyProLayout).setVisibility(View.VISIBLE);
                updateTitle();
            }
            if (IAPHelper.getIsLyProType(PurchaseActivity.this).equals("ai.pro.week")) {
                findViewById(R.id.selectplanLay_id6).setVisibility(View.VISIBLE);
                findViewById(R.id.subscriptionSwitch).setVisibility(View.VISIBLE);
                findViewById(R.id.LyProLayout).setVisibility(View.VISIBLE);
                updateTitle();
            } else if (IAPHelper.getIsLyProType(PurchaseActivity.this).equals("ai.pro.year")) {
                findViewById(R.id.selectplanLay_id5).setVisibility(View.VISIBLE);
                findViewById(R.id.subscriptionSwitch).setVisibility(View.VISIBLE);
                findViewById(R.id.LyProLayout).setVisibility(View.VISIBLE);
                updateTitle();
            }
        } else {
            // A non-pro user has no current plan to show, so its layout is hidden.
            findViewById(R.id.currentPlanLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Resets all four plan cards, including card 4 which gets no click handler here, to gray with
     * unchecked radios before highlighting the chosen one; the reset must come first, since the
     * chosen card is one of the four and would otherwise be greyed again. Example: tapping card 5
     * leaves only radiobtn_id5 checked, card 5 and its title white, and selectedProductId set to
     * "ai.pro.year".
     */
    public void selectPlan(CardView selectedCard, RadioButton selectedRadioButton, TextView selectedTitle, String productId) {
        ((CardView) findViewById(R.id.cardview_id3)).setCardBackgroundColor(getResources().getColor(R.color.colorGray));
        ((CardView) findViewById(R.id.cardview_id5)).setCardBackgroundColor(getResources().getColor(R.color.colorGray));
        ((CardView) findViewById(R.id.cardview_id6)).setCardBackgroundColor(getResources().getColor(R.color.colorGray));
        ((CardView) findViewById(R.id.cardview_id4)).setCardBackgroundColor(getResources().getColor(R.color.colorGray));

        ((TextView) findViewById(R.id.title_tv_id3)).setTextColor(getResources().getColor(R.color.colorGray));
        ((TextView) findViewById(R.id.title_tv_id6)).setTextColor(getResources().getColor(R.color.colorGray));
        ((TextView) findViewById(R.id.title_tv_id5)).setTextColor(getResources().getColor(R.color.colorGray));
        ((TextView) findViewById(R.id.title_tv_id4)).setTextColor(getResources().getColor(R.color.colorGray));

        ((RadioButton) findViewById(R.id.radiobtn_id3)).setChecked(false);
        ((RadioButton) findViewById(R.id.radiobtn_id6)).setChecked(false);
        ((RadioButton) findViewById(R.id.radiobtn_id5)).setChecked(false);
        ((RadioButton) findViewById(R.id.radiobtn_id4)).setChecked(false);

        selectedRadioButton.setChecked(true);
        selectedCard.setCardBackgroundColor(getResources().getColor(R.color.colorWhiteBg));
        selectedTitle.setTextColor(getResources().getColor(R.color.colorWhiteBg));
        selectedProductId = productId;
    }

    public void showToast(String msg) {
        // Any exception from building or showing the toast is printed and swallowed, so a failed
        // toast cannot abort onCreate.
        try {
            Toast.makeText(PurchaseActivity.this, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the subscription button text with the manage string; in this activity it is called
     * only on the pro path.
     */
    public void updateTitle() {
        ((TextView) findViewById(R.id.subscriptionButton)).setText(getResources().getString(R.string.ikm_manage));
    }
}
