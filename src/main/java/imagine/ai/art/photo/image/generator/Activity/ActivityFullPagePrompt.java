/*
 * Shows the records passed in the intent as a swipeable full-screen pager, with the prompt text
 * and an NSFW badge for the current page. onCreate reads the start index and the list from the
 * extras. For non-pro users it rebuilds the list with ad entries added at an interval stored in
 * preferences, then moves the start index to the same record in the new list. The pager adapter
 * gets the built list. The first selection and each later valid page change go through showItem,
 * which keeps the position field in step and reads the prompt from the record's JSON.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityFullPagePrompt extends AppCompatActivity {
    public RelativeLayout backButton;
    public IkmWidgetAdView adView;
    public RecordPagerAdapter adapter;
    public CardView nextCard;
    public RelativeLayout contentContainer;
    public CardView closeCard;
    public TextView promptText;
    public LinearLayout nsfwBadge;
    public ViewPager2 viewPager;
    public LinearLayout topBar;
    public LinearLayout bottomBar;
    /**
     * Pages handed to the adapter; for non-pro users it also holds ad entries, so its indexes
     * differ from those of the incoming list.
     */
    public ArrayList<Records> records = new ArrayList<>();
    /**
     * Counts the records processed while ads are added; a new ad slot is considered whenever the
     * count reaches a multiple of the interval.
     */
    public int adCounter = 0;
    /**
     * Flips at each multiple of the interval, so an ad is added only at every other multiple: with
     * interval 5, before items 5, 15, 25 and so on.
     */
    public boolean adInserted = false;
    /**
     * Index of the shown page; it starts as the intent's "data" index into the incoming list and
     * is moved into records once ads are added.
     */
    public int position = -1;
    /**
     * List received from the intent; its contents are copied into records and then cleared.
     */
    public ArrayList<Records> recordList = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_page_prompt);
        viewPager = (ViewPager2) findViewById(R.id.viewPager);
        RelativeLayout topBarContainer = (RelativeLayout) findViewById(R.id.topContainer);
        adView = (IkmWidgetAdView) findViewById(R.id.adView);
        topBar = (LinearLayout) findViewById(R.id.topBar);
        bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        nextCard = (CardView) findViewById(R.id.nextCard);
        closeCard = (CardView) findViewById(R.id.closeCard);
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        contentContainer = (RelativeLayout) findViewById(R.id.contentContainer);
        ImageView promptIcon = (ImageView) findViewById(R.id.prompt_icon);
        promptText = (TextView) findViewById(R.id.prompt);
        nsfwBadge = (LinearLayout) findViewById(R.id.nsfw);
        closeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        if (!IAPHelper.getIsPro(ActivityFullPagePrompt.this)){
            adView.setVisibility(View.VISIBLE);
            adView.p("inspirationscr_detailscr_bottom", "inspirationscr_detailscr_bottom", new AdLoadListener(this, 1));
        }

        position = getIntent().getIntExtra("data", 0);
        Boolean validIndex = Boolean.valueOf(this.getIntent().getBooleanExtra("catdata", false));
        // Without the "catdata" flag no list is read, records stays empty and the pager gets no
        // pages.
        if (validIndex){
            if(getIntent().getExtras().getSerializable("array") != null){
                recordList = (ArrayList<Records>) this.getIntent().getSerializableExtra("array");
                // finish() does not return from onCreate; the code below still runs with records
                // empty, and the size checks before showItem allow for that.
                if (recordList == null || recordList.size() <= 0 || !isValidIndex(position, recordList).booleanValue()){
                    finish();
                }else{
                    // Kept so the same record can be found again after ads shift the indexes.
                    Records preRecord = recordList.get(position);
                    if (!IAPHelper.getIsPro(ActivityFullPagePrompt.this)){
                        // Interval between ad slots, read from preferences and defaulting to 5.
                        int interTime = PrefManager.getInt(ActivityFullPagePrompt.this, getResources().getString(R.string.AdsFullAfterPrompt), 5);
                        // Insert an ad item at the interval stored in preferences
                        if(!IAPHelper.getIsPro(this)){
                            records = new ArrayList<>();
                            for (int i = 0; i < recordList.size(); i++) {
                                // At this point adCounter equals i, so this tests whether i is a
                                // non-zero multiple of the interval.
                                if (i != 0 && adCounter % interTime == 0) {
                                    Records adsRecord = new Records();
                                    if (adInserted == false){
                                        adsRecord.setAdItem(true);
                                        records.add(adsRecord);
                                        adInserted = true;
                                    }else{
                                        if (adInserted){
                                            adInserted = false;
                                        }
                                    }
                                }
                                adCounter ++;

                                Records record = recordList.get(i);
                                if (i != 0){
                                    // After the increment this tests i + 1. While an ad is
                                    // pending, the record just before the next multiple is marked
                                    // as an interstitial point: with interval 5 that is items 9,
                                    // 19, 29.
                                    if (adCounter % interTime == 0){
                                        if (adInserted){
                                            record.setAdItem(false);
                                            record.setIsInter(true);
                                        }
                                    }
                                }

                                // Add the image to the list
                                records.add(record);
                                // Matching by id moves position to the record's new index. With
                                // interval 5, a start index of 7 becomes 8 because one ad comes
                                // before it.
                                if (record.getId().equals(preRecord.getId())){
                                    position = records.size() - 1;
                                }
                            }
                        }else{
                            records.addAll(recordList);
                        }
                        recordList.clear();
                    }else{
                        records.addAll(recordList);
                        recordList.clear();
                    }
                }
            }else{
                finish();
            }
        }

        RecordPagerAdapter adapter = new RecordPagerAdapter(ActivityFullPagePrompt.this, getSupportFragmentManager(), records, getLifecycle());
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        // Only in-range indexes are shown; with an empty records list no prompt or badge is set.
        if(records != null && records.size() > 0 && isValidIndex(position, records).booleanValue()){
            showItem(position);
        }
        viewPager.setCurrentItem(position, false);
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if(records == null || records.size() <= 0 || !isValidIndex(position, records).booleanValue()){
                    return;
                }
                showItem(position);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        nextCard.setOnClickListener(new PromptClickListener(this, 1));
    }

    /**
     * Selects the page (the record "try" returns), toggles the NSFW badge and shows the prompt
     * read from the record's JSON.
     */
    public final void showItem(int number){
        // The pager is moved and position updated before the bounds check, even when the index is
        // out of range.
        viewPager.setCurrentItem(number);
        position = number;
        if(records == null || records.size() <= 0 || !isValidIndex(number, records).booleanValue()){
            return;
        }
        // Only the value 1 shows the badge; any other value hides it.
        if (records.get(number).getIsnsfw() == 1){
            nsfwBadge.setVisibility(View.VISIBLE);
        }else{
            nsfwBadge.setVisibility(View.GONE);
        }
        if(records == null || records.size() <= 0 || !isValidIndex(number, records).booleanValue()){
            return;
        }
        // The prompt is read from gen_data.prompt. A page without it (an ad page) leaves the text.
        try {
            JSONObject jsonObject = new JSONObject(records.get(number).getJson());
            JSONObject genData = jsonObject.getJSONObject("gen_data");
            String prompt = genData.getString("prompt");
            promptText.setText(prompt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares only with the size: for a three-item list, 2 gives true and 3 gives false.
     */
    public final Boolean isValidIndex(int i, ArrayList list){
        return i < list.size() ? true : false;
    }
}
