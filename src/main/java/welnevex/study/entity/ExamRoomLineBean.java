/*
 * Request body of commitExamRoomLine: a member's presence state in an exam room.
 */
package welnevex.study.entity;

public class ExamRoomLineBean {
    private String roomid;
    private String userguid;
    private String status;
    private String userID;

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setUserguid(String userguid) {
        this.userguid = userguid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
