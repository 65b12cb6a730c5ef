// Stand-in for OpenCV's Imgproc: grey conversion and (Otsu) binary thresholding in plain Java.
package org.opencv.imgproc;

import org.opencv.core.Mat;

public class Imgproc {
    public static final int COLOR_BGR2GRAY = 6;
    public static final int THRESH_BINARY = 0;
    public static final int THRESH_OTSU = 8;

    /** Only COLOR_BGR2GRAY: channel 0 is taken as blue and channel 2 as red (Y = .299R + .587G + .114B). */
    public static void cvtColor(Mat src, Mat dst, int code) {
        if (code != COLOR_BGR2GRAY || src.channels() < 3) {
            throw new IllegalArgumentException("unsupported conversion " + code);
        }
        int n = src.rows() * src.cols();
        int c = src.channels();
        byte[] in = src.data();
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) Math.round(0.114 * (in[c * i] & 0xff) + 0.587 * (in[c * i + 1] & 0xff)
                    + 0.299 * (in[c * i + 2] & 0xff));
        }
        dst.create(src.rows(), src.cols(), 1);
        System.arraycopy(out, 0, dst.data(), 0, n);
    }

    /** Binary threshold of a grey Mat: above the threshold becomes maxval, the rest 0. With THRESH_OTSU the threshold is Otsu's; returns the threshold used. */
    public static double threshold(Mat src, Mat dst, double thresh, double maxval, int type) {
        byte[] in = src.data();
        if ((type & THRESH_OTSU) != 0) {
            thresh = otsu(in);
        }
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) ((in[i] & 0xff) > thresh ? maxval : 0);
        }
        dst.create(src.rows(), src.cols(), src.channels());
        System.arraycopy(out, 0, dst.data(), 0, out.length);
        return thresh;
    }

    /** The level that maximises the between-class variance of the histogram. */
    private static int otsu(byte[] pixels) {
        long[] histogram = new long[256];
        long sum = 0;
        for (byte p : pixels) {
            histogram[p & 0xff]++;
            sum += p & 0xff;
        }
        long total = pixels.length;
        long countBelow = 0;
        long sumBelow = 0;
        double best = -1;
        int level = 0;
        for (int t = 0; t < 256; t++) {
            countBelow += histogram[t];
            long countAbove = total - countBelow;
            if (countBelow == 0 || countAbove == 0) {
                continue;
            }
            sumBelow += (long) t * histogram[t];
            double meanBelow = (double) sumBelow / countBelow;
            double meanAbove = (double) (sum - sumBelow) / countAbove;
            double variance = (double) countBelow * countAbove * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            if (variance > best) {
                best = variance;
                level = t;
            }
        }
        return level;
    }
}
