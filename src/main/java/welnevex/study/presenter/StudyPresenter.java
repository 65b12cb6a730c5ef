/*
 * Holds the Context it is given and a StudyModel it creates itself, and defines no requests of its
 * own.
 */
package welnevex.study.presenter;

import android.content.Context;

import welnevex.study.contract.StudyContract;
import welnevex.study.model.StudyModel;

public class StudyPresenter extends StudyContract.Presenter {
    private Context context;
    private StudyModel model;

    public StudyPresenter(Context context) {
        this.context = context;
        this.model = new StudyModel();
    }

}
