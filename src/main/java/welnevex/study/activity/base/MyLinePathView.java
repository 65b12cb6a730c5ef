/*
 * Signature pad of SignActivity: finger strokes are drawn onto a cached bitmap that can be cleared
 * or saved as a PNG, optionally cropped to the signed area plus a margin.
 */
package welnevex.study.activity.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指轨迹画在缓存位图上，可清空、保存为 PNG
 */
public class MyLinePathView extends View {

    /**
     * The stroke style, round cap and join, width 10 and black colour are set in the constructor.
     * setPaintWidth and setPenColor change the same Paint, so they also restyle a stroke that is
     * still being drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds only the stroke that is in progress. On ACTION_UP it is painted into cacheBitmap and
     * reset, so finished strokes live only in the bitmap.
     */
    private final Path path = new Path();
    /**
     * cacheBitmap and cacheCanvas stay null until the first onSizeChanged. Until then save throws
     * and finished strokes are not stored.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    /**
     * Serves as the fill colour of the pad and as the "empty" colour that clearBlank compares
     * pixels against, so the two must match for cropping to work.
     */
    private int backColor = Color.TRANSPARENT;
    /**
     * Set by the first move or lift and reset only by clear. setBackColor uses it to avoid erasing
     * a signature that is already there.
     */
    private boolean isTouched = false;
    private float lastX, lastY;

    public MyLinePathView(Context context) {
        this(context, null);
    }

    public MyLinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap old = cacheBitmap;
        // Math.max keeps both sides at least 1, because createBitmap rejects a zero width or
        // height. The old bitmap is drawn at 0,0 on top of the new background, so strokes survive
        // a resize but are clipped when the view shrinks.
        cacheBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        cacheCanvas.drawColor(backColor);
        if (old != null) {
            cacheCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the committed strokes first and the live path on top, so the stroke under the
        // finger shows before it is committed.
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the line by using the previous point as the control point and the
                // midpoint as the end. Example: last (10,20), now (30,40) gives a curve controlled
                // by (10,20) that ends at (20,30).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Closes the stroke at the lift point and then commits it into the cache.
                // Resetting the path afterwards stops onDraw from painting it twice.
                path.lineTo(x, y);
                isTouched = true;
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            // Other actions, such as cancel or extra pointers, are not consumed. They leave the
            // path, the last point and the display unchanged.
            default:
                return false;
        }
        // Kept for the next ACTION_MOVE, which curves from this point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    public void clear() {
        path.reset();
        isTouched = false;
        if (cacheBitmap != null) {
            // Erases to backColor rather than to transparent, so a cleared pad looks and crops the
            // same as a fresh one.
            cacheBitmap.eraseColor(backColor);
        }
        invalidate();
    }

    public boolean getTouched() {
        return isTouched;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        if (cacheCanvas != null && !isTouched) {
            cacheBitmap.eraseColor(backColor);
            invalidate();
        }
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /**
     * 保存签名为 PNG；clearBlank 时裁去四周空白，只留 blank 像素边距
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // Fails when the view has never been laid out. There is no bitmap to write then.
        if (cacheBitmap == null) {
            throw new IOException("view has no size");
        }
        Bitmap bitmap = clearBlank ? clearBlank(cacheBitmap, blank) : cacheBitmap;
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect. try-with-resources closes
            // the file even when compressing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Bitmap clearBlank(Bitmap bp, int blank) {
        int w = bp.getWidth();
        int h = bp.getHeight();
        int[] pixels = new int[w * h];
        bp.getPixels(pixels, 0, w, 0, 0, w, h);
        // The starting values are chosen so that any pixel found shrinks left and top and grows
        // right and bottom. If no pixel differs from backColor, right stays at -1.
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (pixels[y * w + x] != backColor) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // A blank pad comes back uncropped rather than as an empty bitmap.
        if (right < 0) {
            return bp;
        }
        // Widens the box by blank pixels on each side and clamps it to the bitmap. Example: 100x50
        // with ink at x 20..60, y 10..30 and blank 15 gives left 5, top 0, right 75, bottom 45, a
        // 71x46 crop.
        left = Math.max(left - blank, 0);
        top = Math.max(top - blank, 0);
        right = Math.min(right + blank, w - 1);
        bottom = Math.min(bottom + blank, h - 1);
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }
}
