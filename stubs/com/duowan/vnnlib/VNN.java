// Stand-in for the VNN vision SDK (com.duowan.vnnlib, native libvnnjni + models), which no registry serves: NO ML.
package com.duowan.vnnlib;

import java.util.Arrays;

/**
 * The VNN API that a segmentation wrapper calls (face, face parser, stylizing, general segmentation), doing no
 * machine learning at all. Its results only let the callers go on: one "face" covering the whole picture, masks
 * that keep the whole picture (every byte 255), and "stylized" images that are the input resampled to the
 * output buffer. Handles start at 1; the apply/destroy calls return 0 (VNN_Result success).
 */
public class VNN {
    public static final int VNN_INVALID_HANDLE = 0;

    private static int nextHandle = 1;

    public static class VNN_MODE_FMT {
        public static final int VNN_MODE_FMT_VIDEO = 0;
        public static final int VNN_MODE_FMT_PICTURE = 1;
        public static final int VNN_MODE_FMT_DEFAULT = 2;
    }

    public static class VNN_PixelFormat {
        public static final int VNN_PIX_FMT_BGRA8888 = 5;
        public static final int VNN_PIX_FMT_RGBA8888 = 6;
        public static final int VNN_PIX_FMT_GRAY8 = 7;
        public static final int VNN_PIX_FMT_BGR888 = 10;
        public static final int VNN_PIX_FMT_RGB888 = 11;
    }

    public static class VNN_Image {
        public long ori_fmt;
        public int pix_fmt;
        public int mode_fmt;
        public int width;
        public int height;
        public int channels;
        public byte[] data;
        public float[] rect;
        public int[] texture;
    }

    public static class VNN_ImageArr {
        public int imgsNum;
        public VNN_Image[] imgsArr;
    }

    public static class VNN_FaceFrameData {
        public float[] faceLandmarks;
        public float[] faceLandmarkScores;
        public float[] faceRect;
        public int inputWidth;
        public int inputHeight;
        public int faceLandmarksNum;
        public float faceScore;
    }

    public static class VNN_FaceFrameDataArr {
        public VNN_FaceFrameData[] facesArr;
        public int facesNum;
    }

    private static synchronized int newHandle() {
        return nextHandle++;
    }

    // Face key points: one face, the whole picture, no landmarks.

    public static int createFace(String[] modelPath) {
        // The model paths are ignored: no file is read, and any array, even null, gets a new
        // handle.
        return newHandle();
    }

    public static int setFacePoints(int faceID, int pointsNum) {
        return 0;
    }

    public static int applyFaceCpu(int faceID, VNN_Image inputData, VNN_FaceFrameDataArr outData) {
        wholePictureFace(inputData, outData);
        return 0;
    }

    public static int getFaceDetectionRect(int faceID, VNN_FaceFrameDataArr outDetectionData) {
        // The handle is ignored; with no input image the reported face keeps inputWidth and
        // inputHeight at 0.
        wholePictureFace(null, outDetectionData);
        return 0;
    }

    public static int destroyFace(int faceID) {
        // Nothing is freed and any id is accepted, so a handle stays usable after destroy and is
        // never reused.
        return 0;
    }

    // Face parser (face mask, Disney face): masks that keep everything, images that are the input.

    public static int createFaceParser(String[] modelPath) {
        return newHandle();
    }

    public static int applyFaceParserCpu(int faceID, VNN_Image inputData, VNN_FaceFrameDataArr faceArr, VNN_ImageArr outFaceMaskArr) {
        fill(inputData, outFaceMaskArr);
        return 0;
    }

    public static int destroyFaceParser(int faceID) {
        return 0;
    }

    // Stylizing (3D game face): the "stylized" image is the input; its "_Mask" keeps everything.

    public static int createStylizing(String[] modelPath) {
        return newHandle();
    }

    public static int applyStylizingCpu(int vnnID, VNN_Image inputData, VNN_FaceFrameDataArr faceArr, VNN_ImageArr outData) {
        fill(inputData, outData);
        return 0;
    }

    public static int getImageArrStylizing(int vnnID, String key, VNN_ImageArr maskDataArr) {
        // The key is ignored: every buffer the caller gives becomes a mask of 255, whatever mask
        // was asked for.
        fill(null, maskDataArr);
        return 0;
    }

    public static int destroyStylizing(int segID) {
        return 0;
    }

    // General (portrait, sky, clothes, head, hair segmentation; comic and cartoon stylizing).

    public static int createGeneral(String[] modelPath) {
        return newHandle();
    }

    public static int applyGeneralSegmentCpu(int segID, VNN_Image inputData, VNN_FaceFrameDataArr faceArr, VNN_ImageArr outData) {
        fill(inputData, outData);
        return 0;
    }

    public static int getGeneralInt(int segID, String name) {
        // Every name gives 0 here; no model value is looked up.
        return 0;
    }

    public static int destroyGeneral(int segID) {
        return 0;
    }

    private static void wholePictureFace(VNN_Image input, VNN_FaceFrameDataArr out) {
        if (out == null) {
            return;
        }
        VNN_FaceFrameData face = new VNN_FaceFrameData();
        face.faceRect = new float[] {0f, 0f, 1f, 1f};
        face.faceLandmarks = new float[0];
        face.faceLandmarkScores = new float[0];
        face.faceScore = 1f;
        if (input != null) {
            face.inputWidth = input.width;
            face.inputHeight = input.height;
        }
        out.facesArr = new VNN_FaceFrameData[] {face};
        out.facesNum = 1;
    }

    /**
     * Fills each output image the caller allocated: a one-channel buffer becomes a mask of 255 (keep all), a
     * three- or four-channel buffer gets the input picture resampled to its size (nearest pixel). Its rect is the
     * whole picture (normalized).
     */
    private static void fill(VNN_Image input, VNN_ImageArr out) {
        if (out == null || out.imgsArr == null) {
            return;
        }
        if (out.imgsNum <= 0) {
            out.imgsNum = Math.min(1, out.imgsArr.length);
        }
        for (int i = 0; i < out.imgsNum && i < out.imgsArr.length; i++) {
            VNN_Image img = out.imgsArr[i];
            if (img == null || img.data == null) {
                continue;
            }
            int pixels = Math.max(1, img.width * img.height);
            int channels = img.data.length / pixels;
            img.channels = channels;
            if (img.rect != null && img.rect.length >= 4) {
                img.rect[0] = 0f;
                img.rect[1] = 0f;
                img.rect[2] = 1f;
                img.rect[3] = 1f;
            }
            if (channels <= 1 || input == null || input.data == null || input.width <= 0 || input.height <= 0) {
                Arrays.fill(img.data, (byte) 0xFF);
            } else {
                resample(input, img, channels);
            }
        }
    }

    private static void resample(VNN_Image in, VNN_Image out, int outChannels) {
        int inChannels = Math.max(1, in.data.length / (in.width * in.height));
        for (int y = 0; y < out.height; y++) {
            int sy = y * in.height / out.height;
            for (int x = 0; x < out.width; x++) {
                int sx = x * in.width / out.width;
                int src = (sy * in.width + sx) * inChannels;
                int dst = (y * out.width + x) * outChannels;
                for (int c = 0; c < outChannels; c++) {
                    out.data[dst + c] = c < inChannels ? in.data[src + c] : (byte) 0xFF;
                }
            }
        }
    }
}
