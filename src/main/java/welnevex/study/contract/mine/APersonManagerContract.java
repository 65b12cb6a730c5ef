/*
 * Declares company person management: the presenter loads persons by company id, renames one by
 * person id, and deletes one by id. The view gets the list, or a success callback for an edit or a
 * delete.
 */
package welnevex.study.contract.mine;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.model.CompanyPerson;

public interface APersonManagerContract {

    interface Presenter extends IBasePresenter{
        void getData(String companyId);

        void modify(String personId, String name);

        void delCompanyPerson(String id);
    }

    interface View extends IZqdBaseView{
        void showData( List<CompanyPerson> companyPersonList);

        void editSuccess();

        void delSuccess();
    }
}
