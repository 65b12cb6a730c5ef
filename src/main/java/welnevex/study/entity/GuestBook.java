/*
 * One post of a course message board; also the body of a new post.
 */
package welnevex.study.entity;

/**
 * Serves as both a displayed post and the body of a new post: name, content and createtime have
 * getters for display, while classGuid, idcardnum and DanWeiName have only setters and are filled
 * when a post is built for sending.
 */
public class GuestBook {
    private String classGuid;
    private String name;
    private String content;
    private String createtime;
    private String DanWeiName;
    private String idcardnum;

    public void setClassGuid(String classGuid) {
        this.classGuid = classGuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Writes the capitalised DanWeiName field; no getter reads it back in this class.
     */
    public void setDanWeiName(String danWeiName) {
        this.DanWeiName = danWeiName;
    }

    public void setIdcardnum(String idcardnum) {
        this.idcardnum = idcardnum;
    }
}
