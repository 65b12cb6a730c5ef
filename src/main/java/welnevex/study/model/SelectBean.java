/*
 * One row of SelectDialog: an id, its text and whether the hot icon shows.
 */
package welnevex.study.model;

public class SelectBean {
    private int id;
    private String text;
    private boolean showIcon;

    public SelectBean(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
