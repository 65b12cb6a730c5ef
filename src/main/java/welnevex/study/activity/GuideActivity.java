/*
 * Runs a three-page image guide in a ViewPager, with a row of grey dots and a red dot that slides
 * along them as the user swipes. initData builds one ImageView and one dot per image id, and the
 * pager adapter adds and removes those same ImageViews. A one-shot layout listener measures the
 * gap between dots. The page listener uses that gap to move the red dot, and shows the start
 * button only on the last page; the button opens MainActivity and finishes the guide.
 */
package welnevex.study.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;

public class GuideActivity extends BaseActivity {

    private ViewPager mViewPager;
    private LinearLayout llContainer;
    private ImageView ivRedPoint;
    private Button start_btn;
    private ArrayList<ImageView> mImageViewList;
    // 图片资源id
    private int[] mImageIds = new int[]{R.mipmap.index1, R.mipmap.index2,
            R.mipmap.index3};
    // 两个圆点之间的距离
    private int mPaintDis;

    @Override
    public void setWindowFlag() {
        // Makes the status bar translucent so the guide images can draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void init() {
        // These views are looked up by hand rather than through annotations, so every id must
        // exist in activity_guide.
        mViewPager = (ViewPager) findViewById(R.id.vp_guide);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        ivRedPoint = (ImageView) findViewById(R.id.iv_red);
        start_btn = (Button) findViewById(R.id.start_btn);

        // 其他按钮逻辑
        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish() after starting MainActivity takes the guide off the back stack,
                // so Back from the main screen does not return here.
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // 初始化数据
        initData();
        // 设置适配器
        GuideAdapter adapter = new GuideAdapter();
        // initData must run before this call, because getCount reads mImageViewList.
        mViewPager.setAdapter(adapter);

        // 获取视图树, 对layout结束事件进行监听
        ivRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // 当layout执行结束后回调此方法
            @Override
            public void onGlobalLayout() {
                // 移除监听
                ivRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The gap can only be read after layout, and the listener removes itself first, so
                // it is measured once. It is the distance between the left edges of dots 0 and 1,
                // which includes the 20 px margin from initData. This needs at least two dots in
                // llContainer.
                mPaintDis = llContainer.getChildAt(1).getLeft()
                        - llContainer.getChildAt(0).getLeft();
                System.out.println("距离：" + mPaintDis);
            }
        });

        // 监听viewPager滑动事件
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The start button shows only on the last page, and swiping back hides it again.
                if (position == mImageViewList.size() - 1) {
                    start_btn.setVisibility(View.VISIBLE);
                } else {
                    start_btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // 更新小红点距离
                int leftMargin = (int) (mPaintDis * positionOffset) + position
                        * mPaintDis;// 计算小红点当前的左边距

                // 获取小红点的布局参数

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivRedPoint
                        .getLayoutParams();
                // Equals mPaintDis * (position + positionOffset). For example, with a 40 px gap,
                // halfway from page 1 to page 2 gives 40 * 0.5 + 1 * 40 = 60. The cast above
                // requires ivRedPoint's parent to be a RelativeLayout.
                params.leftMargin = leftMargin;

                // 重新给小红点设置布局参数
                ivRedPoint.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only prints the scroll state; nothing else reacts to it.
                System.out.println("state:" + state);
            }
        });
    }

    /**
     * 初始化数据 返回图片和对应的圆形点
     */
    protected void initData() {
        mImageViewList = new ArrayList<ImageView>();

        // Images and dots are created in the same loop, so page i and dot i share an index. The
        // dots are appended to llContainer, which is not emptied first.
        for (int i = 0; i < mImageIds.length; i++) {
            // 图片的介绍
            ImageView image = new ImageView(this);
            image.setBackgroundResource(mImageIds[i]);// 通过设置背景，可以让图片自适应
            // 返回图片和对应的数据
            mImageViewList.add(image);

            // 指示圆点(灰色点点)
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_point1);// 设置图片(shape形状)

            // 初始化布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // 从第二个点开始设置
                params.leftMargin = 20;// 设置圆点间隔
            }
            point.setLayoutParams(params);// 设置给点的布局参数

            // 将圆点, 添加到线性布局中
            llContainer.addView(point);
        }
    }



    /**
     * Serves the prebuilt ImageViews instead of creating new ones: instantiateItem adds the stored
     * view and returns it as the page key, and destroyItem removes it.
     */
    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the view itself as the page key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = mImageViewList.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * The guide uses no presenter or view, so both factories return null.
     */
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
        return R.layout.activity_guide;
    }


}
