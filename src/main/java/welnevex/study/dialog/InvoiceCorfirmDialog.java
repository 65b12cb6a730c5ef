/*
 * Shows a confirmation dialog that lists the fields of an InvoiceBean from the arguments as label
 * and value rows, with an explanatory note below. onCreate turns the bean into MessageBean rows
 * and builds the list adapter before any view exists. onCreateView then attaches that adapter to
 * the RecyclerView and wires the buttons, and onStart sizes the window. The del button reports
 * true through CallBackValue before dismissing, while cancel dismisses without calling back.
 */
package welnevex.study.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.InvoiceAddActivity;
import welnevex.study.adapter.InvoiceComfirmListAdapter;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;

public class InvoiceCorfirmDialog extends DialogFragment {

    private InvoiceComfirmListAdapter invoiceComfirmListAdapter;
    /**
     * Rows in display order, filled once in handleData and shared with the adapter.
     */
    List<MessageBean> mainList;
    InvoiceBean invoiceBean;

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.white_corner2));
        window.setWindowAnimations(R.style.BottomDialog_Animation);


        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 90% of the screen width, truncated to int, so a 1080 px wide display gives 972
        // px; height follows the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleData must run before the adapter is built, because the adapter is given mainList
        // here.
        handleData();
        invoiceComfirmListAdapter = new InvoiceComfirmListAdapter(mainList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comfirm_invoice, container, false);
        view.findViewById(R.id.del).setOnClickListener(v -> {
            if (callBackValue != null)
                callBackValue.SendMessageValue(true);
            InvoiceCorfirmDialog.this.dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            InvoiceCorfirmDialog.this.dismiss();
        });

        UIUtil.setRecyclerView((RecyclerView) view.findViewById(R.id.invoice_message), invoiceComfirmListAdapter);

        /**
         * 说明文字部分变色
         **/
        TextView tv_shuoming = view.findViewById(R.id.tv_shuoming);
        setShuoMing(tv_shuoming);
        return view;
    }


    private void setShuoMing(TextView tv_shuoming) {
        String s1 = "强烈推荐使用电子发票。如选择纸质发票时，邮费自付。";
        String s2 = "电子发票与纸质发票具有相同的法律效力，且便捷、环保、不丢失、无成本。";
        String shuoming = new StringBuilder().append(s1).append(s2).toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(shuoming);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF5985C7"));
        // The colored span starts right after s1 and ends one character before the end of s2, so
        // every character of s2 except its last is colored; s1 keeps the view's own color.
        builder.setSpan(redSpan, s1.length(), s1.length() + s2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_shuoming.setText(builder);
    }

    private void handleData() {
        // Requires an InvoiceBean under "data_InvoiceAdd"; a missing argument or bean fails here
        // because its getters are called unconditionally.
        invoiceBean = (InvoiceBean) getArguments().getSerializable("data_InvoiceAdd");
        mainList = new ArrayList<>();
        // The title row is always added; every other bean field becomes a row only when
        // StringUtils reports it non-empty.
        mainList.add(new MessageBean("发票抬头", invoiceBean.getInvoiceName()));
        if (!StringUtils.isEmpty(invoiceBean.getEmail()))
            mainList.add(new MessageBean("邮箱", invoiceBean.getEmail()));
        if (!StringUtils.isEmpty(invoiceBean.getLxdh()))
            mainList.add(new MessageBean("联系电话", invoiceBean.getLxdh()));
        if (!StringUtils.isEmpty(invoiceBean.getXSFDZ()))
            mainList.add(new MessageBean("单位地址", invoiceBean.getXSFDZ()));
        if (!StringUtils.isEmpty(invoiceBean.getGMFDH()))
            mainList.add(new MessageBean("单位电话", invoiceBean.getGMFDH()));
        if (!StringUtils.isEmpty(invoiceBean.getXSFYHMC()))
            mainList.add(new MessageBean("银行账号", invoiceBean.getXSFYHMC()));
        if (!StringUtils.isEmpty(invoiceBean.getXSFYHZH()))
            mainList.add(new MessageBean("开户行", invoiceBean.getXSFYHZH()));
        if (!StringUtils.isEmpty(invoiceBean.getTaxpayerNo()))
            mainList.add(new MessageBean("税号", invoiceBean.getTaxpayerNo()));

        // The pickup mode is matched against the first two entries of
        // InvoiceAddActivity.mode_value and labelled with the entry at the same index of
        // mode_text; any other value adds no mode row.
        if (invoiceBean.getIslingqu() == InvoiceAddActivity.mode_value.get(0).intValue()) {
            mainList.add(new MessageBean("领取方式", InvoiceAddActivity.mode_text.get(0)));
            // Recipient rows are added only for the first mode and only when the recipient name is
            // non-empty; address and phone are then added even if they are empty.
            if (!StringUtils.isEmpty(invoiceBean.getFpry())) {
                mainList.add(new MessageBean("收 票 人", invoiceBean.getFpry()));
                mainList.add(new MessageBean("收票地址", invoiceBean.getFpAddress()));
                mainList.add(new MessageBean("收票电话", invoiceBean.getFpdh()));
            }
        } else if (invoiceBean.getIslingqu() == InvoiceAddActivity.mode_value.get(1).intValue()) {
            mainList.add(new MessageBean("领取方式", InvoiceAddActivity.mode_text.get(1)));
        }
    }

    public interface CallBackValue {
        void SendMessageValue(boolean del);
    }

    private CallBackValue callBackValue;

    public void setCallBackValue(CallBackValue callBackValue) {
        this.callBackValue = callBackValue;
    }


    /**
     * One label and value pair shown as a row of the confirmation list.
     */
    public static class MessageBean {
        public String title;
        public String message;
        public boolean isNeedCopy;
        public boolean isNeedSkip;

        public MessageBean(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }
}
