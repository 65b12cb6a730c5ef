/*
 * Base presenter that holds the attached view and hands out API proxies. getApi and getApiExam
 * return the field when a subclass has set it, otherwise the shared singleton from Api.
 */
package welnevex.study.base;

import welnevex.study.api.Api;
import welnevex.study.api.ApiService;
import welnevex.study.api.ApiServiceExam;

/**
 * 描述：MVP中的P
 */

public abstract class BasePresenter<V extends BaseView> {

    private V mView;//即接口BaseView

    protected ApiService mApi = null;

    protected ApiServiceExam mApiExam = null;

    public V getView() {
        return mView;
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        // After detaching, getView returns null, so any response arriving later sees no view;
        // clearing mApi makes getApi fall back to the singleton.
        mView = null;
        mApi = null;
    }

    protected ApiService getApi() {
        return mApi == null ? Api.getApiService() : mApi;
    }

    protected ApiServiceExam getApiExam() {
        return mApiExam == null ? Api.getApiServiceExam() : mApiExam;
    }


}
