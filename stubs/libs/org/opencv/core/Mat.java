// Stand-in for OpenCV's Mat: an 8-bit image of rows x cols pixels with 1, 3 or 4 channels, kept in a byte array.
package org.opencv.core;

public class Mat {
    private int rows;
    private int cols;
    private int channels = 1;
    private byte[] data = new byte[0];

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int channels() {
        return channels;
    }

    /** Reallocates the pixels (row-major, channels interleaved) for the given size. */
    public void create(int rows, int cols, int channels) {
        this.rows = rows;
        this.cols = cols;
        this.channels = channels;
        data = new byte[rows * cols * channels];
    }

    public byte[] data() {
        return data;
    }
}
