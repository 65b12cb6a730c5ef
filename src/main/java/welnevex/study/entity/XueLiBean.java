/*
 * One item of a code list (education, school, major, work type...): text, value and flags.
 */
package welnevex.study.entity;

import java.io.Serializable;

/**
 * Serializable rather than Parcelable, so items can go into an Intent or Bundle as Serializable
 * extras; itemText and check are settable, while itemValue, dictValue and remark are read-only.
 */
public class XueLiBean implements Serializable {
    private String itemText;
    private String itemValue;
    private String dictValue;
    private String remark;
    /**
     * Selection state is kept on the item itself; it is false until setCheck is called.
     */
    private boolean check;

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
