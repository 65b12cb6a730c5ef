/*
 * Request body of getMsgList: the read/unread filter.
 */
package welnevex.study.entity.train;

public class ParamMsgBean {
    private String isread;

    public void setIsread(String isread) {
        this.isread = isread;
    }
}
