/*
 * One section of a multi-type list: the view type and its payload.
 */
package welnevex.study.entity.train;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TypeBean implements MultiItemEntity {
    private int type;
    private Object object;

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
