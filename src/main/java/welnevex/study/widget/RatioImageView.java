/*
 * Image view that can force its height from its width by a ratio, and greys its picture while
 * pressed. The ratio comes from the ratio XML attribute in the two-argument constructor or from
 * setRatio, and onMeasure turns it into an exact height spec. onTouchEvent tints the drawable on
 * press, clears the tint on release or cancel, then defers to the superclass so clicks still fire.
 */
package welnevex.study.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import welnevex.study.R;

public class RatioImageView extends AppCompatImageView {
    /**
     * Width divided by height. A value of 0 means no ratio and leaves measuring to the superclass.
     */
    private float mRatio = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = a.getFloat(R.styleable.RatioImageView_ratio, 0);
        a.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置宽高比
     */
    public void setRatio(float ratio) {
        // The new ratio takes effect on the next measure pass; this method does not request one
        // itself.
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (mRatio != 0) {
            // Height is width over ratio, cut to an int: a 300 px width with ratio 1.5 gives an
            // exact height of 200 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / mRatio),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    /**
                     * mutate()  因为 Drawable 对象的原始状态是共享的。此函数
                     * 将底层状态设置为独立
                     */
                    drawable.mutate().setColorFilter(Color.GRAY,
                            PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_CANCEL: // 取消
            case MotionEvent.ACTION_UP:
                drawable = getDrawable();
                if (drawable != null) {
                    // Undoes the gray multiply filter set on ACTION_DOWN, so a cancelled touch
                    // also restores the image.
                    drawable.mutate().clearColorFilter();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onTouchEvent(event);
    }
}
