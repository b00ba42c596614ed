/*
 * Shows a draggable floating gift icon that snaps back to the nearer screen edge with a damped
 * bounce after each drag. A long press shows a remove target at the bottom centre; releasing over
 * it hides the whole view. showFloatingAds loads the icon with Glide and hands a mutable copy to
 * setAdsLayout, which builds the icon and remove target and installs the touch handler. A quick
 * tap opens a gift dialog held in MyApp.shared.giftDialog, and tapping its background opens the
 * gift's wallpaper screen. The hosting Context must be an Activity, because the display size and
 * the icon scaling both cast it to one.
 */
package imagine.ai.art.photo.image.generator.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import imagine.ai.art.photo.image.generator.Activity.HomeWallpaperDetailActivity;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.ModelGift;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.Package.TdDialog;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;

import java.util.ArrayList;
import java.util.Random;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class FloatingAdsView extends RelativeLayout {
    /**
     * Normal and highlighted bitmaps for the remove target; their size also defines the drop zone
     * checked during a long-press drag.
     */
    Bitmap bitmap_remove, bitmap_remove_selected;
    TypedArray styledAttributes;
    int bitmap_remove_src, bitmap_remove_selected_src;
    Context mContext;
    ImageView imgAds,removeImg;
    String Package;
    private final String sMsg = "";

    /**
     * Decodes both remove-target bitmaps once, so every later touch sequence reads the same sizes
     * and images.
     */
    public FloatingAdsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        bitmap_remove = BitmapFactory.decodeResource(getResources(),R.drawable.ic_float_remove);
        bitmap_remove_selected = BitmapFactory.decodeResource(getResources(),R.drawable.ic_float_remove_selected);
    }
    Bitmap bitmap_Ads;
    private boolean isLeft;
    private int x_init_margin;
    private int y_init_margin;
    private int x_init_cord;
    private int y_init_cord;
    /**
     * Window size in pixels, filled by setAdsLayout and then read by the snap animations, the
     * vertical clamp and the remove-zone test.
     */
    private final Point szWindow = new Point();
    /**
     * Builds a transparent ARGB canvas the size of the border resource and draws the icon centred
     * on it. The icon is first scaled to 150x150 and then resized to the screen width. For
     * example, an intrinsic width of 150 on a 720px-wide screen gives 720*150/1080 = 100px.
     */
    private Bitmap genrateBitmapWithFrame(Bitmap IconBitmap) {
        Bitmap borderUnSelectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.floating_border_unselected);
        Bitmap Img = Bitmap.createBitmap(borderUnSelectedBitmap.getWidth(), borderUnSelectedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap ImgScaled = Bitmap.createScaledBitmap(IconBitmap, 150, 150, true);
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(),ImgScaled);

        // scale the icon relative to a 1080px wide screen
        width=(width * bitmapDrawable.getIntrinsicWidth())/ 1080;
        // Height follows the drawable's aspect ratio, so a square icon stays square after the
        // width scaling.
        int height = (width * bitmapDrawable.getIntrinsicHeight()) / bitmapDrawable.getIntrinsicWidth();
        Bitmap filteredImg = Bitmap.createScaledBitmap(ImgScaled, width, height, true);

        Canvas canvas = new Canvas(Img);
        // Half the canvas size minus half the icon size on each axis centres the icon.
        canvas.drawBitmap(filteredImg, borderUnSelectedBitmap.getWidth()/2 - filteredImg.getWidth()/2,borderUnSelectedBitmap.getHeight()/2 - filteredImg.getHeight()/2, null);
        canvas.save();

        return Img;
    }

    /**
     * Animates the icon to the right edge over 500ms, with ticks every 5ms. The bounce offset is
     * added on top of the resting margin szWindow.x minus the icon width.
     */
    private void moveToRight(final int x_cord_now) {
        new CountDownTimer(500, 5) {

            //get params
            final RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) imgAds.getLayoutParams();

            public void onTick(long t) {
                // Converts the remaining time into an elapsed step count from 0 up to about 100,
                // which drives bounceValue.
                long step = (500 - t) / 5;
                // At step 0 the offset equals the full release x, and it decays toward zero, so
                // the icon settles on the right edge.
                mParams.leftMargin = szWindow.x + (int)(bounceValue(step, x_cord_now)) - bitmap_Ads.getWidth() ;
                updateViewLayout(imgAds, mParams);
            }

            public void onFinish() {
                // Pins the exact resting margin, because the last tick rarely lands on an offset
                // of exactly zero.
                mParams.leftMargin = szWindow.x - imgAds.getWidth();
                updateViewLayout(imgAds, mParams);
            }
        }.start();
    }
    Random rand = new Random();
    // damped oscillation used for the snap-to-edge animation
    private double bounceValue(long step, long scale) {
        double value = scale *
                Math.exp(-0.055 * step) *
                Math.cos(0.08 * step);
        return value;
    }

    /**
     * Animates the icon to the left edge. The bounce amplitude is the distance from the release
     * point to the right side: releasing at x=300 on a 1080px screen starts the margin at -780.
     * The margin then swings slightly positive while the cosine is negative, before settling at 0.
     */
    private void moveToLeft(final int current_x_cord) {
        final int x = szWindow.x - current_x_cord;

        new CountDownTimer(500, 5) {

            //get params
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) imgAds.getLayoutParams();

            public void onTick(long t) {
                long step = (500 - t) / 5;
                mParams.leftMargin = -(int)(bounceValue(step, x));
                updateViewLayout(imgAds, mParams);
            }

            public void onFinish() {
                mParams.leftMargin = 0;
                updateViewLayout(imgAds, mParams);
            }
        }.start();
    }
    boolean isRewardEarn=false;
    /**
     * Picks the edge from the raw release x. Exactly half the width counts as the left side.
     */
    private void resetPosition(int x_cord_now) {
        if (x_cord_now <= szWindow.x / 2) {
            isLeft = true;
            moveToLeft(x_cord_now);

        } else {
            isLeft = false;
            moveToRight(x_cord_now);
        }
    }

    /**
     * Estimates the status bar as 25dp rounded up; at density 2.75 that is ceil(68.75) = 69px.
     */
    private int getStatusBarHeight() {
        return (int) Math.ceil(25 * mContext.getApplicationContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Rebuilds the floating UI from scratch on every call. A null bitmap leaves the view empty,
     * because the old children are removed before the check.
     */
    public void setAdsLayout(Bitmap bitmap, Activity activity, ModelGift modelGift, TdDialog dialog) {
        removeAllViews();

        if (bitmap == null) return;

         bitmap_Ads = genrateBitmapWithFrame(bitmap);

        RelativeLayout.LayoutParams params_cancel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params_cancel.bottomMargin = 50;
        params_cancel.addRule(ALIGN_PARENT_BOTTOM);
        params_cancel.addRule(CENTER_HORIZONTAL);

        removeImg = new ImageView(mContext);
        removeImg.setImageResource(R.drawable.ic_float_remove);

        addView(removeImg, params_cancel);
        removeImg.setVisibility(View.GONE);

        // The window size must be read before the icon's start position and any touch math, since
        // all of them use szWindow.
        activity.getWindowManager().getDefaultDisplay().getSize(szWindow);

        final RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The icon starts on the right edge two thirds down the window; for a 1920px-tall window
        // the top margin is 1280.
        imgParams.topMargin = szWindow.y * 2 / 3;
        imgParams.leftMargin = szWindow.x - bitmap_Ads.getWidth();

        imgAds = new ImageView(mContext);
        imgAds.setImageBitmap(bitmap_Ads);

        addView(imgAds, imgParams);

        // All drag state lives in this listener. The touch-down coordinates and margins are kept
        // in the view's fields and are read back on move and release.
        imgAds.setOnTouchListener(new OnTouchListener() {

            long time_start = 0, time_end = 0;
            boolean isLongclick = false, inBounded = false;
            int remove_img_width = 0, remove_img_height = 0;

            Handler handler_longClick = new Handler();
            // Fires 600ms after touch-down unless the finger lifts first. It turns on long-press
            // mode and reveals the remove target.
            Runnable runnable_longClick = new Runnable() {
                @Override
                public void run() {
                    isLongclick = true;
                    removeImg.setVisibility(View.VISIBLE);
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) imgAds.getLayoutParams();

                int x_cord = (int) event.getRawX();
                int y_cord = (int) event.getRawY();

                int x_cord_Destination, y_cord_Destination;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time_start = System.currentTimeMillis();
                        handler_longClick.postDelayed(runnable_longClick, 600);

                       // The drop-zone size comes from the decoded bitmap, not from the laid-out
                       // ImageView.
                       remove_img_width = bitmap_remove.getWidth();
                        remove_img_height = bitmap_remove.getHeight();

                        //remember the initial position.
                        x_init_cord = x_cord;
                        y_init_cord = y_cord;

                        //remember the initial margins
                        x_init_margin = mParams.leftMargin;
                        y_init_margin = mParams.topMargin;
                        break;
                    case MotionEvent.ACTION_UP:
                        isLongclick = false;
                        removeImg.setVisibility(View.GONE);
                        removeImg.getLayoutParams().height = remove_img_height;
                        removeImg.getLayoutParams().width = remove_img_width;

                        handler_longClick.removeCallbacks(runnable_longClick);

                        // Releasing over the remove target hides the whole view and skips the snap
                        // animation and tap detection.
                        if (inBounded) {
                            setVisibility(View.GONE);
                            inBounded = false;
                            break;
                        }


                        int x_diff_move = x_cord - x_init_cord;
                        int y_diff_move = y_cord - y_init_cord;

                        // A tap needs under 5px of movement on both axes and under 300ms of
                        // duration. After opening the dialog, the code still falls through to
                        // reposition the icon.
                        if (Math.abs(x_diff_move) < 5 && Math.abs(y_diff_move) < 5) {

                            time_end = System.currentTimeMillis();

                            //also check the difference between start time and end time should be less than 300ms

                            if ((time_end - time_start) < 300) {

                                onClickItem(modelGift, dialog);
                            }
                        }
                        y_cord_Destination = y_init_margin + y_diff_move;

                        int barHeight = getStatusBarHeight();
                        // Keeps the icon fully on screen vertically. With a 1920px window, a 200px
                        // icon and a 69px bar, the top margin is capped at 1651.
                        if (y_cord_Destination < 0) {
                            y_cord_Destination = 0;
                        } else if (y_cord_Destination + (imgAds.getHeight() + barHeight) > szWindow.y) {
                            y_cord_Destination = szWindow.y - (imgAds.getHeight() + barHeight);
                        }

                        // The top margin is written into the shared layout params but not applied
                        // here. The snap animation's updateViewLayout calls apply it together with
                        // the horizontal move.
                        mParams.topMargin = y_cord_Destination;

                        inBounded = false;
                        resetPosition(x_cord);
                        removeImg.setImageBitmap(bitmap_remove);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        x_diff_move = x_cord - x_init_cord;
                        y_diff_move = y_cord - y_init_cord;

                        // The icon follows the finger by adding the finger's travel since
                        // touch-down to the margins it had then.
                        x_cord_Destination = x_init_margin + x_diff_move;
                        y_cord_Destination = y_init_margin + y_diff_move;

                        if (isLongclick) {
                            // The drop zone spans 1.5 remove-widths either side of centre and the
                            // bottom 1.5 remove-heights. On a 1080x1920 screen with a 100px
                            // target, that is x 390..690 and y at or above 1770.
                            int x_bound_left = szWindow.x / 2 - (int) (remove_img_width * 1.5);
                            int x_bound_right = szWindow.x / 2 + (int) (remove_img_width * 1.5);
                            int y_bound_top = szWindow.y - (int) (remove_img_height * 1.5);

                            // dragged over the remove target at the bottom centre
                            if ((x_cord >= x_bound_left && x_cord <= x_bound_right) && y_cord >= y_bound_top) {
                                inBounded = true;

                                int x_cord_remove = (int) ((szWindow.x - (remove_img_height * 1.5)) / 2);
                                int y_cord_remove = (int) (szWindow.y - ((remove_img_width * 1.5) + getStatusBarHeight()));

                                removeImg.setImageBitmap(bitmap_remove_selected);
                                // While the finger is inside the zone, the icon is not moved and
                                // only the target switches to its highlighted image.
                                break;
                            } else {
                                inBounded = false;
                                removeImg.setImageBitmap(bitmap_remove);
                            }
                        }

                        mParams.leftMargin = x_cord_Destination;
                        mParams.topMargin = y_cord_Destination;

                        updateViewLayout(imgAds, mParams);
                        break;
                }
                // Consuming every event keeps the move and up events coming to this listener.
                return true;
            }
        });
    }
    /**
     * Closes the shared gift dialog if it is showing and swallows any exception.
     */
    private static void dismissDialog(View view) {
        try {
            if (MyApp.shared.giftDialog != null && MyApp.shared.giftDialog.isShowing()) {
                MyApp.shared.giftDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissGiftDialog(View view) {
        dismissDialog(view);
    }

    /**
     * Used by the dialog background: closes the dialog and then opens the gift's content.
     */
    private void _dismissDialogForView(ModelGift modelGift, View view) {
        try {
            if (MyApp.shared.giftDialog != null && MyApp.shared.giftDialog.isShowing()) {
                MyApp.shared.giftDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        openTemplates(modelGift);
    }

    public static void dismissGiftDialogForView(FloatingAdsView floatingAdsView, ModelGift modelGift, View view) {
        floatingAdsView._dismissDialogForView(modelGift, view);
    }

    /**
     * For type 0 gifts, opens HomeWallpaperDetailActivity with the gift's wallpaper as a one-item
     * list. The floating view is hidden afterwards for any type, unless an exception stops the
     * sequence first.
     */
    private void openTemplates(ModelGift modelGift) {
        try {
            MyApp.shared.giftDialog.dismiss();
            if (modelGift.getType() == 0) {
                Intent intent = new Intent(mContext, HomeWallpaperDetailActivity.class);
                intent.putExtra("data", 0);
                intent.putExtra("catdata", true);
                intent.setAction(Intent.ACTION_SET_WALLPAPER);
                ArrayList<Records> imagearray = new ArrayList<>();
                imagearray.add(modelGift.getWallpaper());
                intent.putExtra("array", imagearray);

                mContext.startActivity(intent);
            }

            setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void onClickItem(ModelGift modelGift, TdDialog dialog) {

        try {

            // Returns early when the shared dialog is already open, so repeated taps do not stack
            // dialogs.
            if (MyApp.shared.giftDialog != null && MyApp.shared.giftDialog.isShowing()) {
                return;
            }


            // Builds a new dialog on every open and stores it in MyApp.shared so the static
            // dismiss helpers can reach it.
            MyApp.shared.giftDialog = new Dialog(mContext, R.style.AppBottomDialogTheme);
            AppUtils.setFullScreen(MyApp.shared.giftDialog.getWindow());
            MyApp.shared.giftDialog.setContentView(R.layout.dialog_gift);
            MyApp.shared.giftDialog.setCanceledOnTouchOutside(false);
            MyApp.shared.giftDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyApp.shared.giftDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageView img = MyApp.shared.giftDialog.findViewById(R.id.imgGift), cancelDialog = MyApp.shared.giftDialog.findViewById(R.id.cancel_dialog);

            TextView heading = MyApp.shared.giftDialog.findViewById(R.id.heading), subHeading = MyApp.shared.giftDialog.findViewById(R.id.subHeading);
            RelativeLayout bgImg = MyApp.shared.giftDialog.findViewById(R.id.bg_img);

            // The default image uses the remote base URL when set. When modelGift and dialog are
            // both present, each field that is not empty overrides its default.
            String tempImg = RemoteConfig.giftUrl != null ? RemoteConfig.giftUrl.concat("gift_image.jpg") : "https://cdn.example/gift/gift_image.jpg";
            String headingImg = "Today's Gift", subTitle = "Your gift can be redeemed by watching video ads";

            if (modelGift != null && dialog != null) {
                tempImg = dialog.getTdDialogImage().equals("") ? tempImg : RemoteConfig.giftUrl + dialog.getTdDialogImage();
                headingImg =  dialog.getTdDialogHeader().equals("") ? headingImg : dialog.getTdDialogHeader();
                subTitle = dialog.getTdDialogMessage().equals("") ? subTitle : dialog.getTdDialogMessage();
            }

            ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                    .load(tempImg)
                    .skipMemoryCache(true))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(img);


            heading.setText(headingImg);
            subHeading.setText(subTitle);


            // The cancel button only closes the dialog, whereas a background tap also opens the
            // gift.
            cancelDialog.setOnClickListener(view -> dismissGiftDialog(view));

            bgImg.setOnClickListener(view -> dismissGiftDialogForView(this, modelGift, view));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the dialog after the try block, so it is shown even if building the content threw.
        MyApp.shared.giftDialog.show();
    }

    /**
     * Hides the view when there is no gift. Otherwise it loads the icon, preferring the remote
     * dialog's icon name appended to the gift base URL when that name is not empty.
     */
    public void showFloatingAds(ModelGift modelGift) {
        if (modelGift != null && !modelGift.equals("")) {
            TdDialog tdDialog = RemoteConfig.tdDialog;
            String giftUrl = RemoteConfig.giftUrl;
            String defaultIcon = giftUrl != null ? giftUrl.concat("gift_icon.png") : "https://cdn.example/gift/gift_icon.png";
            String iconUrl = tdDialog != null && !tdDialog.getTdDialogIcon().equals("")
                    ? giftUrl + tdDialog.getTdDialogIcon() : defaultIcon;
            // skipMemoryCache(true) with DiskCacheStrategy.ALL means each load is served from disk
            // or network, never from Glide's memory cache.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                    .load(iconUrl)
                    .skipMemoryCache(true))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.into(new CustomTarget() {
                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {}

                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    // The raw CustomTarget callback receives an Object, so it forwards to the
                    // Drawable overload below.
                    onResourceReady((Drawable) resource, transition);
                }

                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition transition) {
                    if (drawable != null) {
                        // mutable copy of the loaded icon for the floating button
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                        // Building the layout only after the icon arrives means nothing is shown
                        // when the image fails to load.
                        setAdsLayout(bitmap, (Activity) mContext, modelGift, tdDialog);
                    }
                }
            });
        } else {
            setVisibility(View.GONE);
        }
    }
}
