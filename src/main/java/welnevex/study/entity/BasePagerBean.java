/*
 * One page of a list inside a BaseBean; T is the list type.
 */
package welnevex.study.entity;

public class BasePagerBean<T> {
    private T data;
    private int allPageNum;
    private int allItemNum;

    public T getData() {
        return data;
    }

    public int getAllPageNum() {
        return allPageNum;
    }

    public int getAllItemNum() {
        return allItemNum;
    }
}
