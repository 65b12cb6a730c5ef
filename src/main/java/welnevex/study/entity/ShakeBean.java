/*
 * Plain holder for four strings, count, userguid, roomid and examid, each behind a getter and
 * setter with no checks. count is a String as well, so any numeric use needs parsing by the
 * caller.
 */
package welnevex.study.entity;

public class ShakeBean {

    /**
     * count : 2
     * userguid : string
     * roomid : 123456
     * examid : 20170404090451464332138377967
     */

    private String count;
    private String userguid;
    private String roomid;
    private String examid;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUserguid() {
        return userguid;
    }

    public void setUserguid(String userguid) {
        this.userguid = userguid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }
}
