/*
 * Keeps the given Context and builds its own MineModel for the mine contract, with no request
 * methods of its own.
 */
package welnevex.study.presenter;

import android.content.Context;

import welnevex.study.contract.MineContract;
import welnevex.study.model.MineModel;

public class MinePresenter extends MineContract.Presenter {
    private Context context;
    private MineModel model;

    public MinePresenter(Context context)
    {
        this.context = context;
        model = new MineModel();
    }
}
