/*
 * One province, city or district of the area list in assets/area.json, with its children; read by
 * AddressSelectorNew.
 */
package welnevex.study.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：省市区数据（assets/area.json），下一级在next中
 */
public class AreaBean {

    private String id;
    private String text;
    private List<AreaBean> next;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<AreaBean> getNext() {
        if (next == null) {
            next = new ArrayList<>();
        }
        return next;
    }
}
