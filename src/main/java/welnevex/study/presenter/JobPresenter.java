/*
 * Keeps the given Context and builds its own JobModel for the job contract, with no request
 * methods of its own.
 */
package welnevex.study.presenter;

import android.content.Context;

import welnevex.study.contract.JobContract;
import welnevex.study.model.JobModel;

public class JobPresenter extends JobContract.Presenter{
    private Context context;
    private JobModel model;

    public JobPresenter(Context context)
    {
        this.context = context;
        model = new JobModel();
    }
}
