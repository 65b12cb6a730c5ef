/*
 * Code item holding a description, an int itemText, a string value and a code id. compareTo orders
 * items by itemText, so a sorted list runs from smallest to largest.
 */
package welnevex.study.entity.vip;

public class CodeMain implements Comparable<CodeMain> {
    private String description;
    private int itemText;
    private String itemValue;
    private String codeID;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getItemText() {
        return itemText;
    }

    public void setItemText(int itemText) {
        this.itemText = itemText;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public String getCodeID() {
        return codeID;
    }

    @Override
    public int compareTo(CodeMain o) {
        // The sign of the difference decides the order: itemText 3 against 5 gives -2, so 3 sorts
        // first. Equal values give 0, and a stable sort such as Collections.sort keeps such items
        // in their input order.
        return this.itemText - o.getItemText();
    }
}
