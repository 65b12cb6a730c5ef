/*
 * Shows the detail of one course enrolment order. launcher passes the order id under "data_id",
 * and init reads it back. init then sets up the enrolee list and the order-message list, each with
 * its own adapter. initEven attaches the click handlers and starts the request. On success the
 * response is stored in traEnrolDetailBean, and fillData renders the course, the enrolees, the
 * total and the message rows from it, in that order.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravin.btoast.BToast;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.adapter.OrderDetailMessageListAdapter;
import welnevex.study.adapter.TraEnrolPersonListAdapter;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.base.Constant;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.dialog.InvoiceCorfirmDialog.MessageBean;
import welnevex.study.activity.course.module.OrderDetailBean;
import welnevex.study.entity.TraEnrolPersonBean;
import welnevex.study.model.TraCourseModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 课程报名订单详情
 */
public class TraEnrolDetailActivity extends BaseActivity {

    @BindView(R.id.iv_item_allorder_pic)
    ImageView ivItemAllorderPic;
    @BindView(R.id.tv_item_allorder_title)
    TextView tvItemAllorderTitle;
    @BindView(R.id.tv_item_allorder_item_price)
    TextView tvItemAllorderItemPrice;
    @BindView(R.id.number_person)
    AppCompatTextView numberPerson;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.traEnrolPersonRecyclerView)
    RecyclerView traEnrolPersonRecyclerView;
    @BindView(R.id.totalMoneyTextView)
    AppCompatTextView totalMoneyTextView;
    @BindView(R.id.orderDetailRecyclerView)
    RecyclerView orderDetailRecyclerView;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.contentBody)
    RelativeLayout contentBody;
    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.mainLinearLayout)
    LinearLayoutCompat mainLinearLayout;

    /**
     * Formatted total written by fillData and later compared with "0.00" in setOrderMessage. It
     * stays null when the response has no enrolee list, and the "0.00" comparison is then false.
     */
    private String totalCost;
    private List<TraEnrolPersonBean> traEnrolPersonList;
    private TraEnrolPersonListAdapter traEnrolPersonListAdapter;
    private String traEnrolID;
    private List<MessageBean> orderMessages;
    private OrderDetailMessageListAdapter orderDetailMessageListAdapter;

    private ClipboardManager myClipboard;

    private TraCourseModel traCourseModel = new TraCourseModel();
    /**
     * Null until a successful response arrives. The message rows that lead to onSkip are only
     * built after this field is set.
     */
    private OrderDetailBean traEnrolDetailBean;

    /**
     * The id travels under the key "data_id", which init reads back with the same key.
     */
    public static void launcher(Activity context, String id) {
        Intent intent = new Intent(context, TraEnrolDetailActivity.class);
        intent.putExtra("data_id", id);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        initTitle("课程订单详情");
        traEnrolID = getIntent().getStringExtra("data_id");
        traEnrolPersonList = new ArrayList<>();
        traEnrolPersonListAdapter = new TraEnrolPersonListAdapter(traEnrolPersonList);
        UIUtil.setRecyclerView(traEnrolPersonRecyclerView, traEnrolPersonListAdapter);

        orderMessages = new ArrayList<>();
        orderDetailMessageListAdapter = new OrderDetailMessageListAdapter(orderMessages);
        UIUtil.setRecyclerView(orderDetailRecyclerView, orderDetailMessageListAdapter);
        // The clipboard is cached here so that onCopy can write to it directly.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // This must follow the adapter setup, because initEven sets listeners on both adapters and
        // then starts the request.
        initEven();
    }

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
        return R.layout.activity_traenrol_detailed;
    }

    public void initEven() {
        orderDetailMessageListAdapter.setOnItemClickListener(new OrderDetailMessageListAdapter.OnItemClickListener() {
            @Override
            public void onCopy(String orderCode) {
                ClipData myClip;
                String text = orderCode;

                // "orderCoede" is only the clip label; the text that gets pasted is the order
                // code.
                myClip = ClipData.newPlainText("orderCoede", text);
                myClipboard.setPrimaryClip(myClip);
                BToast.success(TraEnrolDetailActivity.this).text("已复制").show();
            }

            @Override
            public void onSkip() {
                // The only row marked isNeedSkip is the invoice row, which setOrderMessage adds
                // when hasInvoice is true. So this invoice comes from a loaded order.
                InvoiceBean invoiceBean = traEnrolDetailBean.getOrderPayBean().getInvoice() ;
                InvoiceAddActivity.launcher(TraEnrolDetailActivity.this , "ID" , invoiceBean);
            }
        });

        // Tapping an enrolee opens EnrolPersonAddActivity with that bean and false.
        traEnrolPersonListAdapter.setOnItemClickListener((position, bean) ->
                EnrolPersonAddActivity.launcher(TraEnrolDetailActivity.this, bean, false));

        getOrderDetail();
    }


    private void getOrderDetail() {
        // The request is bound to the activity lifecycle. onError does nothing, so on failure the
        // views keep their layout defaults.
        traCourseModel.getTraEnrolDetail(this, traEnrolID, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse baseResponse = (BaseResponse) o;

                // Only a successful response is stored and rendered; any other response leaves the
                // page unfilled.
                if (ResponeUtils.isSuccess(baseResponse, true)) {

                    traEnrolDetailBean = (OrderDetailBean) baseResponse.getData();
                    fillData();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * setOrderMessage runs last because its payment row reads the totalCost computed just above
     * it.
     */
    private void fillData() {
        //课程信息
        setCouseDetail();

        setTraEnrolPerson();

        if (traEnrolDetailBean != null && traEnrolDetailBean.getEnrolPersonList() != null) {
            int totalFee = 0;
            for (int i = 0; i < traEnrolDetailBean.getEnrolPersonList().size(); i++) {
                // An enrolee counts towards the fee unless their vip level equals "3"; a null
                // level also counts. For example, levels "1", "3" and "2" give totalFee 2.
                if (!"3".equals(traEnrolDetailBean.getEnrolPersonList().get(i).getVipLevel()))
                    totalFee++;
            }
            // The course price string is converted to a double and multiplied by the counted
            // enrolees, then formatted with Constant.NF. For example, a price of "100" with
            // totalFee 2 gives 200 before formatting.
            totalCost = Constant.NF.format(StringUtils.toDouble(traEnrolDetailBean.getTraCourseDetailBean().getPrice()) * totalFee);

            totalMoneyTextView.setText("¥ " + totalCost);
        }
        setOrderMessage();
    }

    private void setTraEnrolPerson() {
        if (traEnrolDetailBean.getEnrolPersonList() == null) {
            return;
        }
        // The list is appended to without being cleared. getOrderDetail runs once from initEven,
        // so it is filled once per screen.
        traEnrolPersonList.addAll(traEnrolDetailBean.getEnrolPersonList());
        traEnrolPersonListAdapter.notifyDataSetChanged();
        // The count covers every enrolee, including those left out of the fee; three people show
        // as "X3人".
        numberPerson.setText("X" + traEnrolDetailBean.getEnrolPersonList().size() + "人");
    }

    private void setCouseDetail() {

        UIUtil.setImageFromUrl(TraEnrolDetailActivity.this, ivItemAllorderPic, traEnrolDetailBean.getTraCourseDetailBean().getPhoto(), R.drawable.px_place_holder);
        tvItemAllorderTitle.setText(traEnrolDetailBean.getTraCourseDetailBean().getTitle());
        // The raw price string is shown as received, unlike the total, which goes through
        // Constant.NF.
        tvItemAllorderItemPrice.setText("¥ " + traEnrolDetailBean.getTraCourseDetailBean().getPrice());
    }

    private void setOrderMessage() {
        // Clearing first makes the rebuilt rows reflect only the current response.
        orderMessages.clear();
        MessageBean message1 = new MessageBean("订单号:", traEnrolDetailBean.getOrderDetailBean().getOrderNo());
        message1.isNeedCopy = true;
        // When the formatted total is exactly "0.00", the order shows "免费订单". Otherwise
        // onlinePayMethod is used as an index into Constant.PAY_METHOD.
        MessageBean message2 = new MessageBean("付款方式：", "0.00".equals(totalCost) ? "免费订单" : Constant.PAY_METHOD[traEnrolDetailBean.getOrderPayBean().getOnlinePayMethod()]);
        orderMessages.add(message1);
        orderMessages.add(message2);

        // The invoice-title row, the one that opens InvoiceAddActivity, is added only when the
        // order has an invoice.
        if (traEnrolDetailBean.getOrderPayBean().isHasInvoice()) {
            MessageBean message3 = new MessageBean("发票抬头:", traEnrolDetailBean.getOrderPayBean().getInvoice().getInvoiceName());
            message3.isNeedSkip = true;
            orderMessages.add(message3);
        }
        orderDetailMessageListAdapter.notifyDataSetChanged();
    }

}
