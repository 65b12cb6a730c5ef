/*
 * Keeps the given Context and builds its own MainModel for the main contract, with no request
 * methods of its own.
 */
package welnevex.study.presenter;

import android.content.Context;

import welnevex.study.contract.MainContract;
import welnevex.study.model.MainModel;

public class MainPresenter extends MainContract.Presenter{

    private Context context;
    private MainModel model;

    public MainPresenter(Context context)
    {
        this.context = context;
        model = new MainModel();
    }
}
