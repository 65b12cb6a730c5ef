package welnevex.study.model;

import welnevex.study.contract.MainContract;

public class MainModel<T> extends MainContract.Model {

}
