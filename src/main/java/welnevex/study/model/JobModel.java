/*
 * Empty subclass whose behaviour all comes from JobContract.Model.
 */
package welnevex.study.model;

import welnevex.study.contract.JobContract;

public class JobModel extends JobContract.Model {
}
