/*
 * Runs the screen for buying, renewing or upgrading VIP membership. It reads the mode (curType 1,
 * 2 or 3), the chosen grade and the candidate members from the shared
 * OpenVIPActivity.openVipMessage, keeps the people to enrol in vipPersonListOrgin, and asks the
 * server for a new price each time that list changes. Submitting checks the payment radio buttons
 * and requires the agreement PDF to be accepted once. It then creates an order, builds a
 * PayNeedBean and starts payment, either directly for pay_wx or after fetching a pay string for
 * pay_zfb. PayBaseActivity2 hooks report the outcome, and onResume shows the final success dialog.
 */
package welnevex.study.activity.vip;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravin.btoast.BToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.InvoiceAddActivity;
import welnevex.study.activity.RegistrationAgreementActivity;
import welnevex.study.activity.vip.module.PriceBean;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.base.Constant;
import welnevex.study.dialog.NoInvoiceRemindDialog;
import welnevex.study.dialog.ResultComfirmDialog;
import welnevex.study.entity.CaOnlinePayCallBackRequestBean;
import welnevex.study.entity.CreateOrder;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.entity.OnLinePayStr;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.entity.SendEnrolmentMessageBean;
import welnevex.study.entity.User;
import welnevex.study.model.PaymentModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 会员开通、续费、升级缴费
 */
public class OpenVipPaymentActivity extends PayBaseActivity2 {
    @BindView(R.id.tv_add_vip_person)
    TextView tvAddVipPerson;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.rv_vip_person_list)
    RecyclerView rvVipPersonList;
    @BindView(R.id.invoice_name)
    TextView invoiceName;
    @BindView(R.id.pay_wx)
    AppCompatRadioButton pay_wx;
    @BindView(R.id.pay_zfb)
    AppCompatRadioButton pay_zfb;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_youhuixinxi)
    TextView tvYouhuixinxi;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Built in initPersonToListRv; stays null when openVipMessage has no huiyuanUsers, so tapping
     * the add button then does nothing.
     */
    private OptionsPickerView<String> pvOptions;
    /**
     * People to be enrolled. The adapter is built over this same list, so removals through the
     * adapter and additions here both change what is priced, ordered and paid for.
     */
    private List<User> vipPersonListOrgin = new ArrayList<>();
    private VipPesonAdapter vipPesonAdapter;
    //发票信息
    private InvoiceBean mInvoiceBean;
    /**
     * Set to true only when the invoice screen returns an InvoiceBean, and never reset. It decides
     * whether the reminder dialog appears and whether invoice fields go into the order.
     */
    private boolean isHasInvoice = false;
    private PaymentModel paymentModel = new PaymentModel();
    /**
     * Last successful price response; read later for the member summary sent with the payment
     * callback and for the amount in onResume.
     */
    private PriceBean priceBean;
    /**
     * Becomes true once the agreement is accepted, so later submissions skip fetching and showing
     * the PDF again.
     */
    private boolean isAgreePdf = false;
    /**
     * Kept so that a declined agreement can be deleted on the server through deletePDF.
     */
    private String pdfUrl;//文件地址

    /**
     * Filled from the createOrder response; used as out_trade_no and as the orderGuid of the
     * payment callback.
     */
    private String orderNo;
    /**
     * Formatted real amount from the last price response, sent as the order amount; it is null
     * until the first price response arrives.
     */
    private String countStr;//金额
    /**
     * Built in getPayStr and reused when the callback succeeds, so toPay receives the same order
     * data.
     */
    private PayNeedBean payNeedBean;

    @Override
    public void init() {

        // curType 1 opens membership, 2 renews it and 3 upgrades it. Renewal hides the add button
        // and the tips, so only the current user is enrolled.
        switch (OpenVIPActivity.openVipMessage.getCurType()) {
            case 1:
                initTitle("开通会员");
                tvAddVipPerson.setVisibility(View.VISIBLE);
                break;
            case 2:
                initTitle("会员续费");
                tvAddVipPerson.setVisibility(View.GONE);
                tv_tips.setVisibility(View.GONE);
                break;
            case 3:
                initTitle("会员升级");
                tvAddVipPerson.setVisibility(View.VISIBLE);
                break;

        }
        // Only the first codeMain entry's description is shown; with no entries the tips view is
        // hidden.
        if (OpenVIPActivity.openVipMessage.getCodeMain() != null && OpenVIPActivity.openVipMessage.getCodeMain().size() > 0) {
            tv_tips.setText(OpenVIPActivity.openVipMessage.getCodeMain().get(0).getDescription());
        } else {
            tv_tips.setVisibility(View.GONE);

        }
        // selectGrade is a zero-based index into orderPrice. Elsewhere the VIP type sent to the
        // server is selectGrade + 1.
        tvGradeName.setText(OpenVIPActivity.openVipMessage.getOrderPrice().get(OpenVIPActivity.openVipMessage.getSelectGrade()).getDz());
        // The adapter must exist before the self entry is added. changeRvUi then refreshes the
        // list and requests the first price for the current user alone.
        initPersonList();
        initPersonToListRv();
        onlyAddSelf();
        changeRvUi();
    }

    private void onlyAddSelf() {
        vipPersonListOrgin.add(UserUtil.getUser());
    }

    private void initPersonList() {
        vipPesonAdapter = new VipPesonAdapter(vipPersonListOrgin);
        UIUtil.setRecyclerView(rvVipPersonList, vipPesonAdapter);
        UIUtil.addItemDividerForRecyclerView(rvVipPersonList);
        // Handles the delete icon bound in VipPesonAdapter. At least one person must remain, so
        // the last row cannot be removed.
        vipPesonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //删除
            if (adapter.getData().size() == 1) {
                BToast.error(this).text("至少选择一人").show();
                return;
            }
            adapter.remove(position);
            changeRvUi();
        });
        //无数据展示
        vipPesonAdapter.setEmptyView(R.layout.layout_empty_view);
    }

    /**
     * Called after every change to the person list so the displayed total always matches the
     * people listed.
     */
    private void changeRvUi() {
        vipPesonAdapter.notifyDataSetChanged();
        countPrice();
    }

    //计算价格
    private void countPrice() {
        // The previous total no longer matches the listed people until a new price arrives.
        countStr = null;
        tvAllCount.setText("");
        // Sends one entry per listed person. The response carries zk (discount factor), amount
        // (list total) and realAmount (payable total).
        paymentModel.getVipPriceByPersonList(this, getTraEnrolList(), bindToLifecycle(), new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {
                BaseResponse response = (BaseResponse) o;
                if (ResponeUtils.isSuccess(response, true)) {
                    PriceBean data = (PriceBean) response.getData();
                    priceBean = data;//获取会员优惠信息
                    if (data != null) {

                        // A zk of "1.0" means no discount. For example, zk "0.9", amount 1280 and
                        // realAmount 1152 show "9折" and a saving of 128; the discount keeps its
                        // tenths ("0.85" shows "8.5折"), the saving is truncated to a whole value.
                        if (data.getZk() != null && !"1.0".equals(data.getZk())) {
                            tvYouhuixinxi.setVisibility(View.VISIBLE);
                            int sa = (int) (StringUtils.toDouble(data.getAmount()) - StringUtils.toDouble(data.getRealAmount()));
                            tvYouhuixinxi.setText("已享受" + BigDecimal.valueOf(StringUtils.toDouble(data.getZk())).movePointRight(1).stripTrailingZeros().toPlainString() + "折优惠，节省约" + sa + "元");
                        } else {
                            tvYouhuixinxi.setVisibility(View.GONE);
                        }

                        // This formatted string is both what the user sees and what
                        // getSendOrderStr submits as the order amount.
                        countStr = Constant.NF.format(StringUtils.toDouble(data.getRealAmount()));
                        tvAllCount.setText(countStr);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                throwable.toString();
            }
        });
    }

    //需要开通的人员List
    private List<SendEnrolmentMessageBean.TraEnrolPersonBean> getTraEnrolList() {
        // One entry per person. Both userguid setters get the same GUID, and vipType is the
        // one-based grade, so selectGrade 1 gives "2".
        List<SendEnrolmentMessageBean.TraEnrolPersonBean> list = new ArrayList<>();
        if (vipPersonListOrgin != null && vipPersonListOrgin.size() > 0) {
            for (int i = 0; i < vipPersonListOrgin.size(); i++) {
                SendEnrolmentMessageBean.TraEnrolPersonBean traEnrolPersonBean = new SendEnrolmentMessageBean.TraEnrolPersonBean();
                traEnrolPersonBean.setUserguid(vipPersonListOrgin.get(i).getUserGuid());
                traEnrolPersonBean.setUserGuid(vipPersonListOrgin.get(i).getUserGuid());
                traEnrolPersonBean.setVipType(String.valueOf(OpenVIPActivity.openVipMessage.getSelectGrade() + 1));

                list.add(traEnrolPersonBean);
            }
        }

        return list;
    }


    @OnClick({R.id.tv_add_vip_person, R.id.btn_tijiaodingdan,
            R.id.invoice_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens an empty invoice form the first time, and the existing invoice for editing
            // afterwards; the result arrives under request 11001.
            case R.id.invoice_name:
                if (mInvoiceBean == null) {
                    InvoiceAddActivity.launcherForResult(this);
                } else {
                    InvoiceAddActivity.launcherForResult(this, mInvoiceBean);
                }
                break;
            case R.id.btn_tijiaodingdan:

                // The list cannot normally be empty because deletion keeps one row, but an empty
                // list stops submission here.
                if (vipPersonListOrgin.size() == 0) {
                    BToast.error(this).text("没有可开通的人员").show();
                    return;
                }
                if (countStr == null) {
                    BToast.error(this).text("价格获取失败，请稍后再试").show();
                    countPrice();
                    return;
                }
                // Without an invoice the user is reminded first, and the flow continues only when
                // the dialog reports true.
                if (!isHasInvoice) {
                    NoInvoiceRemindDialog noInvoiceRemindDialog = new NoInvoiceRemindDialog();
                    noInvoiceRemindDialog.setCallBackValue((boolean isKaiFa) -> {
                        if (isKaiFa) {
                            checkIsAgerrPdf();
                        }
                    });
                    noInvoiceRemindDialog.show(getSupportFragmentManager(), "NoInvoiceRemindDialog");
                } else {
                    checkIsAgerrPdf();
                }
                break;
            case R.id.tv_add_vip_person:
                //添加会员人员

                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
        }
    }

    /**
     * Picks the payMode code from the radio buttons, "02" for pay_zfb and "03" for pay_wx, then
     * orders directly if the agreement is already accepted. Otherwise it fetches the agreement PDF
     * for the user's unit, one-based grade and real name and opens it. The agreement screen's
     * answer comes back as request 11004 and calls this method again.
     */
    private void checkIsAgerrPdf() {
        //开始支付
        if (pay_zfb.isChecked()) {
            payMode = "02";
        } else if (pay_wx.isChecked()) {
            payMode = "03";
        } else {
            MyToastUtil.getInstance().info("请选择支付方式");
            return;
        }
        if (isAgreePdf) {
            comfirmOrder();
        } else {
            paymentModel.getVipPdf(this, UserUtil.getDanWei(), String.valueOf(OpenVIPActivity.openVipMessage.getSelectGrade() + 1), UserUtil.getRealName(),
                    bindToLifecycle(), new ObserverResponseListener() {

                        @Override
                        public void onNext(Object o) {
                            BaseResponse baseResponse = (BaseResponse) o;
                            String data = (String) baseResponse.getData();
                            // With a null URL the agreement cannot be shown, so the flow stops and
                            // isAgreePdf stays false.
                            if (data == null) {
                                MyToastUtil.getInstance().info("协议地址为空");
                                return;
                            }
                            pdfUrl = data;
                            RegistrationAgreementActivity.launchResult(OpenVipPaymentActivity.this, data);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            throwable.toString();
                        }
                    });

        }
    }

    //提交订单
    private void comfirmOrder() {
        // The order JSON is built from the current list, amount and invoice state. On success the
        // returned order number drives getPayStr; on failure nothing further happens.
        paymentModel.createOrder(this, getSendOrderStr(), bindToLifecycle(), new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {
                BaseResponse response = (BaseResponse) o;
                boolean success = ResponeUtils.isSuccess(response, true);
                if (success) {
                    CreateOrder createOrder = (CreateOrder) response.getData();
                    orderNo = createOrder.getOrderNo();//订单号
                    getPayStr();

                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    //获取字符串支付
    private void getPayStr() {
        // setOrderId hands the order number to the base class before either payment path starts.
        payNeedBean = new PayNeedBean();
        payNeedBean.setPaymethod(payMode);
        payNeedBean.setOut_trade_no(orderNo);
        payNeedBean.setBody("开通VIP会员的费用");
        setOrderId(payNeedBean.getOut_trade_no());
        // For "03" the callback is registered and wxPayMini starts at once, without waiting for
        // the callback result. For "02" a pay string is fetched first, and toPay runs only after
        // callBackOnLinePay succeeds.
        if ("03".equals(payMode)) {
            callBackOnLinePay();
            wxPayMini(payNeedBean);
        } else {
            paymentModel.onlinePay(this, payNeedBean, bindToLifecycle(), new ObserverResponseListener() {

                @Override
                public void onNext(Object o) {

                    BaseResponse response = (BaseResponse) o;
                    boolean success = ResponeUtils.isSuccess(response, true);
                    if (success) {
                        if (response.getData() == null) {
                            BToast.error(OpenVipPaymentActivity.this).text("支付所需信息为空，请稍后再试").show();
                            return;
                        }
                        // callStr belongs to the base class and holds the pay string that toPay
                        // uses later. An empty string stops the flow without a message.
                        callStr = ((OnLinePayStr) response.getData()).getResponseString();//支付的回调字符串
                        if (StringUtils.isNotEmpty(callStr)) {
                            showPayIngDialog();
                            // The callback registration runs 500 ms after the paying dialog is
                            // shown, on the main thread's Handler.
                            new Handler().postDelayed(() -> callBackOnLinePay(), 500);
                        }
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                }
            });
        }
    }


    private ResultComfirmDialog payingDialog;
    private boolean successPayed = false;


    /**
     * successPayed is set by the sucessPayed hook, so the success dialog appears the next time the
     * activity resumes after a successful payment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (successPayed) {
            //订单完成
            //开通vip回调
            try {
                String money = priceBean.getRealAmount();
                String level = String.valueOf(OpenVIPActivity.openVipMessage.getSelectGrade() + 1);
                String num = String.valueOf(vipPersonListOrgin.size());
                HashMap<String, String> param = new HashMap<>();
                param.put("money", money);
                param.put("level", level);
                param.put("num", num);
            } catch (Exception exception) {
            }
            if (payingDialog != null) {
                payingDialog.dismiss();
            }
            // Names are joined with a trailing space, which the substring drops; for people "A"
            // and "B" the text starts "A B".
            String name = "";
            for (User user : vipPersonListOrgin) {
                name += user.getRealname() + " ";
            }
            ResultComfirmDialog resultComfirmDialog = ResultComfirmDialog.newInstance("温馨提示", name.substring(0, name.length() - 1) + " 已经成功开通（或续费）VIP", "知道了"
                    , "");
            // Closing the success dialog finishes the activity whatever the dialog reports.
            resultComfirmDialog.setCallBackValue((boolean isa) -> finish());
            resultComfirmDialog.show(getSupportFragmentManager(), "ResultComfirmDialog");
        }

    }

    /**
     * Its button, "我已完成付款", only finishes the activity; the result still reaches the payment
     * hooks.
     */
    private void showPayIngDialog() {
        payingDialog = ResultComfirmDialog.newInstance("温馨提示", "付款进行中...", "我已完成付款", "");
        payingDialog.setCallBackValue((boolean isa) -> finish());
        payingDialog.show(getSupportFragmentManager(), "ResultComfirmDialog");

    }


    @Override
    protected void sucessPayed() {
        successPayed = true;
    }


    /**
     * Tells the server about the order before the client payment starts: pay method, the member
     * order type ISCA_17, the order number, each person's one-based VIP type and GUID, and the
     * member summary from getHuiYuanOrderInfo. Only a successful response goes on to toPay with
     * the stored payNeedBean.
     */
    protected void callBackOnLinePay() {
        CaOnlinePayCallBackRequestBean onlinePayCallBackRequest = new CaOnlinePayCallBackRequestBean();
        onlinePayCallBackRequest.setPaymethod(payMode);
        onlinePayCallBackRequest.setIsca(ISCA_17);
        onlinePayCallBackRequest.setOrderGuid(orderNo);
        List<SendEnrolmentMessageBean.TraEnrolPersonBean> traors = new ArrayList<>();
        for (User user : vipPersonListOrgin) {
            SendEnrolmentMessageBean.TraEnrolPersonBean traor = new SendEnrolmentMessageBean.TraEnrolPersonBean();
            traor.setVipType(OpenVIPActivity.openVipMessage.getSelectGrade() + 1 + "");
            traor.setUserguid(user.getUserGuid());
            traors.add(traor);
        }
        onlinePayCallBackRequest.setTraEnrolPersonBeans(traors);
        CaOnlinePayCallBackRequestBean.HuiyuanVipXx huiyuanOrderInfo = getHuiYuanOrderInfo();
        onlinePayCallBackRequest.setHuiyuanVipXx(huiyuanOrderInfo);
        paymentModel.onlineCallBack(this, onlinePayCallBackRequest, new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {

                BaseResponse baseResponse = (BaseResponse) o;
                boolean success = ResponeUtils.isSuccess(baseResponse, false);
                if (success) {
                    toPay(payNeedBean);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    //会员信息
    private CaOnlinePayCallBackRequestBean.HuiyuanVipXx getHuiYuanOrderInfo() {
        CaOnlinePayCallBackRequestBean.HuiyuanVipXx vipXx = new CaOnlinePayCallBackRequestBean.HuiyuanVipXx();
        vipXx.setOperator(UserUtil.getUserId());
        if (OpenVIPActivity.openVipMessage != null) {
            vipXx.setInfoType(OpenVIPActivity.openVipMessage.getCurType() + "");
            vipXx.setPrice(OpenVIPActivity.openVipMessage.getOrderPrice().get(OpenVIPActivity.openVipMessage.getSelectGrade()).getNewprice());
            vipXx.setVipType(OpenVIPActivity.openVipMessage.getSelectGrade() + 1 + "");
        }
        if (priceBean != null) {
            vipXx.setZk(priceBean.getZk());
            vipXx.setReallPrice(priceBean.getRealAmount());
            vipXx.setTotalPrice(priceBean.getAmount());
        }
        if (vipPersonListOrgin != null && !vipPersonListOrgin.isEmpty()) {
            vipXx.setInfoCount(vipPersonListOrgin.size() + "");
        }
        vipXx.setUserInfo(getUserIdStr());
        vipXx.setUserNameInfo(getUserNameStr());
        return vipXx;
    }

    /**
     * Comma-joined real names in list order; people "A" and "B" give "A,B", and an empty list
     * gives "".
     */
    private String getUserNameStr() {
        String names = "";
        if (vipPersonListOrgin != null && !vipPersonListOrgin.isEmpty()) {
            for (int i = 0; i < vipPersonListOrgin.size(); i++) {
                if (i == 0) {
                    names = names + vipPersonListOrgin.get(i).getRealname();
                } else {
                    names = names + "," + vipPersonListOrgin.get(i).getRealname();
                }
            }
        }
        return names;
    }

    /**
     * Same joining as getUserNameStr but with user GUIDs, so both strings list people in the same
     * order.
     */
    private String getUserIdStr() {
        String ids = "";
        if (vipPersonListOrgin != null && !vipPersonListOrgin.isEmpty()) {
            for (int i = 0; i < vipPersonListOrgin.size(); i++) {
                if (i == 0) {
                    ids = ids + vipPersonListOrgin.get(i).getUserGuid();
                } else {
                    ids = ids + "," + vipPersonListOrgin.get(i).getUserGuid();
                }
            }
        }
        return ids;
    }


    private static final String ISCA_17 = "17";//17为会员

    //订单信息字符串
    private String getSendOrderStr() {

        SendEnrolmentMessageBean sendOrderMessageBean = new SendEnrolmentMessageBean();
        sendOrderMessageBean.setAmount(countStr);
        sendOrderMessageBean.setInvoice(isHasInvoice);
        sendOrderMessageBean.setIsca(ISCA_17 + "");
        if (isHasInvoice) {
            sendOrderMessageBean.setInvoiceName(mInvoiceBean.getInvoiceName());
            sendOrderMessageBean.setInvoiceBankName(mInvoiceBean.getXSFYHZH());
            sendOrderMessageBean.setInvoiceBankNo(mInvoiceBean.getXSFYHMC());
            sendOrderMessageBean.setInvoiceEmail(mInvoiceBean.getEmail());
            sendOrderMessageBean.setInvoiceoftype(mInvoiceBean.getInvoiceoftype());
            sendOrderMessageBean.setInvoiceMobile(mInvoiceBean.getGMFDH());
            sendOrderMessageBean.setInvoiceType(mInvoiceBean.getInvoiceType());
            sendOrderMessageBean.setTaxpayerNo(mInvoiceBean.getTaxpayerNo());
            sendOrderMessageBean.setZengzhishuiurl(mInvoiceBean.getUploadValue());
            sendOrderMessageBean.setInvoiceAddress(mInvoiceBean.getXSFDZ());
            sendOrderMessageBean.setLxdh(mInvoiceBean.getLxdh());//联系人  电话
            sendOrderMessageBean.setFpAdress(mInvoiceBean.getFpAddress());
            sendOrderMessageBean.setFpdh(mInvoiceBean.getFpdh());
            sendOrderMessageBean.setFpry(mInvoiceBean.getFpry());
            sendOrderMessageBean.setIslingqu(mInvoiceBean.getIslingqu());
        }

        return new Gson().toJson(sendOrderMessageBean);
    }


    /**
     * On failure the paying dialog is closed and the activity stays open. Submitting again creates
     * a new order, because isAgreePdf is already true.
     */
    @Override
    protected void failPayed() {
        if (payingDialog != null) {
            payingDialog.dismiss();
        }
    }

    @Override
    protected void payCancle() {

        if (payingDialog != null) {
            payingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the invoice and agreement state stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 11004:
                //文件地址选确定
                boolean isAgree = data.getBooleanExtra("data", false);
                if (isAgree) {
                    isAgreePdf = true;
                    checkIsAgerrPdf();
                } else {
                    paymentModel.deletePDF(this, pdfUrl, bindToLifecycle(), new ObserverResponseListener() {

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        }
                    });
                }
                break;
            case 11001:
                // A null invoice leaves any earlier invoice flag unchanged.
                mInvoiceBean = (InvoiceBean) data.getSerializableExtra("data_InvoiceAdd");
                if (mInvoiceBean != null) {
                    isHasInvoice = true;
                    invoiceName.setText(mInvoiceBean.getInvoiceName());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Fills the add-person picker. In upgrade mode, users with status "1" and a level below the
     * one-based target grade are offered; with target index 2 (level 3), a level "1" user appears
     * as "(一星会员）". In open mode, users with status "2" are offered as non-members, and in renewal
     * mode no one is offered.
     */
    private void initPersonToListRv() {
        // Without candidate users the add button is hidden and pvOptions stays null.
        if (OpenVIPActivity.openVipMessage.getHuiyuanUsers() == null) {
            tvAddVipPerson.setVisibility(View.GONE);
            return;
        }
        List<String> personsNames = new ArrayList<>();
        List<User> huiyuanUsers = OpenVIPActivity.openVipMessage.getHuiyuanUsers();
        List<User> huiyuanUsersAdd = new ArrayList<>();
        if (OpenVIPActivity.openVipMessage.getCurType() == 3) {
            for (int i = 0; i < huiyuanUsers.size(); i++) {
                String currentVipLevel = huiyuanUsers.get(i).getViplevel();
                String vipStatus = huiyuanUsers.get(i).getVipStatus();
                if (currentVipLevel != null) {
                    if (StringUtils.toInt(currentVipLevel) < OpenVIPActivity.openVipMessage.getSelectGrade() + 1 && "1".equals(vipStatus)) {
                        //当前等级小于目标等级表示可以升级
                        String vipLevel = "";
                        // Levels other than "1" to "3" get an empty numeral in the label.
                        if ("1".equals(currentVipLevel)) {
                            //一星会员
                            vipLevel = "一";
                        } else if ("2".equals(currentVipLevel)) {
                            //二星会员
                            vipLevel = "二";
                        } else if ("3".equals(currentVipLevel)) {
                            //3星会员
                            vipLevel = "三";
                        }
                        personsNames.add(huiyuanUsers.get(i).getRealname() + "(" + vipLevel + "星会员）");
                        huiyuanUsersAdd.add(huiyuanUsers.get(i));
                    }
                }
            }
        } else if (OpenVIPActivity.openVipMessage.getCurType() == 1) {
            for (int i = 0; i < huiyuanUsers.size(); i++) {
                String currentVipLevel = huiyuanUsers.get(i).getViplevel();
                String vipstatus = huiyuanUsers.get(i).getVipStatus();
                if ("2".equals(vipstatus)) {
                    personsNames.add(huiyuanUsers.get(i).getRealname() + "(非会员）");
                    huiyuanUsersAdd.add(huiyuanUsers.get(i));
                }
            }
        }


        // personsNames and huiyuanUsersAdd are filled in step, so options1 indexes the same user
        // in both. A user whose GUID already appears in the list, compared ignoring case, is
        // rejected instead of added twice.
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            User user = huiyuanUsersAdd.get(options1);
            for (int i = 0; i < vipPersonListOrgin.size(); i++) {
                if (user.getUserGuid().equalsIgnoreCase(vipPersonListOrgin.get(i).getUserGuid())) {
                    BToast.info(this).text("不能重复添加同一个人").show();
                    return;
                }
            }
            vipPersonListOrgin.add(user);
            changeRvUi();
        }).setContentTextSize(25).build();

        pvOptions.setPicker(personsNames);
    }


    /**
     * Shows each person's real name and registers the delete icon, whose clicks go to the listener
     * set in initPersonList.
     */
    private class VipPesonAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

        public VipPesonAdapter(List<User> data) {
            super(R.layout.item_vip_person, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, User item) {
            helper.setText(R.id.person_name, item.getRealname());
            helper.addOnClickListener(R.id.del_person);
        }
    }

    /**
     * No presenter or view is used; network calls go through PaymentModel instead.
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
        return R.layout.activity_open_vip_payment;
    }
}
