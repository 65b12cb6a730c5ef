/*
 * Training home payload: new, best and recommended courses.
 */
package welnevex.study.entity.train;

import java.util.List;

/**
 * Three separate course lists of the same TrainItemBean type, read-only here; with no initialiser
 * or setter, a list not filled by deserialisation stays null.
 */
public class TrainBean {
    private List<TrainItemBean> newTraCourseList;
    private List<TrainItemBean> bestTraCourseList;
    private List<TrainItemBean> askTraCourseList;

    public List<TrainItemBean> getNewTraCourseList() {
        return newTraCourseList;
    }

    public List<TrainItemBean> getBestTraCourseList() {
        return bestTraCourseList;
    }

    public List<TrainItemBean> getAskTraCourseList() {
        return askTraCourseList;
    }
}
