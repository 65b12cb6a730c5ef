/*
 * Shows a PDF bundled in the app's assets under a title. launcher passes the title and asset path
 * as extras; init reads them back under the same keys, sets the title, and loads the asset into
 * the PDFView.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;

public class LocalPdfActivity extends BaseActivity {

    @BindView(R.id.mainPage)
    PDFView mainPage;

    public static void launcher(Activity context, String title, String address) {
        Intent intent = new Intent(context, LocalPdfActivity.class);
        intent.putExtra("title1", title);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_asset_pdf;
    }

    @Override
    public void init() {
        String title1 = getIntent().getStringExtra("title1");
        String address = getIntent().getStringExtra("address");
        initTitle(title1);
        mainPage.fromAsset(address).load();
    }

    /**
     * This screen needs no presenter or view.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
