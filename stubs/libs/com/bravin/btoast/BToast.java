// Stand-in for BToast: the styled toast builder, shown as a plain android.widget.Toast.
package com.bravin.btoast;

import android.content.Context;
import android.widget.Toast;

public class BToast {

    public static final int DURATION_LONG = Toast.LENGTH_LONG;

    private final Context context;
    private CharSequence text = "";
    private int duration = Toast.LENGTH_SHORT;

    private BToast(Context context) {
        this.context = context;
    }

    public static BToast info(Context context) {
        return new BToast(context);
    }

    /**
     * Each factory here, error as much as info, builds the same plain toast, while the library
     * gives each kind its own style.
     */
    public static BToast error(Context context) {
        return new BToast(context);
    }

    public static BToast success(Context context) {
        return new BToast(context);
    }

    public static BToast warning(Context context) {
        return new BToast(context);
    }

    public static BToast normal(Context context) {
        return new BToast(context);
    }

    public BToast text(String text) {
        this.text = text;
        return this;
    }

    public BToast text(int textRes) {
        this.text = context.getString(textRes);
        return this;
    }

    public BToast duration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        Toast.makeText(context, text, duration).show();
    }
}
