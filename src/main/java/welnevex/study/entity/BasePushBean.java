/*
 * Payload of a push message: type decides the notification, title and content are shown.
 */
package welnevex.study.entity;

public class BasePushBean<T> {
    private String type;
    private String title;
    private String content;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
