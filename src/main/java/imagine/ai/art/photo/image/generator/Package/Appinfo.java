/*
 * Holds remote app settings decoded by Gson: endpoint and page URLs, ad layout types and colours,
 * screen and dialog flags, and timing values. Gson first runs the no-argument constructor, so the
 * field initializers and the constructor body set defaults. It then overwrites only the fields
 * whose keys appear in the payload, so a missing key keeps its default. Getters return the stored
 * values unchanged, except getIs_pro_show, which turns null into false. Some flags have two
 * getters or two setters over one field, so a write through either name is seen by both.
 */
package imagine.ai.art.photo.image.generator.Package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Remote app settings; each field takes its value from the JSON key in its SerializedName annotation, and a
 * missing key keeps the default from the field initializer or the constructor.
 */
public class Appinfo {

    /**
     * Defaults to 100 from the constructor. A number in the payload replaces it exactly as given,
     * with no range check here.
     */
    @Expose
    @SerializedName("AI_enhance_api_response_time_sec")
    private int AI_enhance_api_response_time_sec;
    /**
     * Also defaults to 100 but is read from its own all-caps key, so the payload can set the two
     * response-time values differently.
     */
    @Expose
    @SerializedName("AI_ENHANCE_API_Pro_RESPONSE_TIME_SEC")
    private  int AI_ENHANCE_API_Pro_RESPONSE_TIME_SEC;
    @Expose
    @SerializedName("exit_dialog_ads_bg_color")
    private String exit_dialog_ads_bg_color;

    @Expose
    @SerializedName("exit_dialog_ads_button_color")
    private String exit_dialog_ads_button_color;

    /**
     * The constructor does not set this, so it stays at the int default of 0 when the key is
     * missing; the same holds for every int field without a constructor default.
     */
    @Expose
    @SerializedName("exit_dialog_ads_type")
    private int exit_dialog_ads_type;

    @Expose
    @SerializedName("txt2img_latest_template_title")
    private String txt2img_latest_template_title;
    /**
     * Initialized to true and left alone by the constructor, so it reads true unless the payload
     * sends false or a setter changes it.
     */
    @Expose
    @SerializedName("is_introscreen_skip_button_show")
    private boolean is_introscreen_skip_button_show = true;

    public int getAI_enhance_api_response_time_sec() {
        return AI_enhance_api_response_time_sec;
    }

    public void setAI_enhance_api_response_time_sec(int AI_enhance_api_response_time_sec) {
        this.AI_enhance_api_response_time_sec = AI_enhance_api_response_time_sec;
    }

    /**
     * Reads is_seed_show_dialog, which is declared further down; isIs_seed_show reads the same
     * field and always returns the same value.
     */
    public boolean isIs_seed_show_dialog() {
        return is_seed_show_dialog;
    }

    public void setIs_seed_show_dialog(boolean is_seed_show_dialog) {
        this.is_seed_show_dialog = is_seed_show_dialog;
    }

    /**
     * Defaults to false. Both the isIs_seed_show_dialog/setIs_seed_show_dialog pair and the
     * isIs_seed_show/setIs_seed_show pair use this one field.
     */
    @Expose
    @SerializedName("is_seed_show_dialog")
    private boolean is_seed_show_dialog = false;

    public boolean isIs_introscreen_skip_button_show() {
        return is_introscreen_skip_button_show;
    }

    /**
     * Second getter for the same field as isIs_introscreen_skip_button_show, so either call gives
     * the same result.
     */
    public boolean getIs_introscreen_skip_button_show() {
        return is_introscreen_skip_button_show;
    }

    public void setIs_introscreen_skip_button_show(boolean is_introscreen_skip_button_show) {
        this.is_introscreen_skip_button_show = is_introscreen_skip_button_show;
    }

    public int getExit_dialog_ads_type() {
        return exit_dialog_ads_type;
    }

    public void setExit_dialog_ads_type(int exit_dialog_ads_type) {
        this.exit_dialog_ads_type = exit_dialog_ads_type;
    }

    public String getExit_dialog_ads_bg_color() {
        return exit_dialog_ads_bg_color;
    }

    public void setExit_dialog_ads_bg_color(String exit_dialog_ads_bg_color) {
        this.exit_dialog_ads_bg_color = exit_dialog_ads_bg_color;
    }

    public String getExit_dialog_ads_button_color() {
        return exit_dialog_ads_button_color;
    }

    public void setExit_dialog_ads_button_color(String exit_dialog_ads_button_color) {
        this.exit_dialog_ads_button_color = exit_dialog_ads_button_color;
    }

    public String getTxt2img_latest_template_title() {
        return txt2img_latest_template_title;
    }

    public void setTxt2img_latest_template_title(String txt2img_latest_template_title) {
        this.txt2img_latest_template_title = txt2img_latest_template_title;
    }

    public String getMain_activity_multinative_bgcolor() {
        return main_activity_multinative_bgcolor;
    }

    public void setMain_activity_multinative_bgcolor(String main_activity_multinative_bgcolor) {
        this.main_activity_multinative_bgcolor = main_activity_multinative_bgcolor;
    }

    public String getMain_activity_multinative_buttoncolor() {
        return main_activity_multinative_buttoncolor;
    }

    public void setMain_activity_multinative_buttoncolor(String main_activity_multinative_buttoncolor) {
        this.main_activity_multinative_buttoncolor = main_activity_multinative_buttoncolor;
    }

    @Expose
    @SerializedName("main_activity_multinative_bgcolor")
    private String main_activity_multinative_bgcolor;
    @Expose
    @SerializedName("main_activity_multinative_buttoncolor")
    private String main_activity_multinative_buttoncolor;
    /**
     * Field initializers run before this body, so values written here win over any initializer.
     * Gson then replaces only the keys it finds. For example, a payload holding only
     * "T2I_API_Full_Time_Sec": 150 gives 150 for that field, while T2I_Check_API_Time_Sec keeps 2
     * and T2I_API_Pro_Full_Time_Sec keeps 200.
     */
    public Appinfo() {
        // One Boolean.FALSE reference is assigned to three boxed flags. Boolean is immutable, so a
        // later write to one field does not change the others.
        Boolean bool = Boolean.FALSE;
        this.is_prodialog_or_ads_on_lock_templets = bool;
        this.is_AI_enhance_show = bool;
        this.is_pro_show = bool;
        // Repeats the false already set by the field initializers of IsLanguageScreenShow and
        // Is_Intro_Screen_On. The result is the same either way.
        this.IsLanguageScreenShow = false;
        // Default 3 is kept when "language_native_ads_type" is missing, unlike
        // Intro_native_ads_type, which falls back to 0.
        this.language_native_ads_type = 3;
        this.Is_Intro_Screen_On = false;
        // Empty strings rather than null, so the credit dialog title and message and the
        // free-download text are non-null when their keys are missing.
        this.title_dialog_credit = "";
        this.message_dialog_credit = "";
        this.btn_free_download = "";
        // All three check-interval values default to 2, while the matching full-time values below
        // default to 100.
        this.I2I_Check_API_Time_Sec = 2;
        this.T2I_Check_API_Time_Sec = 2;
        this.Enhance_Check_API_Time_Sec = 2;
        this.I2I_API_Full_Time_Sec = 100;
        this.T2I_API_Full_Time_Sec = 100;
        // The pro full-time defaults are larger than the standard ones: 200 against 100 for T2I,
        // and 250 against 100 for I2I.
        this.T2I_API_Pro_Full_Time_Sec = 200;
        this.I2I_API_Pro_Full_Time_Sec = 250;
        this.AI_enhance_api_response_time_sec = 100;
        this.AI_ENHANCE_API_Pro_RESPONSE_TIME_SEC = 100;
    }

    public int getAI_ENHANCE_API_Pro_RESPONSE_TIME_SEC() {
        return AI_ENHANCE_API_Pro_RESPONSE_TIME_SEC;
    }

    public void setAI_ENHANCE_API_Pro_RESPONSE_TIME_SEC(int AI_ENHANCE_API_Pro_RESPONSE_TIME_SEC) {
        this.AI_ENHANCE_API_Pro_RESPONSE_TIME_SEC = AI_ENHANCE_API_Pro_RESPONSE_TIME_SEC;
    }

    /**
     * Returns the boxed value as stored, with no null fallback. It can be null after
     * setIs_prodialog_or_ads_on_lock_templets(null), so unboxing needs a check.
     */
    public Boolean getIs_prodialog_or_ads_on_lock_templets() {
        return is_prodialog_or_ads_on_lock_templets;
    }

    public void setIs_prodialog_or_ads_on_lock_templets(Boolean is_prodialog_or_ads_on_lock_templets) {
        this.is_prodialog_or_ads_on_lock_templets = is_prodialog_or_ads_on_lock_templets;
    }

    @Expose
    @SerializedName("is_prodialog_or_ads_on_lock_templets")
    private Boolean is_prodialog_or_ads_on_lock_templets;

    public Boolean getIs_bottombar_firsttime_open_t2i() {
        return is_bottombar_firsttime_open_t2i;
    }

    public void setIs_bottombar_firsttime_open_t2i(Boolean is_bottombar_firsttime_open_t2i) {
        this.is_bottombar_firsttime_open_t2i = is_bottombar_firsttime_open_t2i;
    }

    /**
     * Initialized to true and not touched by the constructor. It is one of two boxed flags that
     * start true.
     */
    @Expose
    @SerializedName("is_bottombar_firsttime_open_t2i")
    private Boolean is_bottombar_firsttime_open_t2i = true;
    @Expose
    @SerializedName("is_AI_enhance_show")
    private Boolean is_AI_enhance_show;
    @Expose
    @SerializedName("language_native_bg_color")
    private String language_native_bg_color;
    @Expose
    @SerializedName("language_native_button_color")
    private String language_native_button_color;

    public String getLanguage_native_bg_color() {
        return this.language_native_bg_color;
    }

    public String getLanguage_native_button_color() {
        return this.language_native_button_color;
    }

    /**
     * Has no constructor default, so the value is 0 unless the payload or this setter supplies
     * one.
     */
    public void setAI_enhance_photo_maxsize(int AI_enhance_photo_maxsize) {
        this.AI_enhance_photo_maxsize = AI_enhance_photo_maxsize;
    }

    public int getAI_enhance_photo_maxsize() {
        return this.AI_enhance_photo_maxsize;
    }

    public void setIs_AI_enhance_show(Boolean is_AI_enhance_show_) {
        this.is_AI_enhance_show = is_AI_enhance_show_;
    }

    /**
     * Unlike getIs_pro_show, this has no null fallback; the value is FALSE from the constructor
     * unless it was replaced with null.
     */
    public Boolean getIs_AI_enhance_show() {
        return this.is_AI_enhance_show;
    }

    public void setLanguage_native_bg_color(String language_native_bg_color_) {
        this.language_native_bg_color = language_native_bg_color_;
    }

    public void setLanguage_native_button_color(String language_native_button_color_) {
        this.language_native_button_color = language_native_button_color_;
    }

    @Expose
    @SerializedName("AIDataReport")
    private String AIDataReport;
    /**
     * Int field with no constructor default, so it reads 0 when "AI_enhance_photo_maxsize" is
     * missing.
     */
    @Expose
    @SerializedName("AI_enhance_photo_maxsize")
    private int AI_enhance_photo_maxsize;
    @Expose
    @SerializedName("AITemplateUrl")
    private String AITemplateUrl;
    @Expose
    @SerializedName("EditActivityProgressAdsButtonColor")
    private String EditActivityProgressAdsButtonColor;
    @Expose
    @SerializedName("EditActivityProgressAdsColor")
    private String EditActivityProgressAdsColor;
    /**
     * Has no constructor default, so a missing key gives 0.
     */
    @Expose
    @SerializedName("EditActivityProgressAdsType")
    private int EditActivityProgressAdsType;
    /**
     * Gson matches keys case-sensitively, so the payload must use exactly "Enhance_ApI" for this
     * field to be filled.
     */
    @Expose
    @SerializedName("Enhance_ApI")
    private String Enhance_ApI;
    @Expose
    @SerializedName("GiftUrl")
    private String GiftUrl;
    @Expose
    @SerializedName("I2I_API")
    private String I2I_API;
    @Expose
    @SerializedName("Progress_dialog_ads_button_color")
    private String Progress_dialog_ads_button_color;
    @Expose
    @SerializedName("Queue_Check_API")
    private String Queue_Check_API;
    @Expose
    @SerializedName("ResUrl")
    private String ResUrl;

    public void setTermsOfUseUrl(String termsOfUseUrl) {
        TermsOfUseUrl = termsOfUseUrl;
    }

    @Expose
    @SerializedName("T2I_API")
    private String T2I_API;
    /**
     * String URL fields like this have no default and stay null when their key is missing, so
     * callers must handle null before building a request.
     */
    @Expose
    @SerializedName("TermsOfUseUrl")
    private String TermsOfUseUrl;
    public String getTermsOfUseUrl() {
        return TermsOfUseUrl;
    }

    public void setTdDialog(TdDialog tdDialog) {
        this.tdDialog = tdDialog;
    }

    public TdDialog getTdDialog() {
        return this.tdDialog;
    }
    /**
     * Gson decodes the nested JSON object under "td_dialog" into a TdDialog. The field is null
     * when the key is absent.
     */
    @Expose
    @SerializedName("td_dialog")
    private TdDialog tdDialog;

    /**
     * The key "PrivacyPolicyUrl" differs in case from the field name. Gson matches the annotation
     * value, so renaming the field does not change decoding.
     */
    @Expose
    @SerializedName("PrivacyPolicyUrl")
    private String privacyPolicyUrl;
    @Expose
    @SerializedName("ModelBaseURL")
    private String ModelBaseURL;
    @Expose
    @SerializedName("Txt2ImgAITemplateUrl")
    private String Txt2ImgAITemplateUrl;

    /**
     * These two pro full-time fields get their defaults of 200 and 250 from the constructor, not
     * from an initializer.
     */
    @Expose
    @SerializedName("T2I_API_Pro_Full_Time_Sec")
    private int T2I_API_Pro_Full_Time_Sec;
    @Expose
    @SerializedName("I2I_API_Pro_Full_Time_Sec")
    private int I2I_API_Pro_Full_Time_Sec;


    public String getT2I_API() {
        return this.T2I_API;
    }

    public String getEnhance_ApI() {
        return this.Enhance_ApI;
    }

    public String getTxt2ImgAITemplateUrl() {
        return this.Txt2ImgAITemplateUrl;
    }

    public String getAITemplateUrl() {
        return this.AITemplateUrl;
    }

    public String getResUrl() {
        return this.ResUrl;
    }

    public String getGiftUrl() {
        return this.GiftUrl;
    }

    public String getI2I_API() {
        return this.I2I_API;
    }

    public String getQueue_Check_API() {
        return this.Queue_Check_API;
    }

    public String getModelBaseURL() {
        return this.ModelBaseURL;
    }

    public String getAIDataReport() {
        return this.AIDataReport;
    }

    public String getPrivacyPolicyUrl() {
        return this.privacyPolicyUrl;
    }

    public String getEditActivityProgressAdsButtonColor() {
        return this.EditActivityProgressAdsButtonColor;
    }

    public String getEditActivityProgressAdsColor() {
        return this.EditActivityProgressAdsColor;
    }

    public void setEditActivityProgressAdsButtonColor(String editActivityProgressAdsButtonColor) {
        this.EditActivityProgressAdsButtonColor = editActivityProgressAdsButtonColor;
    }

    public void setEditActivityProgressAdsColor(String editActivityProgressAdsColor) {
        this.EditActivityProgressAdsColor = editActivityProgressAdsColor;
    }

    public String getUser_info() {
        return this.user_info;
    }

    public void setUser_info(String user_info_) {
        this.user_info = user_info_;
    }

    @Expose
    @SerializedName("user_info")
    private String user_info;

    public int getEditActivityProgressAdsType() {
        return this.EditActivityProgressAdsType;
    }

    public void setEditActivityProgressAdsType(int editActivityProgressAdsType) {
        this.EditActivityProgressAdsType = editActivityProgressAdsType;
    }

    /**
     * Not set by the constructor, so a missing key gives 0, unlike language_native_ads_type below.
     */
    @Expose
    @SerializedName("Intro_native_ads_type")
    private int Intro_native_ads_type;
    /**
     * Defaults to 3 from the constructor.
     */
    @Expose
    @SerializedName("language_native_ads_type")
    private int language_native_ads_type;


    public int getLanguage_native_ads_type() {
        return this.language_native_ads_type;
    }

    public void setLanguage_native_ads_type(int language_native_ads_type_) {
        this.language_native_ads_type = language_native_ads_type_;
    }

    /**
     * Defaults to 2 from the constructor, the same as the I2I and T2I check intervals.
     */
    @Expose
    @SerializedName("Enhance_Check_API_Time_Sec")
    private int Enhance_Check_API_Time_Sec;
    @Expose
    @SerializedName("progress_dialog_ads_type")
    private int progress_dialog_ads_type;
    @Expose
    @SerializedName("progress_dialog_ads_color")
    private String progress_dialog_ads_color;
    @Expose
    @SerializedName("I2I_API_Full_Time_Sec")
    private int I2I_API_Full_Time_Sec;
    @Expose
    @SerializedName("I2I_Check_API_Time_Sec")
    private int I2I_Check_API_Time_Sec;
    /**
     * Defaults to FALSE and is read through getIs_pro_show, which also maps null to FALSE.
     */
    @Expose
    @SerializedName("is_pro_show")
    private Boolean is_pro_show;
    @Expose
    @SerializedName("T2I_API_Full_Time_Sec")
    private int T2I_API_Full_Time_Sec;
    @Expose
    @SerializedName("T2I_Check_API_Time_Sec")
    private int T2I_Check_API_Time_Sec;

    @Expose
    @SerializedName("txt2img_ai_server_url")
    private String txt2img_ai_server_url;

    public String getTxt2img_ai_server_url() {
        return txt2img_ai_server_url;
    }

    public void setTxt2img_ai_server_url(String txt2img_ai_server_url) {
        this.txt2img_ai_server_url = txt2img_ai_server_url;
    }

    public int getT2I_API_Pro_Full_Time_Sec() {
        return this.T2I_API_Pro_Full_Time_Sec;
    }

    public void setT2I_API_Pro_Full_Time_Sec(int t2i_api_pro_full_time_sec_) {
        this.T2I_API_Pro_Full_Time_Sec = t2i_api_pro_full_time_sec_;
    }

    public int getI2I_API_Pro_Full_Time_Sec() {
        return this.I2I_API_Pro_Full_Time_Sec;
    }

    public void setI2I_API_Pro_Full_Time_Sec(int i2i_api_pro_full_time_sec_) {
        this.I2I_API_Pro_Full_Time_Sec = i2i_api_pro_full_time_sec_;
    }

    public int getT2I_API_Full_Time_Sec() {
        return this.T2I_API_Full_Time_Sec;
    }

    public void setT2I_API_Full_Time_Sec(int t2i_api_full_time_sec_) {
        this.T2I_API_Full_Time_Sec = t2i_api_full_time_sec_;
    }

    public int getT2I_Check_API_Time_Sec() {
        return this.T2I_Check_API_Time_Sec;
    }

    public void setT2I_Check_API_Time_Sec(int t2i_check_api_time_sec_) {
        this.T2I_Check_API_Time_Sec = t2i_check_api_time_sec_;
    }

    public String getProgress_dialog_ads_color() {
        return this.progress_dialog_ads_color;
    }

    public void setProgress_dialog_ads_color(String progress_dialog_ads_color_) {
        this.progress_dialog_ads_color = progress_dialog_ads_color_;
    }

    public int getProgress_dialog_ads_type() {
        return this.progress_dialog_ads_type;
    }

    public void setProgress_dialog_ads_type(int progress_dialog_ads_type_) {
        this.progress_dialog_ads_type = progress_dialog_ads_type_;
    }

    public int getEnhance_Check_API_Time_Sec() {
        return this.Enhance_Check_API_Time_Sec;
    }

    public void setEnhance_Check_API_Time_Sec(int enhance_check_api_time_sec_) {
        this.Enhance_Check_API_Time_Sec = enhance_check_api_time_sec_;
    }

    /**
     * If the field is null, for example after setIs_pro_show(null), this returns Boolean.FALSE;
     * otherwise it returns the stored value. Callers can therefore unbox the result without a null
     * check.
     */
    public Boolean getIs_pro_show() {
        Boolean bool = this.is_pro_show;
        return bool != null ? bool : Boolean.FALSE;
    }

    public void setIs_pro_show(Boolean is_pro_show_) {
        this.is_pro_show = is_pro_show_;
    }


    public int getI2I_Check_API_Time_Sec() {
        return this.I2I_Check_API_Time_Sec;
    }

    public void setI2I_Check_API_Time_Sec(int i2i_check_api_time_sec_) {
        this.I2I_Check_API_Time_Sec = i2i_check_api_time_sec_;
    }

    public int getI2I_API_Full_Time_Sec() {
        return this.I2I_API_Full_Time_Sec;
    }

    public void setI2I_API_Full_Time_Sec(int i2i_api_full_time_sec_) {
        this.I2I_API_Full_Time_Sec = i2i_api_full_time_sec_;
    }

    public String getProgress_dialog_ads_button_color() {
        return this.Progress_dialog_ads_button_color;
    }

    public void setProgress_dialog_ads_button_color(String progress_dialog_ads_button_color_) {
        this.Progress_dialog_ads_button_color = progress_dialog_ads_button_color_;
    }

    public int getIntro_native_ads_type() {
        return this.Intro_native_ads_type;
    }

    public void setIntro_native_ads_type(int intro_native_ads_type_) {
        this.Intro_native_ads_type = intro_native_ads_type_;
    }

    public void setEnhance_ApI(String enhance_ApI_) {
        this.Enhance_ApI = enhance_ApI_;
    }

    public void setTxt2ImgAITemplateUrl(String txt2ImgAITemplateUrl_) {
        this.Txt2ImgAITemplateUrl = txt2ImgAITemplateUrl_;
    }

    public void setAITemplateUrl(String aITemplateUrl_) {
        this.AITemplateUrl = aITemplateUrl_;
    }

    public void setModelBaseURL(String modelBaseURL_) {
        this.ModelBaseURL = modelBaseURL_;
    }

    public void setResUrl(String resUrl_) {
        this.ResUrl = resUrl_;
    }

    public void setGiftUrl(String giftUrl_) {
        this.GiftUrl = giftUrl_;
    }

    public void setAIDataReport(String AIDataReport_) {
        this.AIDataReport = AIDataReport_;
    }

    public void setI2I_API(String i2I_API_) {
        this.I2I_API = i2I_API_;
    }

    public void setT2I_API(String t2I_API_) {
        this.T2I_API = t2I_API_;
    }

    public void setQueue_Check_API(String queue_Check_API_) {
        this.Queue_Check_API = queue_Check_API_;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl_) {
        this.privacyPolicyUrl = privacyPolicyUrl_;
    }

    /**
     * Filled from the key "is_language_screen_show", not from the field name. Both the initializer
     * and the constructor set it to false.
     */
    @Expose
    @SerializedName("is_language_screen_show")
    private boolean IsLanguageScreenShow = false;


    @Expose
    @SerializedName("Is_Intro_Screen_On")
    private boolean Is_Intro_Screen_On = false;


    public boolean isIs_Intro_Screen_On() {
        return this.Is_Intro_Screen_On;
    }

    public void setIs_Intro_Screen_On(boolean is_Intro_Screen_On_) {
        this.Is_Intro_Screen_On = is_Intro_Screen_On_;
    }

    public boolean isLanguageScreenShow() {
        return this.IsLanguageScreenShow;
    }


    /**
     * Returns is_seed_show_dialog, the same field that isIs_seed_show_dialog returns.
     */
    public boolean isIs_seed_show() {
        return this.is_seed_show_dialog;
    }

    /**
     * Stores the passed value unchanged in is_seed_show_dialog, with the same effect as
     * setIs_seed_show_dialog.
     */
    public void setIs_seed_show(boolean is_hide) {
        this.is_seed_show_dialog = is_hide;
    }

    public void setLanguageScreenShow(boolean language_screen_show) {
        this.IsLanguageScreenShow = language_screen_show;
    }

    public String getTitle_dialog_credit() {
        return title_dialog_credit;
    }

    public void setTitle_dialog_credit(String title_dialog_credit) {
        this.title_dialog_credit = title_dialog_credit;
    }

    public String getMessage_dialog_credit() {
        return message_dialog_credit;
    }

    public void setMessage_dialog_credit(String message_dialog_credit) {
        this.message_dialog_credit = message_dialog_credit;
    }

    /**
     * Both credit dialog texts start as empty strings from the constructor and are replaced only
     * when the payload has their keys.
     */
    @Expose
    @SerializedName("title_dialog_credit")
    private String title_dialog_credit;
    @Expose
    @SerializedName("message_dialog_credit")
    private String message_dialog_credit;

    @Expose
    @SerializedName("btn_free_download")
    private String btn_free_download;
    /**
     * Separate from txt2img_ai_server_url, with its own key. Neither has a default, so each is
     * null when its key is missing.
     */
    @Expose
    @SerializedName("ai_server_url")
    private String ai_server_url;

    public String getAi_server_url() {
        return ai_server_url;
    }

    public void setAi_server_url(String ai_server_url) {
        this.ai_server_url = ai_server_url;
    }

    /**
     * Has no default, so it is null when "feedback_url" is absent.
     */
    @Expose
    @SerializedName("feedback_url")
    private String feedback_url;

    public String getFeedback_url() {
        return feedback_url;
    }

    public void setFeedback_url(String feedback_url) {
        this.feedback_url = feedback_url;
    }

    /**
     * Returns an empty string when the key was missing, because the constructor sets that default.
     */
    public String getBtn_free_download() {
        return btn_free_download;
    }

    public void setBtn_free_download(String btn_free_download) {
        this.btn_free_download = btn_free_download;
    }

}
