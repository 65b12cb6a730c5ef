/*
 * One function tile of the home grid: icon resource and title.
 */
package welnevex.study.entity;

public class MainFuction {
    private int resId;
    private String title;

    public MainFuction(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
