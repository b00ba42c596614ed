/*
 * Shows a permission screen with a switch and a gradient-coloured percentage label, plus a native
 * ad for non-pro users. The UI language from the "languages" preference, default "en", is applied
 * before the layout is set. When the request with code 1 returns and MyApp.hasPermissions reports
 * the permissions present, the switch is turned on.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

public class ActivityPermission extends AppCompatActivity {
    public TextView percentText;
    public SwitchCompat permissionSwitch;
    public IkmWidgetAdView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyApp.setAppLanguage(this, PrefManager.getString(this, "languages", "en"));
        setContentView(R.layout.activity_permission);
        adView = (IkmWidgetAdView) findViewById(R.id.adView);
        percentText = (TextView) findViewById(R.id.percentText);
        permissionSwitch = (SwitchCompat) findViewById(R.id.switchButton);
        // The gradient runs across from 0 to the measured width of "100%" and down to the text
        // size, so a label of that length spans both colours. CLAMP keeps the end colour past that
        // width.
        percentText.getPaint().setShader(new LinearGradient(0.0f, 0.0f, percentText.getPaint().measureText("100%"), percentText.getTextSize(), new int[]{Color.parseColor("#6D45DE"), Color.parseColor("#5CDE45")}, (float[]) null, Shader.TileMode.CLAMP));
        percentText.setOnClickListener(new FinishClickListener(this, 2));
        permissionSwitch.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 23));
        if (!IAPHelper.getIsPro(ActivityPermission.this)){
            adView.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(this);
            // The inflated layout supplies the title, body, call-to-action, icon and media views
            // the ad is tied to.
            IkmWidgetAdLayout adLayout = (IkmWidgetAdLayout) inflater.inflate(R.layout.ads_loadpage_backup_2,null, false);
            if(adLayout != null){
                adLayout.setTitleView(adLayout.findViewById(R.id.adTitle));
                adLayout.setBodyView(adLayout.findViewById(R.id.body));
                adLayout.setCallToActionView(adLayout.findViewById(R.id.buttonCta));
                adLayout.setIconView(adLayout.findViewById(R.id.icon));
                adLayout.setMediaView(adLayout.findViewById(R.id.mediaView));
                if(adView.b){
                    adView.s(new PermissionAdListener(this,0));
                }else{
                    adView.n(R.layout.ikmsdk_widget_layout_admob_native_custom_media, adLayout, "permissionscr_bottom", "permission_screen_bottom", new PermissionAdListener(this, 1));
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // The switch is only ever turned on here; a denied or empty result leaves it as it is.
        if (i == 1 && iArr.length > 0 && MyApp.hasPermissions(this)) {
            permissionSwitch.setChecked(true);
        }
    }

    public static final int defaultValue = 0;
}
