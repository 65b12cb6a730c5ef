/*
 * Lets the user pick an image, decodes the QR code in it with ZXing and returns the text under
 * CameraScan.SCAN_RESULT. IndexFragmentNew opens it from its scan button and toasts the result.
 */
package welnevex.study.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.CameraScan;

import java.io.InputStream;

import welnevex.study.utils.MyToastUtil;

/**
 * 扫码：从相册选取一张图片并识别其中的二维码，以 CameraScan.SCAN_RESULT 返回结果
 */
public class QRCodeActivity extends Activity {

    /**
     * Request code for the image picker, checked again in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the picker only on first creation. A recreated activity (for example after
        // rotation) is already waiting for the picker's result and must not open a second one.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String text = null;
        // A cancelled pick or an empty result leaves text null without a toast. The toast shows
        // only when an image was chosen but held no readable code.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            text = decode(data);
            if (text == null) {
                MyToastUtil.getInstance().info("未识别到二维码");
            }
        }
        // When no result is set, the caller receives the default RESULT_CANCELED with no data.
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
        }
        finish();
    }

    private String decode(Intent data) {
        // Any failure ends as null, whether the stream cannot be opened, the image cannot be
        // decoded, or no QR code is found (QRCodeReader throws then). The stream is closed in
        // every case.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            // ZXing reads packed ARGB ints as luminance. HybridBinarizer then turns them into the
            // black-and-white matrix that QRCodeReader scans.
            RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
