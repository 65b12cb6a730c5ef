/*
 * Reminder that no invoice was chosen, shown by EnrolmentActivity and OpenVipPaymentActivity before
 * an order is placed; confirm or cancel goes back through CallBackValue.
 */
package welnevex.study.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welnevex.study.R;
import welnevex.study.base.BaseDialog;

/**
 * 描述：未开发票时提交订单前的提醒，确定回调true，取消回调false
 */

public class NoInvoiceRemindDialog extends BaseDialog {

    /**
     * Stays null until the host calls setCallBackValue; without it the buttons only close the
     * dialog.
     */
    private CallBackValue callBackValue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_invoice_remind, container, false);
        view.findViewById(R.id.no_invoice_confirm).setOnClickListener(v -> send(true));
        view.findViewById(R.id.no_invoice_cancel).setOnClickListener(v -> send(false));
        return view;
    }

    /**
     * The callback runs before dismiss, so the host reacts while the dialog is still showing. The
     * dialog closes whether or not a callback is set.
     */
    private void send(boolean ret) {
        if (callBackValue != null) {
            callBackValue.SendMessageValue(ret);
        }
        dismiss();
    }

    /**
     * Implemented by the host screen; ret is true for confirm and false for cancel.
     */
    public interface CallBackValue {
        void SendMessageValue(boolean ret);
    }

    public void setCallBackValue(CallBackValue callBackValue) {
        this.callBackValue = callBackValue;
    }
}
