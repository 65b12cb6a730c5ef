// Stand-in for the multilevel tree-list Node: one entry of a catalogue tree (id, parent id, name, icon, check state).
package com.multilevel.treelist;

public class Node {

    private final Object id;
    private final Object pId;
    private final String name;
    private int icon = -1;
    private boolean checked;

    public Node(Object id, Object pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public Object getId() {
        return id;
    }

    public Object getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    /** -1 means no icon. */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
