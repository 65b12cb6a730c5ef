package welnevex.study.model;

import welnevex.study.contract.StudyContract;

public class StudyModel<T> extends StudyContract.Model {

}
