// Stand-in for OpenCV's OpenCVLoader: the stand-in's image code is plain Java, so there is no native library to load.
package org.opencv.android;

public class OpenCVLoader {

    public static boolean initDebug() {
        return true;
    }
}
