/*
 * Pairs the fragment, acting as its own JobContract.View, with a JobPresenter and inflates the job
 * layout; init() sets nothing up.
 */
package welnevex.study.fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.base.BaseFragment;
import welnevex.study.contract.JobContract;
import welnevex.study.presenter.JobPresenter;

public class JobFragment extends BaseFragment<JobContract.View, JobContract.Presenter> implements JobContract.View  {

    @Override
    public JobContract.Presenter createPresenter() {
        return new JobPresenter(mContext);
    }

    @Override
    public JobContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_job;
    }

    @Override
    public void init() {


    }

    /**
     * Streams composed with this transformer end when the fragment pauses.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }
}
