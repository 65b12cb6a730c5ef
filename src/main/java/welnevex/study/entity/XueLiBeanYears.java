/*
 * Turns a stored years code into a display label. getItemText maps "1" through "5" to the matching
 * year label, and any other value, null included, to the over-five label. getItemTextOriginal
 * returns the raw code from the parent.
 */
package welnevex.study.entity;

import java.io.Serializable;

public class XueLiBeanYears extends XueLiBean implements Serializable{

    @Override
    public String getItemText() {
        if ("1".equals(super.getItemText())) {
            return "一年";
        } else if ("2".equals(super.getItemText())) {
            return "二年";
        } else if ("3".equals(super.getItemText())) {
            return "三年";
        } else if ("4".equals(super.getItemText())) {
            return "四年";
        } else if ("5".equals(super.getItemText())) {
            return "五年";
        } else {
            return "五年以上";
        }
    }

    public String getItemTextOriginal() {
        return super.getItemText();
    }

}
