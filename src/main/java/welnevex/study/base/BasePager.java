/*
 * Page of a list inside a BaseResponse: the list and the number of pages. getData returns whatever
 * type the caller asks for.
 */
package welnevex.study.base;

/**
 * 描述：分页数据
 */

public class BasePager<T> {

    private int allPageNum;
    private T data;

    public int getAllPageNum() {
        return allPageNum;
    }

    /**
     * The type follows the receiving variable, since callers declare either the list type
     * (BasePager&lt;List&lt;X&gt;&gt;) or the element type (BasePager&lt;X&gt;) for the same list.
     */
    @SuppressWarnings("unchecked")
    public <E> E getData() {
        return (E) data;
    }
}
