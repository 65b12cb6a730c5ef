/*
 * Shows a course catalogue in one of two tabbed pagers, chosen by course category, with a keyword
 * search box and a category filter dialog. init reads the intent extras into currentType and
 * curCourseType. initView then wires the search box, applies the category through refreshType,
 * fills both pagers with CourseFragment pages and selects the starting tab. refreshType is the one
 * place that sets the title, records curCourseType and shows either the six-tab pager or the
 * two-tab pager. Every category change and every search ends in refreshCurFragment, which reloads
 * only the visible page, while getKeyword and getCurCourseType expose the search text and
 * category.
 */
package welnevex.study.activity.train;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.adapter.FragmentTabPagerAdapter;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.train.AllCourseTabActivityContract;
import welnevex.study.fragment.train.CourseFragment;
import welnevex.study.model.SelectBean;
import welnevex.study.presenter.train.AllCourseTabActivityPresenter;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.widget.SelectDialog;
import welnevex.study.widget.TabSelectedListener;

/**
 * @description 全部课程分类
 */
public class AllCourseTabActivity extends ZqdBaseActivity<AllCourseTabActivityContract.View, AllCourseTabActivityPresenter> implements AllCourseTabActivityContract.View {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.tab_layout_edu)
    TabLayout tab_layout_edu;
    @BindView(R.id.vp_pager_edu)
    ViewPager vp_pager_edu;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * TYPE_* codes name course lists: each page passes one to CourseFragment.newInstance, the
     * filter dialog uses them as SelectBean ids, and refreshType maps six of them to a course
     * category.
     */
    public static final int TYPE_PAY = 0;        //付费课程
    public static final int TYPE_FREE = 1;       //免费课程
    public static final int TYPE_UNDER_LINE = 2; //录播课程
    public static final int TYPE_LIVE = 3;       //在线培训
    public static final int TYPE_ALL = 4;        //全部课程
    public static final int TYPE_EXAM = 5;      //考试报名
    public static final int TYPE_GOON_EDU = 6;//继续教育

    /**
     * COURSE_TYPE_* values are a separate numbering for the category held in curCourseType; each
     * pairs with the COURSE_TEXT_* string of the same suffix shown in dlgTitle.
     */
    public static final int COURSE_TYPE_ALL = 0;        //全部课程
    public static final int COURSE_TYPE_DL = 1;        //招标代理从业人员
    public static final int COURSE_TYPE_ZY = 2;        //施工现场专业人员
    public static final int COURSE_TYPE_JN = 3;        //施工现场技能人员
    public static final int COURSE_TYPE_JXJYZM = 4;        //工程专业技术人员再教育
    public static final int COURSE_TYPE_RQ = 5;        //燃气经营企业从业人员培训

    public static final String COURSE_TEXT_ALL = "全部课程";
    public static final String COURSE_TEXT_DL = "招标代理从业人员";
    public static final String COURSE_TEXT_ZY = "施工现场专业人员";
    public static final String COURSE_TEXT_JN = "施工现场技能人员";
    public static final String COURSE_TEXT_JXJYZM = "工程专业技术人员再教育培训";
    public static final String COURSE_TEXT_RQ = "燃气经营企业从业人员培训";

    /**
     * Taken from the intent extra "type" and used only in initView to choose the six-tab pager's
     * starting page; it is 0 (TYPE_PAY) when the extra is absent.
     */
    private int currentType ;
    /**
     * Category in effect; written by initParam and refreshType, and it decides which pager
     * refreshCurFragment reloads.
     */
    private int curCourseType = COURSE_TYPE_ALL;

    /**
     * Mirrors the search box on every edit, untrimmed, so it can hold whitespace that doSearch
     * treats as empty.
     */
    private String keyword = "";
    private SelectDialog selectDialog;


    /**
     * Titles and fragments are paired by index, so each title list must keep the same length and
     * order as its fragment list.
     */
    private List<String> titleList = new ArrayList<>();
    private List<String> titleListEdu = new ArrayList<>();
    private List<BaseFragment> baseFragmentList = new ArrayList<>();
    private List<BaseFragment> baseFragmentListEdu = new ArrayList<>();



    @Override
    public AllCourseTabActivityPresenter createPresenter() {
        return new AllCourseTabActivityPresenter();
    }

    @Override
    public AllCourseTabActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_course_tab;
    }

    @Override
    public void init() {
        initParam();
        initView();
    }

    /**
     * Public read of the category in effect; its value changes whenever refreshType runs.
     */
    public int getCurCourseType(){
        return curCourseType;
    }

    /**
     * In COURSE_TYPE_ZY the visible page belongs to the two-tab pager, otherwise to the six-tab
     * pager. Any exception is swallowed, including the out-of-range get when this runs before the
     * fragment lists are filled.
     */
    private void refreshCurFragment(){
        try {
            if (curCourseType == COURSE_TYPE_ZY){
                ((CourseFragment) baseFragmentListEdu.get(vp_pager_edu.getCurrentItem())).onRefresh();
            }else {
                ((CourseFragment) baseFragmentList.get(vpPager.getCurrentItem())).onRefresh();
            }
        }catch (Exception e){

        }
    }

    /**
     * Assigned in initView before any listener can fire; the key and click handlers use it to
     * close the soft keyboard.
     */
    InputMethodManager manager;

    private void initView(){

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);

        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        et_search.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only to ENTER key-down makes one press search once; returning false leaves
            // the event unconsumed.
            if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (manager.isActive()){
                    manager.hideSoftInputFromWindow(et_search.getApplicationWindowToken(),0);
                }
                doSearch();
            }

            return false;
        });

        tv_search.setOnClickListener(v -> {
            if (manager.isActive()){
                manager.hideSoftInputFromWindow(et_search.getApplicationWindowToken(),0);
            }
            doSearch();
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only this callback does anything: it keeps keyword in step with the box.
                keyword = s.toString();
            }
        });

        // Maps the category to the TYPE_* code refreshType expects, e.g. COURSE_TYPE_JN (3) to
        // TYPE_LIVE (3) and COURSE_TYPE_ALL (0) to TYPE_FREE (1). The pagers have no fragments
        // yet, so the refresh inside refreshType throws and is swallowed. A value outside 0–5
        // matches no case, leaving the title and pager visibility as the layout sets them.
        switch (curCourseType) {
            case COURSE_TYPE_DL:
                dlgTitle.setText(COURSE_TEXT_DL);
                refreshType(TYPE_ALL);
                break;
            case COURSE_TYPE_ZY:
                dlgTitle.setText(COURSE_TEXT_ZY);

                refreshType(TYPE_UNDER_LINE);
                break;
            case COURSE_TYPE_JN:
                dlgTitle.setText(COURSE_TEXT_JN);

                refreshType(TYPE_LIVE);
                break;
            case COURSE_TYPE_JXJYZM:
                dlgTitle.setText(COURSE_TEXT_JXJYZM);

                refreshType(TYPE_EXAM);
                break;
            case COURSE_TYPE_RQ:
                dlgTitle.setText(COURSE_TEXT_RQ);

                refreshType(TYPE_GOON_EDU);
                break;
            case COURSE_TYPE_ALL:
                dlgTitle.setText(COURSE_TEXT_ALL);
                refreshType(TYPE_FREE);
                break;
        }

        // The dialog is built once and reused. Its options carry TYPE_* codes, not COURSE_TYPE_*
        // values, and only four categories are offered, so the JN and RQ categories are reachable
        // only through the intent extra.
        tv_filter.setOnClickListener(v -> {
            if (selectDialog == null) {
                List<SelectBean> list = new ArrayList<>();
                list.add(new SelectBean(TYPE_FREE, COURSE_TEXT_ALL));
                list.add(new SelectBean(TYPE_ALL, COURSE_TEXT_DL));
                list.add(new SelectBean(TYPE_UNDER_LINE, COURSE_TEXT_ZY));
                list.add(new SelectBean(TYPE_EXAM, COURSE_TEXT_JXJYZM));

                selectDialog = new SelectDialog(this, "请选择课程类型", list, bean -> refreshType(bean.getId()));
            }
            selectDialog.show();
        });
        btnBack.setOnClickListener(v -> finish());

        // Page i shows the list for the code at the same index: 5 EXAM, 1 FREE, 0 PAY, 3 LIVE, 2
        // UNDER_LINE, 4 ALL.
        titleList.add("考试报名");
        titleList.add("免费课程");
        titleList.add("付费课程");
        titleList.add("在线培训");
        titleList.add("录播课程");
        titleList.add("全部");
        baseFragmentList.add(CourseFragment.newInstance(5));
        baseFragmentList.add(CourseFragment.newInstance(1));
        baseFragmentList.add(CourseFragment.newInstance(0));
        baseFragmentList.add(CourseFragment.newInstance(3));
        baseFragmentList.add(CourseFragment.newInstance(2));
        baseFragmentList.add(CourseFragment.newInstance(4));
        // A limit of 5 keeps all six pages alive, so switching tabs does not rebuild them.
        vpPager.setOffscreenPageLimit(5);
        vpPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), titleList, baseFragmentList));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        tabLayout.setupWithViewPager(vpPager);

        // Selects the page built with the same code, e.g. type 3 (TYPE_LIVE) selects page 3, built
        // with newInstance(3). This pager is hidden in COURSE_TYPE_ZY, so it is left alone there.
        // TYPE_GOON_EDU has no case, so the pager stays on page 0.
        switch (currentType){
            case TYPE_PAY:
                if(curCourseType != COURSE_TYPE_ZY)
                    vpPager.setCurrentItem(2);
                break;
            case TYPE_FREE:
                if(curCourseType != COURSE_TYPE_ZY)
                    vpPager.setCurrentItem(1);
                break;
            case TYPE_UNDER_LINE:
                if(curCourseType != COURSE_TYPE_ZY)
                    vpPager.setCurrentItem(4);
                break;
            case TYPE_LIVE:
                if(curCourseType != COURSE_TYPE_ZY)
                    vpPager.setCurrentItem(3);
                break;
            case TYPE_ALL:
                if(curCourseType != COURSE_TYPE_ZY)
                    vpPager.setCurrentItem(5);
                break;
            case TYPE_EXAM:
                if(curCourseType != COURSE_TYPE_ZY)
                    vpPager.setCurrentItem(0);
                break;
        }

        //注意xml里课程分两种，考试和继续教育
        titleListEdu.add("测试考核");
        titleListEdu.add("继续教育");//curCourseType=2：施工现场专业人员时
        // This pager is shown only in the COURSE_TYPE_ZY category; its two pages use codes 5 and
        // 6.
        baseFragmentListEdu.add(CourseFragment.newInstance(5));
        baseFragmentListEdu.add(CourseFragment.newInstance(6));
        vp_pager_edu.setOffscreenPageLimit(5);
        vp_pager_edu.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), titleListEdu, baseFragmentListEdu));
        tab_layout_edu.addOnTabSelectedListener(new TabSelectedListener(this));
        tab_layout_edu.setupWithViewPager(vp_pager_edu);
    }

    /**
     * 刷新当前类型
     * @param type
     */
    void refreshType(int type){
        // Only TYPE_UNDER_LINE switches to the two-tab pager; every other recognised code shows
        // the six-tab pager with its own title and category. An unrecognised code such as TYPE_PAY
        // changes nothing but still reloads the visible page.
        if (type == TYPE_FREE){
            dlgTitle.setText(COURSE_TEXT_ALL);
            curCourseType = COURSE_TYPE_ALL;
            tabLayout.setVisibility(View.VISIBLE);
            vpPager.setVisibility(View.VISIBLE);
            tab_layout_edu.setVisibility(View.GONE);
            vp_pager_edu.setVisibility(View.GONE);


        }else if(type == TYPE_UNDER_LINE){
            dlgTitle.setText(COURSE_TEXT_ZY);
            curCourseType = COURSE_TYPE_ZY;
            tabLayout.setVisibility(View.GONE);
            vpPager.setVisibility(View.GONE);
            tab_layout_edu.setVisibility(View.VISIBLE);
            vp_pager_edu.setVisibility(View.VISIBLE);

        }else if(type == TYPE_LIVE){
            dlgTitle.setText(COURSE_TEXT_JN);
            curCourseType = COURSE_TYPE_JN;
            tabLayout.setVisibility(View.VISIBLE);
            vpPager.setVisibility(View.VISIBLE);
            tab_layout_edu.setVisibility(View.GONE);
            vp_pager_edu.setVisibility(View.GONE);


        }else if(type == TYPE_ALL){
            dlgTitle.setText(COURSE_TEXT_DL);
            curCourseType = COURSE_TYPE_DL;
            tabLayout.setVisibility(View.VISIBLE);
            vpPager.setVisibility(View.VISIBLE);
            tab_layout_edu.setVisibility(View.GONE);
            vp_pager_edu.setVisibility(View.GONE);


        }else if(type == TYPE_EXAM){
            dlgTitle.setText(COURSE_TEXT_JXJYZM);
            curCourseType = COURSE_TYPE_JXJYZM;
            tabLayout.setVisibility(View.VISIBLE);
            vpPager.setVisibility(View.VISIBLE);
            tab_layout_edu.setVisibility(View.GONE);
            vp_pager_edu.setVisibility(View.GONE);


        }else if(type == TYPE_GOON_EDU){
            dlgTitle.setText(COURSE_TEXT_RQ);
            curCourseType = COURSE_TYPE_RQ;
            tabLayout.setVisibility(View.VISIBLE);
            vpPager.setVisibility(View.VISIBLE);
            tab_layout_edu.setVisibility(View.GONE);
            vp_pager_edu.setVisibility(View.GONE);
        }
        refreshCurFragment();
    }

    public String getKeyword(){
        return keyword;
    }

    /**
     * A blank or whitespace-only box shows a prompt and skips the reload; otherwise the visible
     * page reloads, and the text stays readable through getKeyword.
     */
    private void doSearch(){
        if (et_search.getText().toString().trim().isEmpty())
            MyToastUtil.getInstance().info("请输入搜索内容");
        else {
            refreshCurFragment();
        }
    }

    private void initParam() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt gives 0 (TYPE_PAY) when "type" is absent, while a missing "couseType" falls
            // back to COURSE_TYPE_ALL; callers must use these exact key spellings.
            currentType = extras.getInt("type");
            curCourseType = extras.getInt("couseType", COURSE_TYPE_ALL);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }
}
