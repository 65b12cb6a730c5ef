/*
 * Connects MessageTabActivity's view fields to its layout: each field is looked up by resource id
 * under a root view and checked against its declared type. unbind later sets every field to null
 * so the activity stops holding the views.
 */
package welnevex.study.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class MessageTabActivity_ViewBinding implements Unbinder {
    private MessageTabActivity target;

    public MessageTabActivity_ViewBinding(MessageTabActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MessageTabActivity_ViewBinding(MessageTabActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws at once, naming the field, if the id is missing or the
        // view has another type, so a layout mismatch shows up here and not as a later null.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MessageTabActivity target = this.target;
        // Unbinding works only once: target is cleared first, so a second call finds null and
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.dlgTitle = null;
        target.mainToolbar = null;
        target.llAll = null;
        target.tabLayout = null;
        target.vpPager = null;
    }
}
