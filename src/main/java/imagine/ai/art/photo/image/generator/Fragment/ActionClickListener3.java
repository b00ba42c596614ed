/*
 * Routes clicks from PendingFragment's views by an action code fixed at construction: 0 forwards
 * to the share-other button, 1 starts deleting the owner's videoFile, 2 deletes it after the user
 * confirms, and any other code just closes the confirmation dialog. On API 30 and above the delete
 * goes through a system MediaStore delete request. Below that, action 1 builds a bottom-sheet
 * dialog whose OK and Cancel buttons get new instances with codes 2 and 3. The state it uses sits
 * on the owner (videoFile, loadingDialog, shareOther), plus the global MyApp.instance2.isTrial
 * flag.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.request.AdsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;

import java.io.File;
import java.util.ArrayList;

public final class ActionClickListener3 implements  View.OnClickListener{
    /**
     * Selects the branch in onClick; any code other than 0, 1 or 2 takes the default branch.
     */
    public final int action;
    public final PendingFragment owner;


    public ActionClickListener3(PendingFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Goes through PendingFragment.onClick via the share-other button, so the same
                // debounce and image-only check apply.
                owner.shareOther.performClick();
                break;
            case 1: {
                    File file = owner.videoFile;
                    ArrayList<Uri> arrayList = new ArrayList<>();
                    // Non-video files get a content uri from AppUtils; a path containing .mp4
                    // anywhere, in any case, starts null and is resolved from the video MediaStore
                    // table below.
                    Uri contentUri = file.getAbsolutePath().toLowerCase().contains(".mp4") ? null : AppUtils.getImageContentUri(owner.requireActivity(), file);
                    if (file.getAbsolutePath().toLowerCase().contains(".mp4")) {
                        Context requireActivity = owner.requireActivity();
                        String[] objArr = {file.getAbsolutePath()};
                        // Looks up the video row whose _data column equals the absolute path,
                        // fetching only its _id.
                        Cursor query = requireActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", objArr, null);
                        // With no row, a new row is inserted for the path if the file exists, and
                        // the returned uri is used; with a row, an _id of 42 gives the video
                        // collection uri with /42 appended.
                        if (query == null || !query.moveToFirst()) {
                            if (file.exists()) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_data", objArr[0]);
                                contentUri = requireActivity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                            }
                        } else {
                            int i = query.getInt(query.getColumnIndex("_id"));
                            query.close();
                            contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(i));
                        }
                    }
                    arrayList.add(contentUri);
                    // From API 30 the system itself asks the user to confirm deleting the uri, and
                    // the outcome returns to the activity under request code 101.
                    if (Build.VERSION.SDK_INT >= 30) {
                        PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(owner.getContext().getContentResolver(), arrayList);
                        try {
                            owner.getActivity().startIntentSenderForResult(createDeleteRequest.getIntentSender(), 101, new Intent(), 0, 0, 0);
                            // The rescan starts right after the prompt is launched, not after the
                            // user answers, and its listener ignores the result.
                            MediaScannerConnection.scanFile(owner.getContext(), new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener());
                        } catch (IntentSender.SendIntentException e) {
                            e.getMessage();
                        }
                    } else if (!MyApp.instance2.isTrial) {
                        BottomSheetDialog loadingDialog = new BottomSheetDialog(owner.requireActivity(), R.style.BottomSheetTheme1);
                        // Kept on the owner so the action 2 and default branches can dismiss this
                        // same dialog.
                        owner.loadingDialog = loadingDialog;
                        loadingDialog.setContentView(R.layout.dialog_card_errormsg);
                        owner.loadingDialog.setCanceledOnTouchOutside(false);
                        AdsLogger.setWindowBackground(0, owner.loadingDialog.getWindow());
                        owner.loadingDialog.getWindow().setLayout(-1, -2);
                        ImageView imageView = (ImageView) owner.loadingDialog.findViewById(R.id.iconiamge);
                        imageView.setImageResource(R.drawable.ic_exclamation);
                        imageView.setVisibility(View.VISIBLE);
                        // Recolours the exclamation icon: it is copied onto an ARGB_8888 bitmap,
                        // then a gradient rect is painted with SRC_IN so colour lands only where
                        // the icon has alpha; both gradient stops hold the same value, giving a
                        // flat tint.
                        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                        Paint paint = new Paint();
                        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[]{-9615906, -9615906}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas.drawRect(0.0f, 0.0f, width, height, paint);
                        imageView.setImageBitmap(createBitmap);
                        TextView textView = (TextView) owner.loadingDialog.findViewById(R.id.txtTitle);
                        TextView textView2 = (TextView) owner.loadingDialog.findViewById(R.id.txtMessage);
                        textView.setText(R.string.delete_ads);
                        textView2.setText(R.string.delete_ad_txt2);
                        TextView textView3 = (TextView) owner.loadingDialog.findViewById(R.id.btnSave);
                        TextView textView4 = (TextView) owner.loadingDialog.findViewById(R.id.btnCancel);
                        textView3.setText(owner.getString(R.string.ok_txt));
                        textView4.setText(owner.getString(R.string.no_txt));
                        // OK maps to action 2 (delete, then finish), Cancel to action 3, which
                        // falls to the default branch and only dismisses.
                        owner.loadingDialog.findViewById(R.id.btnSave).setOnClickListener(new ActionClickListener3(owner,  2));
                        owner.loadingDialog.findViewById(R.id.btnCancel).setOnClickListener(new ActionClickListener3(owner,  3));
                        owner.loadingDialog.show();
                        MyApp.instance2.isTrial = true;
                        owner.loadingDialog.setOnDismissListener(new DialogDismissListener());
                    }
                }
                break;
            case 2:
                try {
                    // The boolean from delete is ignored; the activity finishes only when the
                    // dialog is still showing, so with no dialog open the file is deleted and the
                    // screen stays.
                    owner.videoFile.delete();
                    if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
                        owner.loadingDialog.dismiss();
                        owner.getActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Reached by Cancel and by any unknown code; the null check covers calls made
                // before any dialog was built.
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
                    owner.loadingDialog.dismiss();
                }
                break;
        }
    }
}
