package welnevex.study.model;

import welnevex.study.contract.MineContract;

public class MineModel<T> extends MineContract.Model {

}
