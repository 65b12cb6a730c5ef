/*
 * Base of the contract-style MVP activities: returns itself as the view and shows or hides a
 * spinner loading dialog for the presenter's requests.
 */
package welnevex.study.base;

import android.app.ProgressDialog;

/**
 * 描述：封装MVP的Activity，与ZqdBaseFragment对应
 */

public abstract class ZqdBaseActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> implements IZqdBaseView {

    private ProgressDialog progressDialog;

    /*子类实现了契约中的View时可直接使用*/
    @SuppressWarnings("unchecked")
    @Override
    public V createView() {
        return (V) this;
    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showErrorData() {

    }

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        progressDialog = null;
        super.onDestroy();
    }
}
