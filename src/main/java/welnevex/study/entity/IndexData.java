/*
 * Home page payload: announcements, banner entries and featured videos.
 */
package welnevex.study.entity;

import java.util.List;

/**
 * Has no setters or constructor, so the three lists stay null unless filled by reflection-based
 * deserialisation; the announcement and video lists share the Information type, while the banner
 * list uses ReShousList.
 */
public class IndexData {
    private List<Information> webdbInformationTztgList;
    private List<ReShousList> reShousList;
    private List<Information> webdbInformationVideoList;

    public List<Information> getWebdbInformationTztgList() {
        return webdbInformationTztgList;
    }

    public List<ReShousList> getReShousList() {
        return reShousList;
    }

    public List<Information> getWebdbInformationVideoList() {
        return webdbInformationVideoList;
    }
}
