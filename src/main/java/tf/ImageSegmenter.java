/*
 * Keeps two native handles between calls, faceId for face detection and maskId for the mask model,
 * plus the mask size that model produces. Call loadModel, then segment as often as needed, then
 * release, always with the same maskType, because that number picks both the apply call and the
 * destroy call for maskId. Types 1–3 and 14 also create a face handle; the others run one general
 * model on the image.
 */
package tf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.duowan.vnnlib.VNN;

import imagine.ai.art.photo.image.generator.AppUtils;

import java.io.File;

/**
 * On-device segmentation with the VNN SDK. loadModel creates the VNN handles for one mask type
 * (the VNN effect numbers: 1 face mask, 2 disney, 3 3d game, 10 portrait/remove background, 11
 * sky, 12 clothes, 14 head, 15 hair, 16 comic, 17 cartoon) from the models in the app's model
 * folder; segment runs it on an RGBA image and paints the mask, white on black, over the canvas
 * (scaled to the canvas); release frees the handles.
 */
public class ImageSegmenter {
    public Bitmap sourceBitmap;
    private final Context context;
    /**
     * VNN_INVALID_HANDLE marks a handle as not created; segment and release test for it.
     */
    private int faceId = VNN.VNN_INVALID_HANDLE;
    private int maskId = VNN.VNN_INVALID_HANDLE;
    private int outWidth = 512;
    private int outHeight = 512;

    public ImageSegmenter(Context context) {
        this.context = context;
    }

    private static String model(String name) {
        File dir = AppUtils.getModelDirectory();
        return (dir != null ? dir.getAbsolutePath() : "") + File.separator + name + ".model";
    }

    public void loadModel(int maskType) {
        switch (maskType) {
            case 1:
            case 2:
            case 3:
                faceId = VNN.createFace(new String[]{model("face_mobile")});
                // Types 1–3 share the face detector and differ only in the parser model; the
                // parser reads the faces that segment detects first.
                maskId = VNN.createFaceParser(new String[]{model(maskType == 1 ? "face_mask" : maskType == 2 ? "face_disney" : "face_3dgame")});
                outWidth = 128;
                outHeight = 128;
                break;
            case 14:
                faceId = VNN.createFace(new String[]{model("face_mobile")});
                maskId = VNN.createGeneral(new String[]{model("head_segment")});
                outWidth = 256;
                outHeight = 256;
                break;
            // Every other type, including 10 and unknown numbers, falls back to the portrait model
            // with 384x512 masks.
            default:
                String name;
                switch (maskType) {
                    case 11:
                        name = "sky_segment";
                        break;
                    case 12:
                        name = "clothes_segment";
                        break;
                    case 15:
                        name = "hair_segment";
                        break;
                    case 16:
                        name = "stylize_comic";
                        break;
                    case 17:
                        name = "stylize_cartoon";
                        break;
                    default:
                        name = "seg_portrait_picture";
                        break;
                }
                maskId = VNN.createGeneral(new String[]{model(name)});
                outWidth = 384;
                outHeight = 512;
                break;
        }
    }

    public void segment(int maskType, VNN.VNN_Image image, Canvas canvas) {
        VNN.VNN_FaceFrameDataArr faces = new VNN.VNN_FaceFrameDataArr();
        // Faces are detected only when loadModel created a face handle; otherwise the empty faces
        // array is passed on.
        if (faceId != VNN.VNN_INVALID_HANDLE) {
            VNN.applyFaceCpu(faceId, image, faces);
        }
        VNN.VNN_ImageArr masks = new VNN.VNN_ImageArr();
        // Face types get five buffers and the rest get one; for example, type 2 allocates five
        // 128x128 arrays of 16384 bytes each.
        int count = maskType == 1 || maskType == 2 || maskType == 3 ? 5 : 1;
        masks.imgsArr = new VNN.VNN_Image[count];
        for (int i = 0; i < count; i++) {
            masks.imgsArr[i] = new VNN.VNN_Image();
            masks.imgsArr[i].width = outWidth;
            masks.imgsArr[i].height = outHeight;
            masks.imgsArr[i].data = new byte[outWidth * outHeight];
            masks.imgsArr[i].rect = new float[4];
        }
        // This branch must match the kind of handle that loadModel created for the same maskType.
        if (maskType == 1 || maskType == 2 || maskType == 3) {
            VNN.applyFaceParserCpu(maskId, image, faces, masks);
        } else {
            VNN.applyGeneralSegmentCpu(maskId, image, faces, masks);
        }
        // Painting black first leaves every area that no mask covers at 0.
        canvas.drawColor(Color.BLACK);
        // imgsNum is capped at the number of buffers allocated, and a count of 0 still draws the
        // first buffer.
        int used = masks.imgsNum > 0 ? Math.min(masks.imgsNum, count) : 1;
        for (int i = 0; i < used; i++) {
            VNN.VNN_Image mask = masks.imgsArr[i];
            int[] pixels = new int[mask.width * mask.height];
            for (int p = 0; p < pixels.length && p < mask.data.length; p++) {
                // & 0xFF reads the signed byte as 0–255; for example, byte -1 becomes 255, which
                // is white.
                int v = mask.data[p] & 0xFF;
                pixels[p] = Color.argb(255, v, v, v);
            }
            Bitmap maskBitmap = Bitmap.createBitmap(pixels, mask.width, mask.height, Bitmap.Config.ARGB_8888);
            Rect target;
            // For example, rect 0.25,0.1,0.75,0.6 on a 1000x800 canvas maps to 250,80 to 750,480;
            // an empty or inverted rect uses the whole canvas.
            if (mask.rect != null && (mask.rect[2] > mask.rect[0]) && (mask.rect[3] > mask.rect[1])) {
                // Face masks come with the face rectangle, as fractions of the image.
                target = new Rect((int) (mask.rect[0] * canvas.getWidth()), (int) (mask.rect[1] * canvas.getHeight()),
                        (int) (mask.rect[2] * canvas.getWidth()), (int) (mask.rect[3] * canvas.getHeight()));
            } else {
                target = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            }
            // Later masks paint over earlier ones where their targets overlap.
            canvas.drawBitmap(maskBitmap, null, target, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }

    public void release(int maskType) {
        if (faceId != VNN.VNN_INVALID_HANDLE) {
            VNN.destroyFace(faceId);
            faceId = VNN.VNN_INVALID_HANDLE;
        }
        if (maskId != VNN.VNN_INVALID_HANDLE) {
            // maskType must equal the one given to loadModel, so that the destroy call matches the
            // kind of handle.
            if (maskType == 1 || maskType == 2 || maskType == 3) {
                VNN.destroyFaceParser(maskId);
            } else {
                VNN.destroyGeneral(maskId);
            }
            // Resetting the handles makes a repeated release do nothing.
            maskId = VNN.VNN_INVALID_HANDLE;
        }
    }
}
