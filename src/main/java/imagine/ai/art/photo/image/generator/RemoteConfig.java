/*
 * Loads app settings from PreferenceHelper.getAppInfo into static finals the first time the class
 * initializes, so the values stay fixed for the rest of the process and later changes to the
 * stored info are not seen. Initialization calls through MyApp.instance, so it must not happen
 * before that instance is set. The class also holds constant keys, such as the method name that
 * AppUtils.buildAuthenticatedRequest uses for POST bodies.
 */
package imagine.ai.art.photo.image.generator;

import imagine.ai.art.photo.image.generator.Package.TdDialog;

public abstract class RemoteConfig {


    /**
     * Field initializers run in textual order before the static block, so these six are read
     * first. Each line calls getAppInfo again rather than sharing one result.
     */
    public static final Boolean isProShow = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getIs_pro_show();
    public static final String aiTemplateUrl = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getAITemplateUrl();
    public static final String resUrl = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getResUrl();
    public static final String privacyPolicyUrl = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getPrivacyPolicyUrl();
    public static final String giftUrl = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getGiftUrl();
    public static final TdDialog tdDialog = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getTdDialog();
    /**
     * Blank finals, each assigned exactly once in the static block below. Java rejects a path that
     * leaves one unset, so a new field here needs an assignment there.
     */
    public static final String txt2ImgAiTemplateUrl;
    public static final String txt2imgLatestTemplateTitle;
    public static final int aiEnhancePhotoMaxSize;
    public static final String modelBaseUrl;
    public static final String user_info;
    public static final String ai_data_report;
    public static final Boolean isProDialogOrAdsOnLockTemplates;
    public static final Boolean isIntroScreenSkipButtonShow;
    public static final String i2iApi;
    public static final String t2iApi;
    public static final String enhanceApi;
    public static final String queueCheckApi;
    /**
     * Read as plain ints with no conversion or bounds check, so zero or negative values reach
     * callers unchanged.
     */
    public static final int i2iCheckApiTimeSec;
    public static final int t2iCheckApiTimeSec;
    public static final int enhanceCheckApiTimeSec;
    public static final int i2iApiFullTimeSec;
    public static final int t2iApiFullTimeSec;
    public static final int t2iApiProFullTimeSec;
    public static final int i2iApiProFullTimeSec;
    public static final int aiEnhanceApiResponseTimeSec;
    public static final int aiEnhanceApiProResponseTimeSec;
    public static final boolean isSeedShow;
    public static final String termsOfUseUrl;
    /**
     * Constant expressions: reading them does not start class initialization, so they can be used
     * even before MyApp.instance exists.
     */
    public final static String postMethod = "POST";
    public final static String idKey = "Id";
    public final static String activityKey = "Activity";

    static {
        // Some settings are read here without their values being kept
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).isLanguageScreenShow();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getExit_dialog_ads_type();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getExit_dialog_ads_bg_color();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getExit_dialog_ads_button_color();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getProgress_dialog_ads_color();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getProgress_dialog_ads_button_color();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).isIs_Intro_Screen_On();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getProgress_dialog_ads_type();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getLanguage_native_bg_color();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getLanguage_native_button_color();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getEditActivityProgressAdsColor();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getEditActivityProgressAdsButtonColor();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getEditActivityProgressAdsType();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getLanguage_native_ads_type();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getMain_activity_multinative_buttoncolor();
        // If any getter throws here, class initialization is aborted, and every later use of
        // RemoteConfig in the process fails with NoClassDefFoundError.
        txt2ImgAiTemplateUrl = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getTxt2ImgAITemplateUrl();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getTxt2img_ai_server_url();
        txt2imgLatestTemplateTitle = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getTxt2img_latest_template_title();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getMain_activity_multinative_bgcolor();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getIntro_native_ads_type();
        // booleanValue() unboxes the result, so a null from getIs_AI_enhance_show would throw
        // during initialization.
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getIs_AI_enhance_show().booleanValue();
        aiEnhancePhotoMaxSize = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getAI_enhance_photo_maxsize();
        modelBaseUrl = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getModelBaseURL();
        user_info = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getUser_info();
        ai_data_report = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getAIDataReport();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getTitle_dialog_credit();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getMessage_dialog_credit();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getBtn_free_download();
        PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getFeedback_url();
        // These two flags stay boxed Booleans, so any test on them unboxes at the use site.
        isProDialogOrAdsOnLockTemplates = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getIs_prodialog_or_ads_on_lock_templets();
        isIntroScreenSkipButtonShow = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getIs_introscreen_skip_button_show();
        i2iApi = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getI2I_API();
        t2iApi = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getT2I_API();
        enhanceApi = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getEnhance_ApI();
        queueCheckApi = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getQueue_Check_API();
        // The check-interval and full-time values for each endpoint, in normal and pro variants,
        // are stored exactly as read.
        i2iCheckApiTimeSec = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getI2I_Check_API_Time_Sec();
        t2iCheckApiTimeSec = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getT2I_Check_API_Time_Sec();
        enhanceCheckApiTimeSec = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getEnhance_Check_API_Time_Sec();
        i2iApiFullTimeSec = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getI2I_API_Full_Time_Sec();
        t2iApiFullTimeSec = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getT2I_API_Full_Time_Sec();
        t2iApiProFullTimeSec = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getT2I_API_Pro_Full_Time_Sec();
        i2iApiProFullTimeSec = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getI2I_API_Pro_Full_Time_Sec();
        aiEnhanceApiResponseTimeSec = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getAI_enhance_api_response_time_sec();
        aiEnhanceApiProResponseTimeSec = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getAI_ENHANCE_API_Pro_RESPONSE_TIME_SEC();
        isSeedShow = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).isIs_seed_show();
        termsOfUseUrl = PreferenceHelper.getAppInfo(MyApp.instance.getApplicationContext()).getTermsOfUseUrl();
    }

}
