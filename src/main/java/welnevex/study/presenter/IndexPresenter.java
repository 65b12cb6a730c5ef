/*
 * Keeps the given Context and builds its own IndexModel for the index contract, with no request
 * methods of its own.
 */
package welnevex.study.presenter;

import android.content.Context;

import welnevex.study.contract.IndexContract;
import welnevex.study.model.IndexModel;

public class IndexPresenter extends IndexContract.Presenter{
    private Context context;
    private IndexModel model;

    public IndexPresenter(Context context)
    {
        this.context = context;
        model = new IndexModel();
    }
}
