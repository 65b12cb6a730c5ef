/*
 * Search keywords: the member's own history and the hot words.
 */
package welnevex.study.entity;

import java.util.List;

public class SearchData {
    private List<ReShousList> grList;
    private List<ReShousList> reSList;

    public List<ReShousList> getGrList() {
        return grList;
    }

    public List<ReShousList> getReSList() {
        return reSList;
    }
}
