/*
 * Links each @BindView field of RealExamHistoryDetailActivity to its view and clears them again.
 * The constructor looks up every id under a source view and writes the typed view straight into
 * the activity's fields. unbind nulls the same eight fields and can run only once per binding
 * object.
 */
package welnevex.study.activity.quiz;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.statelayout.StatefulLayout;

public class RealExamHistoryDetailActivity_ViewBinding implements Unbinder {
    private RealExamHistoryDetailActivity target;

    public RealExamHistoryDetailActivity_ViewBinding(RealExamHistoryDetailActivity target) {
        // With only the activity given, lookups start from its window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RealExamHistoryDetailActivity_ViewBinding(RealExamHistoryDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another class; fields assigned before it stay set.
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlgTitle, "field 'dlgTitle'", AppCompatTextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.wvPdf = Utils.findRequiredViewAsType(source, R.id.wv_pdf, "field 'wvPdf'", WebView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StatefulLayout.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    }

    @Override
    public void unbind() {
        RealExamHistoryDetailActivity target = this.target;
        // target doubles as the cleared flag, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields all read null.
        target.tvDownload = null;
        target.btnBack = null;
        target.dlgTitle = null;
        target.mainToolbar = null;
        target.llAll = null;
        target.wvPdf = null;
        target.stateLayout = null;
        target.tv_share = null;
    }
}
