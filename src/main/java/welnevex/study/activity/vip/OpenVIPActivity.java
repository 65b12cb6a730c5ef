/*
 * Shows the three membership grades as tabs, each with its current and original yearly price
 * fetched from VipModel for the user's organisation. The fetched OpenVipMessage is kept in a
 * static field that also records the chosen grade index and the purchase type, so it stays
 * reachable after this screen is closed on the way to OpenVipPaymentActivity. Callers may pass a
 * current level and a type (open, renew or upgrade) through laucherActvityForXuFei. getData uses
 * them to preselect a tab once the data arrives, and every tab change swaps the grade image and
 * re-runs showPrice.
 */
package welnevex.study.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;
import welnevex.study.activity.WebActivity;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.vip.OpenVipMessage;
import welnevex.study.entity.vip.OrderPrice;
import welnevex.study.model.VipModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.ScaleImageView;
import welnevex.study.widget.TabSelectedListener;
import welnevex.study.widget.progress.ObserverResponseListener;

public class OpenVIPActivity extends BaseActivity {
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.siv_vip_grade)
    ScaleImageView sivVipGrade;
    @BindView(R.id.tv_chakanfuwuxize)
    TextView tvChakanfuwuxize;
    @BindView(R.id.tv_vip_jiage)
    TextView tvVipJiage;
    @BindView(R.id.tv_vip_yuanjia)
    TextView tvVipYuanjia;
    @BindView(R.id.iv_lijikaitong)
    ImageView ivLijikaitong;
    private VipModel vipModel = new VipModel();

    /**
     * Public and static, so the chosen grade and type outlive this activity. It is replaced on
     * each successful fetch and never cleared by this class.
     */
    public static OpenVipMessage openVipMessage;
    /**
     * Current level from the Intent, 0 when absent. Levels 1 to 3 map to tabs 0 to 2.
     */
    private int curLeve;
    /**
     * Stays -1 when the Intent carries no curType.
     */
    private int curType;
    public static final int OPEN = 1;   //开通VIP
    public static final int XUFEI = 2;  //续费VIP
    public static final int UPGRADE = 3;//升级VIP
    @Override
    public void init() {
        initTitle("会员中心");
        // setFlags replaces the paint's whole flag set with strike-through only, which crosses out
        // the original price.
        tvVipYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        initTab();
        getData();
    }
    public static void laucherActvityForXuFei(Activity activity, String curLeve,int curType){
        Intent intent = new Intent(activity,OpenVIPActivity.class);
        // The level travels as a String under "data_type" and is parsed back to an int in getData.
        intent.putExtra("data_type",curLeve);
        intent.putExtra("curType",curType);
        activity.startActivity(intent);
    }

    private void getData() {
        String type = getIntent().getStringExtra( "data_type" );
        curType =  getIntent().getIntExtra("curType",-1);
        if (StringUtils.isNotEmpty(type)){
            curLeve = StringUtils.toInt(type);
        }
        vipModel.getOpenVIPHome( this, UserUtil.getOrgNum(), bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse baseResponse = (BaseResponse) o;
                if (ResponeUtils.isSuccess( baseResponse, true )) {
                    // A successful response with no data means no purchase is available, so the
                    // screen shows an error and closes.
                    if (baseResponse.getData()==null){
                        BToast.error( OpenVIPActivity.this ).text( "暂时不能开通VIP或续费" ).show();
                        finish();
                        return;
                    }
                    openVipMessage = (OpenVipMessage) baseResponse.getData();
                    // Levels 0 and 1 both select the first tab, and level 3 selects index 2. Any
                    // other level, such as 4, leaves the tab and price untouched. showPrice is
                    // called directly because the first tab is already selected after initTab, and
                    // re-selecting a tab fires onTabReselected rather than onTabSelected.
                    if (curLeve==0){
                        tlTabs.getTabAt( 0 ).select();
                        showPrice( 0 );
                    }else if (curLeve == 1){
                        tlTabs.getTabAt( 0 ).select();
                        showPrice( 0 );
                    }else if (curLeve == 2){
                        tlTabs.getTabAt( 1 ).select();
                        showPrice( 1 );
                    }else if (curLeve == 3){
                        tlTabs.getTabAt( 2 ).select();
                        showPrice( 2 );
                    }
                    // The renew or upgrade type is recorded only for a nonzero level. With level 0
                    // or any other type, the message keeps the curType it arrived with.
                    if (curLeve!=0 && curType==OpenVIPActivity.XUFEI){
                        openVipMessage.setCurType( OpenVIPActivity.XUFEI );
                        MyToastUtil.getInstance().info( "仅对会员用户开放!" );
                    }else if (curLeve!=0 && curType==UPGRADE){
                        openVipMessage.setCurType( OpenVIPActivity.UPGRADE );
                        MyToastUtil.getInstance().info( "仅对会员用户开放!" );
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // A failed request closes the screen rather than leaving it without prices.
                finish();
            }
        } );
    }

    private void showPrice(int i) {
        // Three guards make this a no-op until data is loaded or when the index is out of range.
        // For example, with two prices, showPrice(2) returns without changing the text or the
        // selected grade.
        if (openVipMessage == null) {
            return;
        }
        if (ListUtils.isEmpty( openVipMessage.getOrderPrice() )) {
            return;
        }
        if (!(openVipMessage.getOrderPrice().size() >i)) {
            return;
        }
        // The grade index is stored on the shared message right before its price is shown, so it
        // always matches the visible price.
        openVipMessage.setSelectGrade( i );
        OrderPrice price = (OrderPrice) openVipMessage.getOrderPrice().get( i );
        tvVipJiage.setText( price.getNewprice() );
        tvVipYuanjia.setText( "原价:" + price.getPrice()+"元/年" );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    private void initTab() {
        // This listener is attached before the tabs are added, so it sees the automatic selection
        // of the first tab. The listener added below does not see it.
        tlTabs.addOnTabSelectedListener( new TabSelectedListener( this ) );
        tlTabs.addTab( tlTabs.newTab().setText( "普通会员" ) );
        tlTabs.addTab( tlTabs.newTab().setText( "高级会员" ) );
        tlTabs.addTab( tlTabs.newTab().setText( "超级会员" ) );
        tlTabs.setTabMode( TabLayout.MODE_FIXED );
        tlTabs.addOnTabSelectedListener( new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        sivVipGrade.setImageResource( R.mipmap.vip_grade_1 );
                        showPrice( 0);
                        break;
                    case 1:
                        sivVipGrade.setImageResource( R.mipmap.vip_grade_2 );
                        showPrice( 1);
                        break;
                    case 2:
                        sivVipGrade.setImageResource( R.mipmap.vip_grade_3 );
                        showPrice( 2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        } );
    }

    @OnClick({R.id.tv_chakanfuwuxize, R.id.iv_lijikaitong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chakanfuwuxize:
                WebActivity.launcher( this, "会员权益","file:///android_asset/web/viewer.html?file=https://www.study-app.example/Avatar/xx_vipBook.pdf");
                break;

            case R.id.iv_lijikaitong:
                if (openVipMessage != null) {
                    // Buying from this screen sets the message's type to 1 (OPEN), which
                    // overwrites a renew or upgrade type set in getData.
                    openVipMessage.setCurType( 1 );
                }

                IntentUtil.get().goActivityKill( this, OpenVipPaymentActivity.class );

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Binds the annotated views to this activity once the base onCreate has run.
        ButterKnife.bind( this );
    }
}
