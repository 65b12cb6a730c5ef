/*
 * Shows the details of one membership order that arrives as a parcelable under the "data" intent
 * extra. init reads the extra first, then wires the clicks (back, dial, open the invoice screen,
 * copy the order number) and then fills the labels from the order. Every click handler and every
 * fill step reads the shared vipOrderList field. If that field is null, the screen keeps its
 * layout defaults and the handlers pass empty strings. ButterKnife populates the annotated view
 * fields once onCreate has called super.
 */
package welnevex.study.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravin.btoast.BToast;

import io.reactivex.ObservableTransformer;

import java.math.BigDecimal;

import welnevex.study.R;
import welnevex.study.activity.InvoiceAddActivity;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.mine.ZqdBaseActivityContract;
import welnevex.study.entity.mine.VipOrderList;
import welnevex.study.presenter.mine.ZqdBaseActivityPresenter;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.MyTextUtil;

public class VipOrderDetailActivity extends ZqdBaseActivity<ZqdBaseActivityContract.View, ZqdBaseActivityPresenter> implements ZqdBaseActivityContract.View {
    /**
     * Fetched in initView and used only by the copy handler on rl_fz.
     */
    private ClipboardManager myClipboard;

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_orign_money)
    TextView tvOrignMoney;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.tv_vip_pay_date)
    TextView tvVipPayDate;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_person_list)
    TextView tvPersonList;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_ddisfree)
    TextView tv_ddisfree;
    @BindView(R.id.tv_fp_name)
    TextView tv_fp_name;
    @BindView(R.id.rl_see)
    RelativeLayout rl_see;
    @BindView(R.id.rl_fz)
    RelativeLayout rl_fz;
    @BindView(R.id.tv_bl_person)
    TextView tv_bl_person;
    /**
     * Stays null when the extra is missing or unreadable; every reader checks for that.
     */
    private VipOrderList vipOrderList;

    @Override
    public ZqdBaseActivityPresenter createPresenter() {
        return new ZqdBaseActivityPresenter();
    }

    @Override
    public void init() {
        // initParam has to run first, because initData renders nothing unless vipOrderList is
        // already set.
        initParam();
        initView();
        initData();
    }

    /**
     * 拨打电话（跳转到拨号界面）
     *
     * @param phone 电话号码
     */
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through an application context,
        // not this activity.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        ApplicationUtil.getContext().startActivity(intent);
    }

    private void initView() {
        btnBack.setOnClickListener(v -> finish());

        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        dlgTitle.setText("会员订单详情");
        tvCallPhone.setOnClickListener(v -> {
            callPhone(getResources().getString(R.string.tel));
        });
        rl_see.setOnClickListener(v -> {
            // With no order, an empty row guid is passed on rather than null. The second argument
            // is always null here.
            InvoiceAddActivity.launcher(this, vipOrderList == null ? "" : vipOrderList.getOrderRowGuid(), null);
        });

        rl_fz.setOnClickListener(v -> {
            // The clip gets an empty string when no order was loaded, so the toast still appears.
            ClipData myClip = ClipData.newPlainText("orderCoede", vipOrderList == null ? "" : vipOrderList.getOrderNo());
            myClipboard.setPrimaryClip(myClip);
            BToast.success(this)
                    .text("已复制")
                    .show();
        });
    }

    private void initData() {
        if (vipOrderList != null) {
            tv_bl_person.setText("办理人员：" + vipOrderList.getOperator());
            // The invoice row shows only for a non-empty invoice name. Null and "" both hide it.
            if (vipOrderList.getInvoiceName() == null || vipOrderList.getInvoiceName().isEmpty()) {
                rl_see.setVisibility(View.GONE);
            } else {
                rl_see.setVisibility(View.VISIBLE);
                tv_fp_name.setText(vipOrderList.getInvoiceName());
            }
            tvOrignMoney.setText("¥ " + vipOrderList.getPrice());
            // A null code is mapped to "" so the switch cannot throw. Codes other than "1" to "3"
            // leave the label's layout text in place.
            switch (vipOrderList.getInfoType() == null ? "" : vipOrderList.getInfoType()) {
                case "1":
                    tvVipType.setText("开通");
                    break;
                case "2":
                    tvVipType.setText("续费");
                    break;
                case "3":
                    tvVipType.setText("升级");
                    break;

            }
            switch (vipOrderList.getViptype() == null ? "" : vipOrderList.getViptype()) {
                case "1":
                    tvVipLevel.setText("会员级别：普通会员");
                    break;
                case "2":
                    tvVipLevel.setText("会员级别：高级会员");
                    break;
                case "3":
                    tvVipLevel.setText("会员级别：超级会员");
                    break;

            }
            tvVipDate.setText("有效期至：" + MyTextUtil.getTimeOnlyDate(vipOrderList.getDueDate()));
            tvVipPayDate.setText("订单日期：" + vipOrderList.getOperateDate());
            tvPersonNum.setText("X" + vipOrderList.getInfoCount() + "人");
            String zk = vipOrderList.getZk();
            // A discount of "1" or "1.0" counts as no discount. Any other text, such as "1.00", is
            // shown.
            if (zk != null && !zk.isEmpty() && !"1.0".equals(zk) && !"1".equals(zk)) {
                tvZk.setVisibility(View.VISIBLE);
                try {
                    double v = Double.parseDouble(zk);
                    // The decimal part is kept, so "0.85" gives 8.5 and the label reads
                    // "已享8.5折优惠". Text that does not parse keeps the label visible without new text.
                    String i = BigDecimal.valueOf(v).movePointRight(1).stripTrailingZeros().toPlainString();
                    tvZk.setText("已享" + i + "折优惠");
                } catch (Exception e) {

                }

            } else {
                tvZk.setVisibility(View.GONE);
            }
            tvRealMoney.setText("¥ " + vipOrderList.getReallPrice());

            tv_order_id.setText(vipOrderList.getOrderNo());

            // Only the exact string "0.00" marks an order as free. Any other form of zero falls
            // through to the pay-method switch.
            if ("0.00".equals(vipOrderList.getReallPrice())) {
                tv_ddisfree.setText("免费订单");
            } else {
                switch (vipOrderList.getOnlinePayMethod() == null ? "" : vipOrderList.getOnlinePayMethod()) {
                    case "1":
                        tv_ddisfree.setText("微信");
                        break;
                    case "2":
                        tv_ddisfree.setText("支付宝");
                        break;
                    case "3":
                        tv_ddisfree.setText("银联");
                        break;
                    case "4":
                        tv_ddisfree.setText("余额支付");
                        break;
                }
            }

            try {
                String userNames = vipOrderList.getUserNameInfo();
                // The comma is a literal in the regex, so "A,B" becomes "A    B". A null list
                // throws, is caught, and leaves the label unchanged.
                String replace = userNames.replaceAll(",", "    ");
                tvPersonList.setText(replace);
            } catch (Exception e) {

            }

        }
    }

    private void initParam() {
        try {
            // Null extras or a missing key end here or in the catch, leaving vipOrderList null.
            Bundle extras = getIntent().getExtras();
            vipOrderList = extras.getParcelable("data");
        } catch (Exception e) {

        }

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public ZqdBaseActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, and from then on the annotated fields
        // refer to views in activity_vip_order_detail.
        ButterKnife.bind(this);
    }
}
