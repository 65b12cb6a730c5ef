/*
 * Company ranking: the member's own row and the ranked list.
 */
package welnevex.study.entity.quiz;

import java.util.List;

public class RankDataBean {
    private RankBean examOrderBean;
    private List<RankBean> examOrderBeanList;

    public RankBean getExamOrderBean() {
        return examOrderBean;
    }

    public List<RankBean> getExamOrderBeanList() {
        return examOrderBeanList;
    }
}
