/*
 * Ring that draws a progress of 0 to 100, shown by SubmitDialog.
 */
package welnevex.study.activity.quiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度条，进度 0–100
 */
public class CircularProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Values are clamped, so 150 becomes 100 and -5 becomes 0. invalidate schedules a redraw with
     * the new value.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side, so a 200×200 view gets a 20 px ring. The oval
        // is inset by half the stroke, which keeps the whole ring inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(0xFFE0E0E0);
        // A full gray circle is drawn first as the track, and the blue progress arc is drawn over
        // it.
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF1E88E5);
        // The arc starts at -90°, the 12 o'clock position, and sweeps clockwise; a progress of 25
        // sweeps 90°. The 360f keeps the division in floating point.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
