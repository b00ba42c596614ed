/*
 * Shows a notice dialog over SplashActivity in one of three modes picked by the constructor's
 * type: maintenance, type 1 (install another app) or update. onCreate inflates the layout and
 * looks up the views. It then fills the title, message, icon and button visibility, reading the
 * message text from PreferenceHelper. Last, it attaches a listener to the dialog root, built with
 * this dialog and that helper. onNoticeClick turns a click into either closing the task's
 * activities or opening a view intent for a stored link or this app's store listing.
 */
package imagine.ai.art.photo.image.generator;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import imagine.ai.art.photo.image.generator.Activity.SplashActivity;

public final class AppNoticeDialog extends Dialog {

    public static final int TYPE_MAINTENANCE = 0;

    public static final int TYPE_UPDATE = 2;

    public TextView actionButton;

    public TextView closeButton;

    public LinearLayout contentLayout;

    public RelativeLayout dialogRoot;

    public ImageView iconView;

    public TextView messageView;

    /**
     * Fixed at construction. Only 0, 1 and 2 have branches in onCreate; any other value leaves
     * every view as the layout defines it.
     */
    public final int noticeType;

    public TextView titleView;

    public final Context context;

    /**
     * Takes SplashActivity rather than any Context, which is what keeps the cast in onNoticeClick
     * valid.
     */
    public AppNoticeDialog(SplashActivity context, int type) {
        super(context);
        this.noticeType = type;
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_app_notice);
        // Neither the back key nor a touch outside closes the dialog, so it stays until code
        // dismisses it or the activities finish.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.messageView = (TextView) findViewById(R.id.notice_message);
        this.titleView = (TextView) findViewById(R.id.notice_title);
        this.actionButton = (TextView) findViewById(R.id.notice_action_button);
        this.closeButton = (TextView) findViewById(R.id.notice_close_button);
        this.iconView = (ImageView) findViewById(R.id.notice_icon);
        this.dialogRoot = (RelativeLayout) findViewById(R.id.dialog_root);
        this.contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        PreferenceHelper pref = PreferenceHelper.getInstance(this.context);
        int i = this.noticeType;
        if (i == TYPE_MAINTENANCE) {
            this.contentLayout.setVisibility(View.VISIBLE);
            // Message text is read from preferences each time the dialog is created, while titles
            // and button labels are fixed strings.
            this.messageView.setText(pref.getString("App_MaintenanceMessage"));
            this.titleView.setText("Maintenance");
            this.iconView.setVisibility(View.GONE);
            this.actionButton.setVisibility(View.GONE);
            this.closeButton.setVisibility(View.VISIBLE);
            this.actionButton.setText("Okay !");
        } else if (i == 1) {
            this.contentLayout.setVisibility(View.VISIBLE);
            this.messageView.setText(pref.getString("App_User_MoveMessage"));
            this.titleView.setText("Action Required");
            this.iconView.setVisibility(View.VISIBLE);
            this.actionButton.setVisibility(View.VISIBLE);
            this.closeButton.setVisibility(View.GONE);
            this.actionButton.setText("Install App");
        } else if (i == TYPE_UPDATE) {
            this.contentLayout.setVisibility(View.VISIBLE);
            this.messageView.setText(pref.getString("App_Update_Message"));
            this.titleView.setText("Action Required");
            this.iconView.setVisibility(View.VISIBLE);
            this.actionButton.setVisibility(View.VISIBLE);
            this.closeButton.setVisibility(View.GONE);
            this.actionButton.setText("Update App");
        }
        // The listener sits on the whole root view, so a tap anywhere on the dialog reaches it,
        // not only on the buttons.
        this.dialogRoot.setOnClickListener(new androidx.appcompat.widget.c_2(6, this, pref));
    }

    /**
     * Maintenance closes the app; "Install App" opens the App_User_Move_Link address; "Update App"
     * opens this app's store page.
     */
    public final void onNoticeClick(PreferenceHelper pref) {
        if (this.noticeType == TYPE_MAINTENANCE) {
            dismiss();
            ((SplashActivity) this.context).finishAffinity();
            return;
        }
        String url = this.noticeType == 1 ? pref.getString("App_User_Move_Link")
                : "market://details?id=" + this.context.getPackageName();
        // If the first intent throws, even for a type 1 link, the catch opens the https store
        // listing instead of the link; an exception from that second startActivity is not caught.
        try {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // No store app: the web page of the listing instead.
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + this.context.getPackageName())));
        }
    }
}
