package welnevex.study.activity.base

/**
 * <pre>
 * desc   : 基类Activity的方法接口
 * </pre>
 */
interface IBaseControl {

    /**
     * 初始化传递的参数数据
     */
    fun initParam()
    /**
     * 初始化布局
     */
    fun initView()
    /**
     * 初始化数据
     */
    fun initData()
    /**
     * 初始化所有界面事件
     */
    fun initEvent()
}
