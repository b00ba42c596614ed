/*
 * Turns a picked photo into a crop session and, for the currently selected style model, builds the
 * input choices the model needs before cropping. onCreate binds the views, attaches listeners,
 * feeds the image into the uCrop view and calls loadTemplate. loadTemplate parses the model's JSON
 * into TextInputField objects and stores them, sorted, in MyApp.instance.modelList, which
 * selectOption, resetDependentInputs and validateAndCrop then read and change. validateAndCrop
 * crops only once every required field is filled, handing the result to EnhancementTaskHolder.
 * saveBitmapAndEdit writes a bitmap to the MyApp.instance.versionTag path and opens
 * SteadyAIPhotoEditActivity on it. Views must be bound before listeners, template loading or any
 * highlight call touches them.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import androidx.core.content.ContextCompat;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import jh.AdsLogger;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.aitask.json.AiTaskJson;
import app.aitask.json.TextEffectJson;
import storage.FileStorage;
import wf.TextInputField;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public class ActivityCrop extends AppCompatActivity {
    /**
     * The input field that selectOption last worked on; it stays null until selectOption gets that
     * far.
     */
    public TextInputField ip = null;
    /**
     * Source image path, read from the "url" intent extra in onCreate and replaced in
     * onActivityResult when a new "url" comes back.
     */
    public String imagePath = "";
    public LinearLayout adjustPanel;
    public RelativeLayout unlockLayout;
    public TextView unlockText;
    public TextView headerView;
    public ImageView resetButton;
    public UCropView cropView;
    public IkmWidgetAdView adView;
    public TextView titleLabel;
    public ImageView sampleImage;
    public HorizontalProgressWheelView horizontalWheel;
    public HorizontalProgressWheelView verticalWheel;
    public LinearLayout panelTools;
    public LinearLayout panelFilters;
    public LinearLayout panelSize;
    public LinearLayout panelColor;
    public LinearLayout panelExtra;
    public LinearLayout optionsPanel;
    public LinearLayout panelAspect;
    public LinearLayout panelCropRatio;
    public LinearLayout panelRotate;
    public LinearLayout panelFlip;
    public LinearLayout controlBar;

    /**
     * Five tool icons; bindViews maps toolIcon4 to R.id.ivIcon, not to an "ivIcon4" id.
     */
    public ImageView toolIcon1;
    public ImageView toolIcon2;
    public ImageView toolIcon3;
    public ImageView toolIcon4;
    public ImageView toolIcon5;

    /**
     * The two option buttons whose drawables and labels loadTemplate swaps depending on the first
     * input's sample value.
     */
    public ImageView leftButton;
    public ImageView rightButton;

    public TextView toolLabel1;
    public TextView toolLabel4;
    public TextView toolLabel2;
    public TextView toolLabel3;
    public TextView toolLabel5;
    public TextView leftLabel;
    public TextView rightLabel;
    public TextView styleNameView;
    public TextView titleView;
    /**
     * Ratio buttons, bound in order to the six_teen, four_three, three_two and one_one views;
     * highlightRatioButton treats them as one exclusive group.
     */
    public TextView ratioButton1;
    public TextView ratioButton2;
    public TextView ratioButton3;
    public TextView ratioButton4;

    /**
     * Parsed copy of the selected model's JSON. It is set in onCreate and again in loadTemplate,
     * and keeps its previous value when parsing fails.
     */
    public TextEffectJson templateConfig;

    /**
     * Static helper that hides five panels. panelTools, panelFilters, panelCropRatio, optionsPanel
     * and panelFlip keep their current visibility.
     */
    public static void hidePanels(ActivityCrop activity) {
        activity.panelExtra.setVisibility(View.GONE);
        activity.panelSize.setVisibility(View.GONE);
        activity.panelAspect.setVisibility(View.GONE);
        activity.panelColor.setVisibility(View.GONE);
        activity.panelRotate.setVisibility(View.GONE);
    }

    // Clears the inputs whose choice depends on another input
    public static void resetDependentInputs() {
        // Walks the shared list built by loadTemplate. Every field is expected to be active, and
        // loadTemplate marks each one it creates as active.
        Iterator<TextInputField> it = MyApp.instance.modelList.iterator();
        while (it.hasNext()) {
            TextInputField next = it.next();
            if (!next.active) {
                throw new NullPointerException();
            }
            // Only fields whose label starts with the "selecetbyinput()" prefix (any case) and
            // whose control is not exactly "spinnerid" are reset. Setting "-1" with filled=false
            // makes selectOption report their dependency as unmet until a new choice is made.
            if (next.label.toLowerCase().startsWith("selecetbyinput()") && !next.getControl().equals("spinnerid")) {
                next.setValue("-1");
                next.filled = false;
            }
        }
    }

    /**
     * Checks the shared input list in order and crops only if no required field is left empty.
     */
    public final void validateAndCrop() {
        boolean allFilled = false;
        try {
            Iterator<TextInputField> it = MyApp.instance.modelList.iterator();
            while (true) {
                // Reaching the end of the list means every required field was filled; an empty
                // list gets here at once, so cropping goes ahead.
                if (!it.hasNext()) {
                    allFilled = true;
                    break;
                }
                TextInputField next = it.next();
                // The first required, unfilled field stops the scan with allFilled still false.
                // Skippable fields seen before that point are blanked, but fields after it are not
                // touched.
                if (!next.skippable && !next.filled) {
                    break;
                } else if (next.skippable && !next.filled) {
                    // An unfilled optional field gets an empty value rather than a leftover one
                    // such as "-1".
                    next.setValue("");
                }
            }
            if (!allFilled) {
                Toast.makeText(this, getResources().getString(R.string.complete_msg), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.err), Toast.LENGTH_SHORT).show();
        }
        if (allFilled) {
            // Crops with uCrop's default compress format at quality 90. The output goes to the URI
            // set in onCreate, and EnhancementTaskHolder receives the result callback.
            cropView.getCropImageView().cropAndSaveImage(UCropActivity.DEFAULT_COMPRESS_FORMAT, 90, new EnhancementTaskHolder(this));
        }
    }

    /**
     * Must run after setContentView. Every view field used elsewhere is assigned here.
     */
    public final void bindViews() {
        cropView = findViewById(R.id.uCropView);
        adView = findViewById(R.id.ads_banner);
        ConstraintLayout imageContainer = findViewById(R.id.llImage);
        CardView cropBoxCard = findViewById(R.id.crop_card);
        titleLabel = findViewById(R.id.sizeText);
        headerView = findViewById(R.id.reset_text2);
        adjustPanel = findViewById(R.id.more_res);
        unlockLayout = findViewById(R.id.map);
        unlockText = findViewById(R.id.unloc);
        resetButton = findViewById(R.id.img_reset);
        horizontalWheel = findViewById(R.id.rotate_scroll);
        sampleImage = findViewById(R.id.imgView);
        verticalWheel = findViewById(R.id.verticalRotateScroll);
        styleNameView = findViewById(R.id.style_name);
        panelTools = findViewById(R.id.panel_tools);
        panelSize = findViewById(R.id.panel_size);
        panelAspect = findViewById(R.id.panel_aspect);
        panelColor = findViewById(R.id.panel_color);
        panelFilters = findViewById(R.id.panel_filters);
        panelExtra = findViewById(R.id.panel_extra);
        panelCropRatio = findViewById(R.id.panel_crop_ratio);
        optionsPanel = findViewById(R.id.panel_options);
        panelRotate = findViewById(R.id.panel_rotate);
        panelFlip = findViewById(R.id.panel_flip);
        controlBar = findViewById(R.id.ll_controls);
        toolIcon1 = findViewById(R.id.ivIcon1);
        toolIcon2 = findViewById(R.id.ivIcon2);
        toolIcon3 = findViewById(R.id.ivIcon3);
        toolIcon4 = findViewById(R.id.ivIcon);
        toolIcon5 = findViewById(R.id.ivIcon5);
        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);
        toolLabel1 = findViewById(R.id.tvIcon1);
        toolLabel4 = findViewById(R.id.tvIcon);
        toolLabel2 = findViewById(R.id.tvIcon2);
        toolLabel3 = findViewById(R.id.tvIcon3);
        toolLabel5 = findViewById(R.id.tvIcon5);
        leftLabel = findViewById(R.id.tvleft);
        rightLabel = findViewById(R.id.tvright);
        titleView = findViewById(R.id.title);
        ratioButton1 = findViewById(R.id.six_teen);
        ratioButton2 = findViewById(R.id.four_three);
        ratioButton3 = findViewById(R.id.three_two);
        ratioButton4 = findViewById(R.id.one_one);

        // Both wheels get a white middle line so the marker shows against the layout.
        horizontalWheel.setMiddleLineColor(ContextCompat.getColor(this, R.color.colorWhite));
        verticalWheel.setMiddleLineColor(ContextCompat.getColor(this, R.color.colorWhite));
    }

    /**
     * Compresses the bitmap to JPEG at quality 60 in memory, then writes the bytes to the path in
     * MyApp.instance.versionTag.
     */
    public final void saveBitmapAndEdit(Bitmap bitmap) {
        try {
            String str = MyApp.instance.versionTag;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            File file = new File(str);
            // createNewFile returns false when the file already exists. The FileOutputStream below
            // truncates it either way, so an older file is overwritten.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bos.toByteArray());
            fos.close();
            // The iapReady flag is cleared before the editor starts. The editor gets the saved
            // path as "selected_url" and isFromTxt2Img=false.
            MyApp.instance.iapReady = false;
            startActivity(new Intent(ActivityCrop.this, SteadyAIPhotoEditActivity.class).putExtra("isFromTxt2Img", false).putExtra("selected_url", MyApp.instance.versionTag));
            finish();
        } catch (Exception e2) {
            e2.printStackTrace();
            finish();
        }
    }

    /**
     * Passes the grey_text and white colors to AdsLogger.setTextColors for a single view.
     */
    public final void applyTextColors(TextView view) {
        AdsLogger.setTextColors(view, ContextCompat.getColor(this, R.color.grey_text), ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Must run after bindViews, because every target view is a field assigned there.
     * CropClickListener gets a distinct integer for each view so that one class can serve all
     * taps.
     */
    public final void setupListeners() {
        resetButton.setOnClickListener(new CropClickListener(this, 9));
        leftButton.setOnClickListener(new CropClickListener(this, 10));
        rightButton.setOnClickListener(new CropClickListener(this, 11));
        CropImageListener cIL = new CropImageListener(this);
        // The transform listener is attached to the inner crop image view, not to the outer
        // UCropView.
        cropView.getCropImageView().setTransformImageListener(cIL);
        horizontalWheel.setScrollingListener(new ZoomScrollListener(this));
        verticalWheel.setScrollingListener(new RotateScrollListener(this));
        panelTools.setOnClickListener(new CropClickListener(this, 12));
        panelFilters.setOnClickListener(new CropClickListener(this, 13));
        panelCropRatio.setOnClickListener(new CropClickListener(this, 0));
        optionsPanel.setOnClickListener(new CropClickListener(this, 1));
        panelFlip.setOnClickListener(new CropClickListener(this, 2));
        ratioButton4.setOnClickListener(new CropClickListener(this, 3));
        ratioButton3.setOnClickListener(new CropClickListener(this, 4));
        ratioButton2.setOnClickListener(new CropClickListener(this, 5));
        ratioButton1.setOnClickListener(new CropClickListener(this, 6));
        adjustPanel.setOnClickListener(new CropClickListener(this, 7));
        styleNameView.setOnClickListener(new CropClickListener(this, 8));
    }

    /**
     * Sets the five tool icons and passes white as both colors for each of the five tool labels.
     */
    public final void applyIconsAndColors() {
        toolIcon1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.background));
        toolIcon2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.horizontal));
        toolIcon3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vertical));
        toolIcon4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.crop));
        toolIcon5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rotate));
        AdsLogger.setTextColors(toolLabel1, ContextCompat.getColor(this, R.color.colorWhite), ContextCompat.getColor(this, R.color.colorWhite));
        AdsLogger.setTextColors(toolLabel4, ContextCompat.getColor(this, R.color.colorWhite), ContextCompat.getColor(this, R.color.colorWhite));
        AdsLogger.setTextColors(toolLabel2, ContextCompat.getColor(this, R.color.colorWhite), ContextCompat.getColor(this, R.color.colorWhite));
        AdsLogger.setTextColors(toolLabel3, ContextCompat.getColor(this, R.color.colorWhite), ContextCompat.getColor(this, R.color.colorWhite));
        AdsLogger.setTextColors(toolLabel5, ContextCompat.getColor(this, R.color.colorWhite), ContextCompat.getColor(this, R.color.colorWhite));
    }

    /**
     * Clears both option buttons and labels back to the text_bg2 background and a fixed color,
     * then marks only the given pair. Either argument may be null, which just leaves that part
     * unmarked.
     */
    public final void highlightOption(ImageView view, TextView view2) {
        leftButton.setBackground(ContextCompat.getDrawable(this, R.drawable.text_bg2));
        rightButton.setBackground(ContextCompat.getDrawable(this, R.drawable.text_bg2));
        leftLabel.setTextColor(Color.parseColor("#8C8C8C"));
        rightLabel.setTextColor(Color.parseColor("#8C8C8C"));
        if (view != null) {
            view.setBackground(ContextCompat.getDrawable(this, R.drawable.sel_bg));
        }
        if (view2 != null) {
            view2.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * The argument must not be null. All four ratio buttons are reset first, so exactly one stays
     * highlighted.
     */
    public final void highlightRatioButton(TextView view) {
        ratioButton1.setBackground(ContextCompat.getDrawable(this, R.drawable.text_bg2));
        ratioButton2.setBackground(ContextCompat.getDrawable(this, R.drawable.text_bg2));
        ratioButton3.setBackground(ContextCompat.getDrawable(this, R.drawable.text_bg2));
        ratioButton4.setBackground(ContextCompat.getDrawable(this, R.drawable.text_bg2));
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.sel_bg));
    }

    /**
     * Rebuilds the sample image, title, template JSON and the shared input list for
     * MyApp.instance.selectedModel, then updates the options panel and the unlock banner. onCreate
     * and onActivityResult call it only when selectedModel is non-null.
     */
    public final void loadTemplate() {
        MyApp.instance.modelList.clear();

        // adsReady picks which sample image to load. For a style "x" the URL becomes
        // RemoteConfig.resUrl + "x/sample.webp", or "x/ai_sample.webp" when the flag is false.
        boolean showSample = MyApp.instance.adsReady;
        boolean hasInputs = true;

        if (showSample) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .asBitmap()
                    .load(RemoteConfig.resUrl + MyApp.instance.selectedModel.getStyle() + File.separator + "sample.webp")
                    .transform(new RoundedCorners(10)))
                    .skipMemoryCache(true))
                    .into(sampleImage);
        } else {
            // CENTER_CROP is set only on this branch; the other branch keeps the view's existing
            // scale type.
            sampleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .asBitmap()
                    .load(RemoteConfig.resUrl + MyApp.instance.selectedModel.getStyle() + File.separator + "ai_sample.webp")
                    .transform(new RoundedCorners(10)))
                    .skipMemoryCache(true))
                    .into(sampleImage);
        }

        titleView.setText(MyApp.instance.selectedModel.getName());
        String json = MyApp.instance.selectedModel.getJson();
        // An empty or null JSON string skips parsing, and templateConfig keeps whatever value it
        // had before.
        if (!TextUtils.isEmpty(json)) {
            try {
                templateConfig = new TextEffectJson(json);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Stores the model's fx directory path with a trailing separator in the shared
        // referralCode field.
        String absolutePath = FileStorage.getFxDirectory(MyApp.instance.selectedModel.getFxId()).getAbsolutePath();
        MyApp.instance.referralCode = absolutePath + File.separator;

        // A new list replaces the shared one, so no inputs from an earlier template are kept.
        MyApp.instance.modelList = new ArrayList<>();
        MyApp.instance.modelList.clear();
        ArrayList<TextInputField> tempList = new ArrayList<>();
        // A non-null but empty or unparseable JSON leaves templateConfig null or stale. The read
        // of "textinputs" then throws inside the try, the list stays empty and hasInputs ends up
        // false.
        if (MyApp.instance.selectedModel.getJson() != null) {
            ArrayList<AiTaskJson> arrayList = new ArrayList<>();
            try {
                JSONArray jSONArray = new JSONArray(templateConfig.getString("textinputs"));
                if (jSONArray.length() > 0) {
                    arrayList = new ArrayList<>();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        arrayList.add(new AiTaskJson(jSONArray.getJSONObject(i).toString()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each key is read in its own try, so a missing key only leaves that field at its
            // default ("", 0 or false). The other keys are still read.
            for (AiTaskJson aiTaskJson : arrayList) {

                TextInputField textInputField = new TextInputField();

                int i = 0;
                try {
                    i = aiTaskJson.getInt("srno");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textInputField.srNo = i;
                // Every created field is marked active, which resetDependentInputs relies on.
                textInputField.active = true;
                String control = "";
                String id = "";
                try {
                    id = aiTaskJson.getString("textid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textInputField.setId(id);
                String key = "";
                try {
                    key = aiTaskJson.getString("textkey");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textInputField.setKey(key);
                String label = "";
                try {
                    label = aiTaskJson.getString("textlable");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textInputField.label = label;
                try {
                    aiTaskJson.getString("textsample");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String sampleValue = "";
                try {
                    sampleValue = aiTaskJson.getString("textsampleval");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textInputField.sampleValue = sampleValue;
                try {
                    control = aiTaskJson.getString("textinputcontrol");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textInputField.setControl(control);
                try {
                    aiTaskJson.getString("textinputtype");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    aiTaskJson.getInt("textmaxchar");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    aiTaskJson.getString("textCase");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean skip = false;
                try {
                    skip = aiTaskJson.getBoolean("isskip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // "isskip" decides whether validateAndCrop may let this field stay empty.
                textInputField.skippable = skip;
                tempList.add(textInputField);
            }
            // Order the inputs by their serial number
            ArrayList<TextInputField> modelList = new ArrayList<>();
            // Finds the largest srNo, then adds fields for each number from 0 up to it. For srNo
            // values 2,0,2,1 the order becomes 0,1,2,2, and equal numbers keep their JSON order.
            // Fields with a negative srNo are never added, so if all are negative the list ends up
            // empty.
            if (tempList.size() > 0) {
                int i6 = -1;
                for (TextInputField ti : tempList) {
                    int i7 = ti.srNo;
                    if (i7 > i6) {
                        i6 = i7;
                    }
                }
                for (int i8 = 0; i8 <= i6; i8++) {
                    for (TextInputField ti2 : tempList) {
                        if (ti2.srNo == i8) {
                            modelList.add(ti2);
                        }
                    }
                }
            }
            MyApp.instance.modelList = modelList;
            // With no inputs the options panel is hidden below and selectOption is never called.
            hasInputs = modelList.size() > 0;
        } else {
            hasInputs = false;
        }

        if (hasInputs) {

            optionsPanel.setVisibility(View.VISIBLE);
            // Five weighted slots with the options panel shown, four without it.
            controlBar.setWeightSum(5.0f);
            // If the first input's sample value starts with "F", the rectangle and "full" go on
            // the left and the square and "face" on the right; otherwise the sides swap.
            if (MyApp.instance.modelList.get(0).sampleValue.startsWith("F")) {
                leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rectangle));
                rightButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.square));
                rightLabel.setText(getResources().getString(R.string.face));
                leftLabel.setText(getResources().getString(R.string.full));
            } else {
                leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.square));
                rightButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rectangle));
                rightLabel.setText(getResources().getString(R.string.full));
                leftLabel.setText(getResources().getString(R.string.face));
            }
            // Highlights leftButton together with rightLabel, then applies option index 0 to the
            // first input.
            highlightOption(leftButton, rightLabel);
            selectOption(0);
        } else {
            controlBar.setWeightSum(4.0f);
            optionsPanel.setVisibility(View.GONE);
        }
        // Pro users never see the unlock banner. Other users get the reward count text from
        // AppUtils.
        if (IAPHelper.getIsPro(this)) {
            unlockLayout.setVisibility(View.GONE);
            unlockText.setVisibility(View.GONE);
            return;
        }
        unlockLayout.setVisibility(View.VISIBLE);
        unlockText.setVisibility(View.VISIBLE);

        unlockText.setText(AppUtils.getRewardCountText(this));
    }

    /**
     * Applies choice index i to the first input in the shared list only. The list must be filled,
     * or get(0) throws and the outer catch swallows it.
     */
    public final void selectOption(int i) {
        boolean dependencyMet;
        boolean hasDependency;
        String dependencyLabel;
        try {
            TextInputField textInputField = MyApp.instance.modelList.get(0);
            String selectedValue = "";
            String[] split;
            // A dependent label has the form prefix#otherId#rest and must split into exactly three
            // parts on "#". For "selecetbyinput()#g#a:b" the field with id "g" is looked up.
            if (textInputField.label.toLowerCase().startsWith("selecetbyinput()") && (split = textInputField.label.split("#")).length == 3) {
                try {
                    TextInputField byId = TextInputField.findById(split[1], MyApp.instance.modelList);
                    int parseInt = Integer.parseInt(byId.getValue());
                    split[2].split(":");
                    // The referenced field counts as chosen when its value parses to anything but
                    // -1. A missing field or a non-numeric value falls into the catch and counts
                    // as unmet, with an empty label.
                    if (parseInt != -1) {
                        dependencyLabel = "";
                        dependencyMet = true;
                    } else {
                        dependencyLabel = byId.label;
                        dependencyMet = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dependencyMet = false;
                    dependencyLabel = "";
                }
                hasDependency = true;
            } else {
                dependencyMet = false;
                hasDependency = false;
                dependencyLabel = "";
            }
            String value = textInputField.getValue();
            // A field that already holds a real value is marked filled before the dependency
            // check, so it stays filled even if the new choice is rejected below.
            if (!value.equals("") && !value.equals("-1")) {
                try {
                    if (textInputField.getControl().equalsIgnoreCase("spinner")) {
                        textInputField.filled = true;
                    } else if (textInputField.getControl().equalsIgnoreCase("spinnerid")) {
                        textInputField.filled = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ip = textInputField;

            // An unmet dependency shows the other field's label and returns without changing the
            // value.
            if (hasDependency && !dependencyMet) {
                Toast.makeText(this, "Please Take Look: " + dependencyLabel, Toast.LENGTH_SHORT).show();
                return;
            }
            // For "spinner" the stored value is the i-th ":"-separated option, so "Face:Full" with
            // i=1 stores "Full". For "spinnerid" it is the index as text, "1". Any other control
            // stores "" but is still marked filled. An index past the options throws and is
            // caught, and nothing is stored.
            String[] split3 = ip.sampleValue.split(":");
            if (ip.getControl().equalsIgnoreCase("spinner")) {
                selectedValue = split3[i];
            } else if (ip.getControl().equalsIgnoreCase("spinnerid")) {
                selectedValue = "" + i;
            }
            ip.setValue(selectedValue);
            ip.filled = true;
            // Changing an id-based choice clears every dependent input, so it has to be chosen
            // again.
            if (ip.getControl().equalsIgnoreCase("spinnerid")) {
                resetDependentInputs();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 50 with RESULT_OK (-1) reloads the template for the current model. Any
        // other result reloads it only when the intent carries a "url" extra, which also becomes
        // the new imagePath.
        if (i == 50 && i2 == -1) {
            if (MyApp.instance.selectedModel != null) {
                loadTemplate();
            } else {
                finish();
                Toast.makeText(this, getString(R.string.err), Toast.LENGTH_SHORT).show();
            }
        } else if (intent != null && intent.getExtras() != null && intent.getExtras().getString("url") != null) {
            imagePath = intent.getStringExtra("url");
            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapFactory.decodeFile(imagePath, options);
            if (MyApp.instance.selectedModel != null) {
                loadTemplate();
            } else {
                finish();
                Toast.makeText(this, getString(R.string.err), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            // The whole setup runs inside one try; any exception shows the error toast and closes
            // the screen.
            super.onCreate(bundle);
            setContentView(R.layout.activity_crop);
            bindViews();
            // The bottom banner ad is shown and loaded only for non-pro users.
            if (!IAPHelper.getIsPro(this)) {
                adView.setVisibility(View.VISIBLE);
                adView.p("editscr_bottom", "editscr_bottom", new AdLoadListener(this, 0));
            }

            imagePath = getIntent().getStringExtra("url");
            setupListeners();
            try {
                // The source image is passed as a content URI from this app's FileProvider
                // authority, package name plus ".provider". A missing or invalid path lands in the
                // catch, which shows an error and finishes.
                Uri uriForFile = FileProvider.getUriForFile(this, "imagine.ai.art.photo.image.generator".concat(".provider"), new File(imagePath));
                Uri uriForFile2 = Uri.fromFile(new File(MyApp.instance.versionTag)); // uCrop 2.2.0 writes to a file:// output only
                cropView.getCropImageView().setImageUri(uriForFile, uriForFile2);
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.err), Toast.LENGTH_SHORT).show();
                finish();
                e.printStackTrace();
            }
            // Limits the cropped result to at most 1080 pixels on each side.
            cropView.getCropImageView().setMaxResultImageSizeX(1080);
            cropView.getCropImageView().setMaxResultImageSizeY(1080);
            getIntent().getStringExtra("destination");
            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapFactory.decodeFile(imagePath, options);
            if (MyApp.instance.selectedModel != null) {
                String json = MyApp.instance.selectedModel.getJson();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        templateConfig = new TextEffectJson(json);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.err), Toast.LENGTH_SHORT).show();
                // finish() only schedules closing; the rest of this method still runs.
                finish();
            }
            if (IAPHelper.getIsPro(this)) {
                unlockLayout.setVisibility(View.GONE);
                unlockText.setVisibility(View.GONE);
            } else {
                unlockLayout.setVisibility(View.VISIBLE);
                unlockText.setVisibility(View.VISIBLE);

                unlockText.setText(AppUtils.getRewardCountText(this));
            }
            // These calls run the same CropClickListener handlers a tap would, so the starting
            // panel and ratio go through the listener code.
            panelTools.callOnClick();
            ratioButton1.callOnClick();
            if (MyApp.instance.selectedModel != null) {
                // Called after the programmatic clicks, so the options panel, input list and
                // unlock banner are set last.
                loadTemplate();
            } else {
                finish();
                Toast.makeText(this, getString(R.string.err), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.err), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the unlock banner and reward text follow the
        // current pro state and reward count.
        if (IAPHelper.getIsPro(this)) {
            unlockLayout.setVisibility(View.GONE);
            unlockText.setVisibility(View.GONE);
            return;
        }
        unlockLayout.setVisibility(View.VISIBLE);
        unlockText.setVisibility(View.VISIBLE);

        unlockText.setText(AppUtils.getRewardCountText(this));
    }
}
