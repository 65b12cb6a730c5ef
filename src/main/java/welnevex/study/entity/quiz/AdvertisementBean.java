/*
 * One banner picture handed to XBanner.
 */
package welnevex.study.entity.quiz;

public class AdvertisementBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
