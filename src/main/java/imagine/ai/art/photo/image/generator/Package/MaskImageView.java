/*
 * Shows a photo cut to the shape of a mask bitmap, with an optional frame on top, and lets the
 * user drag, pinch-zoom, rotate, flip and scale the photo inside the mask. createImage draws the
 * source bitmap org through a shared Matrix into original. setImage then combines original, the
 * background color, the mask and the frame into the bitmap the view shows and getBitmap returns.
 * Touch events and the zoom, flip and rotate methods change the matrix or org and then run
 * createImage before setImage, so the composite always uses the new placement.
 */
package imagine.ai.art.photo.image.generator.Package;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;

import imagine.ai.art.photo.image.generator.R;

public class MaskImageView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Gesture modes held in mode; OnMaskMovingListener only ever receives DRAG and NONE.
     */
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;
    Bitmap updateBitmap;
    /**
     * Source bitmap that the matrix is applied to; flipBitmap, rotateBitmap and the setMask
     * methods replace it.
     */
    Bitmap org;
    /**
     * Rendering of org through the matrix, rebuilt by createImage; its size is reused for each
     * rebuild and for the centering offset in setImage.
     */
    Bitmap original;
    Bitmap mask;
    Bitmap frame;
    Canvas mCanvas;
    RuntimeException mException;
    TypedArray styleAttributes;
    boolean isFrameApply;
    int mImageSource = 0;
    int mMaskSource = 0;
    int mFrameSource = 0;
    OnMaskMovingListener onMaskMovingListener = null;
    int bgColor = 0;
    boolean isTransformation = false;
    /**
     * Corners of the transformed image as x,y pairs: top-left at 0-1, top-right at 2-3,
     * bottom-left at 4-5, bottom-right at 6-7.
     */
    float[] finalPoint = null;
    private final Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken when a gesture starts; move events rebuild from it so offsets measured
     * from the gesture start are not applied twice.
     */
    private final Matrix savedMatrix = new Matrix();
    private Bitmap finalBitmap;
    private int mode = NONE;
    private android.graphics.PointF start = new android.graphics.PointF();
    private android.graphics.PointF mid = new android.graphics.PointF();
    private float oldDist = 1f;
    private float oldRotation = 0;
    private float newRot = 0;
    private float[] lastEvent = null;

    public MaskImageView(Context context) {
        super(context);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 1 is read as the image, 2 as the mask and 0 as the frame resource; a result of 0
        // means the attribute was not set.
        this.styleAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.MaskImageView, 0, 0);
        this.mImageSource = this.styleAttributes.getResourceId(1, 0);
        this.mMaskSource = this.styleAttributes.getResourceId(2, 0);
        this.mFrameSource = this.styleAttributes.getResourceId(0, 0);
        this.bgColor = ContextCompat.getColor(context, R.color.mask_image_background);
        // Bitmaps are decoded only when both an image and a mask are given; the frame is optional,
        // and the image is not resized to the mask here.
        if (mImageSource != 0 && mMaskSource != 0) {
            org = original = BitmapFactory.decodeResource(getResources(), mImageSource);
            mask = BitmapFactory.decodeResource(getResources(), mMaskSource);
            if (mFrameSource != 0) {
                frame = BitmapFactory.decodeResource(getResources(), mFrameSource);
                isFrameApply = true;
            }
            setImage();
        }
        setOnTouchListener(this);
        styleAttributes.recycle();
    }

    /**
     * Redraws org through the current matrix into a new bitmap the size of original, so each
     * rebuild starts from the unchanged source instead of compounding earlier results. Areas the
     * transformed image does not cover stay transparent.
     */
    private void createImage() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setAntiAlias(true);
            canvas.drawBitmap(org, matrix, p);
            original = bitmap;
            getPointVal(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Example: pointers at (100,200) and (300,400) give (200,300), the pivot for pinch scaling.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Calculate the degree to be rotated by.
     *
     * @param event
     * @return Degrees
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Builds the displayed bitmap at the mask's size; does nothing until a mask is set.
     */
    private void setImage() {
        if (mask != null) {
            Bitmap canvasBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(canvasBitmap);
            maskCanvas.drawColor(bgColor);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAntiAlias(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // Centers original over the mask with integer offsets; a photo 210 wide on a mask 200
            // wide gets offset -5, cropping 5 pixels on each side.
            maskCanvas.drawBitmap(original, (mask.getWidth() - original.getWidth()) / 2, (mask.getHeight() - original.getHeight()) / 2, null);
            // DST_IN keeps what is already drawn only where the mask has alpha, so both the photo
            // and the background color take the mask's shape.
            maskCanvas.drawBitmap(mask, 0, 0, paint);
            paint.setXfermode(null);
            if (isFrameApply) {
                // Drawn after masking with no transfer mode, so the frame is not clipped by the
                // mask.
                maskCanvas.drawBitmap(frame, 0, 0, null);
            }
            if (isTransformation && finalPoint != null) {
                Paint framePaint = new Paint();
                framePaint.setColor(Color.WHITE);
                framePaint.setAntiAlias(true);
                framePaint.setStyle(Paint.Style.STROKE);
                framePaint.setStrokeWidth(3f);
                framePaint.setPathEffect(new DashPathEffect(new float[]{5, 10, 15, 20}, 0));
                // Same offset as the photo, so corners computed in original's coordinates line up
                // with the drawn image.
                maskCanvas.translate((mask.getWidth() - original.getWidth()) / 2, (mask.getHeight() - original.getHeight()) / 2);
                maskCanvas.drawLine(finalPoint[0], finalPoint[1], finalPoint[2], finalPoint[3], framePaint);
                maskCanvas.drawLine(finalPoint[2], finalPoint[3], finalPoint[6], finalPoint[7], framePaint);
                maskCanvas.drawLine(finalPoint[6], finalPoint[7], finalPoint[4], finalPoint[5], framePaint);
                maskCanvas.drawLine(finalPoint[4], finalPoint[5], finalPoint[0], finalPoint[1], framePaint);
            }
            setImageBitmap(canvasBitmap);
            finalBitmap = canvasBitmap;
        }
    }

    public void flipBitmap() {
        if (org != null) {
            Matrix matrix = new Matrix();
            matrix.preScale(-1, 1);
            org = Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(), matrix, true);
            createImage();
            setImage();
        }
    }

    public Bitmap getBitmap() {
        return finalBitmap;
    }

    /**
     * Maps the four corners of a bitmap of the given size through the affine part of matrix; the
     * perspective row is ignored. Example: scale 2 and translation (10,0) on a 100x50 bitmap give
     * top-left (10,0), top-right (210,0), bottom-left (10,100), bottom-right (210,100).
     */
    public void getPointVal(Bitmap streteBitmap) {
        finalPoint = new float[9];
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        finalPoint[0] = matrixValues[0] * 0 + matrixValues[1] * 0 + matrixValues[2];
        finalPoint[1] = matrixValues[3] * 0 + matrixValues[4] * 0 + matrixValues[5];

        finalPoint[2] = matrixValues[0] * streteBitmap.getWidth() + matrixValues[1] * 0 + matrixValues[2];
        finalPoint[3] = matrixValues[3] * streteBitmap.getWidth() + matrixValues[4] * 0 + matrixValues[5];

        finalPoint[4] = matrixValues[0] * 0 + matrixValues[1] * streteBitmap.getHeight() + matrixValues[2];
        finalPoint[5] = matrixValues[3] * 0 + matrixValues[4] * streteBitmap.getHeight() + matrixValues[5];

        finalPoint[6] = matrixValues[0] * streteBitmap.getWidth() + matrixValues[1] * streteBitmap.getHeight() + matrixValues[2];
        finalPoint[7] = matrixValues[3] * streteBitmap.getWidth() + matrixValues[4] * streteBitmap.getHeight() + matrixValues[5];

    }

    /**
     * Scales the image with its aspect ratio kept so it covers the mask, with 10 pixels extra on
     * at least one side; a null mask returns the image unchanged. Integer division truncates each
     * size.
     */
    public Bitmap getResizeBitmapToMask(Bitmap imageBitmap, Bitmap maskBitmap) {
        if (maskBitmap == null)
            return imageBitmap;
        int borderscale = 10;
        int destinationMaskWidth = maskBitmap.getWidth();
        int destinationMaskHeight = maskBitmap.getHeight();
        int scaledWidth = destinationMaskWidth;
        int scaledHeight = destinationMaskHeight;
        // Portrait images fix the width first, all others, square included, fix the height.
        // Example: 300x600 on a 200x200 mask gives width 210 and height 210*600/300 = 420.
        if (imageBitmap.getWidth() < imageBitmap.getHeight()) {
            scaledWidth = destinationMaskWidth + borderscale;
            scaledHeight = (scaledWidth * imageBitmap.getHeight()) / imageBitmap.getWidth();
            // Example: 300x400 on a 200x400 mask first gives 210x280, then width 210*410/280 = 307
            // and height 410.
            if (scaledHeight < destinationMaskHeight) {
                scaledWidth = (scaledWidth * (destinationMaskHeight + borderscale)) / scaledHeight;
                scaledHeight = destinationMaskHeight + borderscale;
            }
        } else {
            // Example: 600x300 on a 200x400 mask gives height 410 and width 410*600/300 = 820.
            scaledHeight = destinationMaskHeight + borderscale;
            scaledWidth = ((scaledHeight * imageBitmap.getWidth()) / imageBitmap.getHeight());
            if (scaledWidth < destinationMaskWidth) {
                scaledHeight = (scaledHeight * (destinationMaskWidth + borderscale)) / scaledWidth;
                scaledWidth = destinationMaskWidth + borderscale;
            }
        }
        return Bitmap.createScaledBitmap(imageBitmap, scaledWidth, scaledHeight, true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Masking strips the pointer index bits, so the POINTER_DOWN and POINTER_UP cases match
        // for any finger.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(e.getX(), e.getY());
                mode = DRAG;
                lastEvent = null;
                if (onMaskMovingListener != null)
                    onMaskMovingListener.onMovingMode(DRAG);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(e);
                // Zoom starts only above 10 pixels of spacing, which keeps oldDist from being a
                // near-zero divisor; rotation setup below runs either way.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, e);
                    mode = ZOOM;
                }
                lastEvent = new float[4];
                lastEvent[0] = e.getX(0);
                lastEvent[1] = e.getX(1);
                lastEvent[2] = e.getY(0);
                lastEvent[3] = e.getY(1);
                oldRotation = rotation(e);
                break;
            case MotionEvent.ACTION_MOVE:
                try {
                    if (mode == DRAG) {
                        // Resetting to the snapshot and applying the total offset since touch down
                        // keeps repeated move events from adding up.
                        matrix.set(savedMatrix);
                        float transX = e.getX() - start.x;
                        float transY = e.getY() - start.y;
                        matrix.postTranslate(transX, transY);
                    } else if (mode == ZOOM) {
                        float newDist = spacing(e);
                        if (newDist > 10f) {
                            matrix.set(savedMatrix);
                            // Example: fingers moving from 100 to 150 pixels apart give scale 1.5
                            // around the starting midpoint.
                            float scale = (newDist / oldDist);
                            matrix.postScale(scale, scale, mid.x, mid.y);
                        }

                        // Rotation uses the angle change since the second finger went down and
                        // pivots on the center of original, not on the finger midpoint.
                        if (lastEvent != null && e.getPointerCount() == 2) {
                            newRot = rotation(e);
                            float r = newRot - oldRotation;
                            float[] values = new float[9];
                            matrix.getValues(values);
                            matrix.postRotate(r, original.getWidth() / 2,
                                    original.getHeight() / 2);

                        }
                    }
                } catch (Exception ex) {
                    // getX(1) throws once the second pointer is gone; the failure is logged and
                    // the event still finishes.
                    ex.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; after one of two fingers lifts, moves do
            // nothing until a new first touch.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                if (onMaskMovingListener != null)
                    onMaskMovingListener.onMovingMode(mode);
                break;
            default:
                break;
        }
        // Runs for every event, down and up included.
        createImage();
        setImage();
        System.gc();
        // Consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Clears the transform and gesture state without redrawing.
     */
    public void resetMatrix() {

        matrix.reset();
        savedMatrix.reset();

        oldDist = 1f;
        mode = NONE;

        start = new android.graphics.PointF();
        mid = new android.graphics.PointF();
        oldRotation = 0;
        newRot = 0;
        lastEvent = null;
    }

    /**
     * Rotates org a quarter turn clockwise; non-square images swap width and height, while
     * createImage still draws into original's current size.
     */
    public void rotateBitmap() {
        Matrix matrix = new Matrix();
        matrix.preRotate(90f);
        org = Bitmap.createBitmap(org, 0, 0, org.getWidth(), org.getHeight(), matrix, true);
        createImage();
        setImage();
    }

    public void setBGColor(int bgColor) {
        this.bgColor = bgColor;
        setImage();
    }

    /**
     * The touch listener is attached again because setTransformation may have removed it.
     */
    public void setMaskWithImage(Bitmap imageBitmap, Bitmap maskBitmap) {
        resetMatrix();
        org = original = getResizeBitmapToMask(imageBitmap, maskBitmap);
        mask = maskBitmap;
        isFrameApply = false;
        setImage();
        setOnTouchListener(this);
    }

    public void setMaskWithImageAndFrame(Bitmap imageBitmap, Bitmap maskBitmap, Bitmap frameBitmap) {
        resetMatrix();
        org = original = getResizeBitmapToMask(imageBitmap, maskBitmap);
        mask = maskBitmap;
        frame = frameBitmap;
        isFrameApply = true;
        setImage();
        setOnTouchListener(this);
    }

    public void setOnMaskMovingListener(OnMaskMovingListener onMaskMovingListener) {
        this.onMaskMovingListener = onMaskMovingListener;
    }

    /**
     * Removing the listener stops gestures; the flag also decides whether setImage draws the
     * dashed outline.
     */
    public void setTransformation(boolean isTransformation) {
        if (isTransformation)
            setOnTouchListener(this);
        else
            setOnTouchListener(null);
        this.isTransformation = isTransformation;
        setImage();
    }

    public void zoomInBitmap() {
        matrix.postScale(1.5f, 1.5f, original.getWidth() / 2, original.getHeight() / 2);
        createImage();
        setImage();
    }

    public void zoomOutBitmap() {

        // 0.66 is not exactly 1/1.5, so one zoom in followed by one zoom out leaves a scale of
        // 0.99.
        float zoomOut = 0.66f;
        matrix.postScale(zoomOut, zoomOut, original.getWidth() / 2, original.getHeight() / 2);
        createImage();
        setImage();
    }

    public interface OnMaskMovingListener {
        void onMovingMode(int mode);
    }

}
