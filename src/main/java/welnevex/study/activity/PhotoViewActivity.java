/*
 * Shows one image full screen in a zoomable PhotoView, loaded from a URL or a local file passed in
 * the intent. A long press reads the current bitmap and tries to decode a QR code from it. If none
 * is found, it offers only to save the image. If one is found, it offers to save the image or open
 * the decoded text. Saving writes a JPEG to external storage, registers it with the media store
 * and asks the media scanner to index it.
 */
package welnevex.study.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.entity.HandData;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.photoview)
    PhotoView photoview;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void init() {
        initTitle("查看图片");
        // data1 is used as a URL and wins over data3, which is used as a file path. When both are
        // empty, nothing is loaded.
        HandData handData = (HandData) IntentUtil.get().getParcelableExtra(this);
        if (StringUtils.isNotEmpty(handData.getData1())) {
            UIUtil.setImageFromUrl(this, photoview, handData.getData1(), R.mipmap.default_image);
        } else if (StringUtils.isNotEmpty(handData.getData3())) {
            UIUtil.setImageFromFile(this, photoview, new File(handData.getData3()), R.mipmap.default_image);
        }
        /**
         * 设置二维码的监听
         */
        photoview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The cast requires the PhotoView to hold a BitmapDrawable at the time of the
                // press.
                BitmapDrawable mBitmapDrawable = (BitmapDrawable) photoview.getDrawable();
                Bitmap mBitmap = mBitmapDrawable.getBitmap();
                int width = mBitmap.getWidth();
                int height = mBitmap.getHeight();
                // One int per pixel; a 1080×1920 bitmap needs 2,073,600 entries.
                int[] pixels = new int[width * height];
                // Copies ARGB values row by row from (0,0), with stride equal to width, so row y
                // starts at index y*width.
                mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // The bitmap becomes luminance values, HybridBinarizer turns them black and white
                // using local thresholds, and QRCodeReader looks only for QR codes.
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                QRCodeReader reader = new QRCodeReader();
                Result result = null;
                // Each of the three decode failures is only logged, so result stays null and the
                // save-only dialog is shown.
                try {
                    result = reader.decode(binaryBitmap);

                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (ChecksumException e) {
                    e.printStackTrace();
                } catch (FormatException e) {
                    e.printStackTrace();
                }
                if (result == null) {
                    showAlert(mBitmap);
                } else {
                    showSelectAlert(mBitmap, result.getText());
                }
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    /**
     * The dialog cannot be cancelled by touching outside it. Only "确定" saves the bitmap, and the
     * negative button just dismisses.
     */
    private void showAlert(final Bitmap bitmap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("保存图片")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        saveImageToGallery(bitmap);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        builder.show();
    }

    private void showSelectAlert(final Bitmap bitmap, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        // The item index follows the array order: 0 saves the bitmap, 1 opens the decoded QR text
        // with ACTION_VIEW.
        builder.setItems(new String[]{"保存图片", "识别二维码"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        saveImageToGallery(bitmap);
                        break;
                    case 1:
                        // The decoded text is parsed as given. Android throws
                        // ActivityNotFoundException if no app handles the resulting intent.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.show();
    }

    private void saveImageToGallery(Bitmap bitmap) {
        // Saves into a "vgmap" folder at the root of external storage. mkdir creates only that
        // last level, and its result is ignored.
        File file = new File(Environment.getExternalStorageDirectory(), "vgmap");
        if (!file.exists()) {
            file.mkdir();
        }

        // The file name is the current time in milliseconds plus ".jpg", so saves in different
        // milliseconds do not overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File currentFile = new File(file, fileName);

        try {
            FileOutputStream out = new FileOutputStream(currentFile);
            // Quality 100 asks the JPEG encoder for the least compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Runs even if the write above failed. A missing file only logs the
            // FileNotFoundException.
            MediaStore.Images.Media.insertImage(getContentResolver(), currentFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Asks the media scanner to index the new file so gallery apps can see it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(currentFile));
        sendBroadcast(intent);
    }
}
