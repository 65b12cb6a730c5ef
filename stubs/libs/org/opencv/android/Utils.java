// Stand-in for OpenCV's Android Utils: copies pixels between a Bitmap and a Mat (RGBA, 4 channels).
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.Mat;

public class Utils {

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        mat.create(h, w, 4);
        byte[] data = mat.data();
        for (int i = 0; i < pixels.length; i++) {
            data[4 * i] = (byte) Color.red(pixels[i]);
            data[4 * i + 1] = (byte) Color.green(pixels[i]);
            data[4 * i + 2] = (byte) Color.blue(pixels[i]);
            data[4 * i + 3] = (byte) Color.alpha(pixels[i]);
        }
    }

    /** Grey Mats become grey pixels; 3-channel Mats are read as RGB and 4-channel ones as RGBA. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int n = mat.rows() * mat.cols();
        int c = mat.channels();
        byte[] data = mat.data();
        int[] pixels = new int[n];
        for (int i = 0; i < n; i++) {
            int r = data[c * i] & 0xff;
            int g = c == 1 ? r : data[c * i + 1] & 0xff;
            int b = c == 1 ? r : data[c * i + 2] & 0xff;
            int a = c == 4 ? data[c * i + 3] & 0xff : 255;
            pixels[i] = Color.argb(a, r, g, b);
        }
        bitmap.setPixels(pixels, 0, mat.cols(), 0, 0, mat.cols(), mat.rows());
    }
}
