/*
 * Shows a paged, pull-to-refresh list of orders for the "type" argument, and lets the user tick
 * payable orders and open them together in OrderDetailBdy. onRefresh resets paging and calls
 * initData, which asks the presenter for one page. The presenter answers through showData,
 * showErrorData or showEmptyData. showData moves currentPage forward and either replaces or
 * appends the adapter data depending on isRefresh, then refreshPrice recomputes the bottom bar.
 * Each item's checkbox writes isCheck on its item and calls refreshPrice, and the submit button
 * sends the checked orderguids onward.
 */
package welnevex.study.activity.course.f

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import kotlinx.android.synthetic.main.f_bdy_order_list.*

import welnevex.study.R
import welnevex.study.activity.course.contract.FBdyOrderListContract
import welnevex.study.activity.course.module.OrderListData
import welnevex.study.activity.course.presenter.FBdyOrderListPresenter
import welnevex.study.activity.course.utils.BdyUtil
import welnevex.study.activity.course.v.OrderDetailBdy
import welnevex.study.base.ZqdBaseFragment
import welnevex.study.entity.BasePagerBean
import welnevex.study.utils.EasyUtils
import welnevex.study.utils.IntentUtil
import welnevex.study.utils.MyToastUtil
import welnevex.study.utils.UIUtil

class FBdyOrderList : ZqdBaseFragment<FBdyOrderListContract.View, FBdyOrderListPresenter>(),
    FBdyOrderListContract.View, SwipeRefreshLayout.OnRefreshListener {

    override fun createPresenter(): FBdyOrderListPresenter {
        return FBdyOrderListPresenter()
    }

    override fun createView() = this

    /**
     * The three setup steps run in order before "type" is read from arguments. The `!!` throws
     * unless the fragment was built with a "type" argument, which newInstance guarantees.
     */
    override fun init() {
        initParam()
        initView()
        initEvent()
        type = arguments!!.getString("type")!!
    }

    /**
     * Nothing is requested until lazy loading fires, and then loading starts from page one through
     * onRefresh.
     */
    override fun LazyloadData() {
        super.LazyloadData()
        onRefresh()
    }

    private fun initEvent() {
        // Submitting needs at least one checked order; otherwise a toast is shown and no screen
        // opens.
        bt_submit.setOnClickListener {
            if (myAdapter.hasCheck()) {
                val bundle = Bundle()
                bundle.putString("ids", myAdapter.getIds());
                IntentUtil.get().startActivity(activity, OrderDetailBdy::class.java, bundle)
            } else {
                MyToastUtil.getInstance().info("请勾选要支付的订单")
            }
        }
    }

    private fun initData() {
        // Once the view is gone the synthetic reference is null, so a late call returns without
        // touching the presenter.
        if (swipeRefreshLayout == null) {
            return
        }
        swipeRefreshLayout.isRefreshing = false
        // Page size and page number go to the presenter as strings; the two empty strings fill its
        // middle parameters.
        presenter.traEnrolSGList(type, "", "", pageSize.toString(), currentPage.toString())
    }

    private fun initView() {
        swipeRefreshLayout.setOnRefreshListener(this)
        rv_list.layoutManager = LinearLayoutManager(activity)
        myAdapter = MyAdapter(ArrayList())
        rv_list.adapter = myAdapter
        // Load-more keeps requesting while currentPage <= allPageNum. With allPageNum 3,
        // currentPage is 4 after three non-empty pages, so loadMoreEnd stops further requests.
        myAdapter.setOnLoadMoreListener({
            if (currentPage <= allPageNum) {
                initData()
            } else {
                myAdapter.loadMoreEnd()
            }
        }, rv_list)
    }

    private fun initParam() {

    }

    override fun getLayoutId() = R.layout.f_bdy_order_list

    companion object {
        /**
         * Creating the fragment here puts "type" into its arguments, which init requires.
         */
        fun newInstance(type: String): FBdyOrderList {
            val list = FBdyOrderList()
            val bundle = Bundle()
            bundle.putString("type", type)
            list.arguments = bundle
            return list
        }
    }

    override fun showData(data: BasePagerBean<List<OrderListData>>) {
        swipeRefreshLayout.isRefreshing = false
        // The page count from each response is what bounds load-more.
        allPageNum = data.allPageNum
        state_layout.showContent()
        swipeRefreshLayout.isRefreshing = false
        var list = data.data
        // An empty refresh shows the empty state; an empty load-more page keeps the shown list and
        // ends loading. Both return before currentPage or isRefresh change.
        if (list.isEmpty()) {
            if (isRefresh) showEmptyData() else myAdapter.loadMoreEnd()
            return
        }

        // currentPage advances only after a non-empty page, so the next load-more asks for the
        // following page.
        currentPage++
        if (isRefresh) {
            //当前是刷新操作
            myAdapter.setNewData(list)
        } else {
            // Load-more pages are appended, and the adapter is told that loading finished.
            myAdapter.addData(list)
            myAdapter.loadMoreComplete()
        }
        // Clearing the flag makes later pages append instead of replacing the list.
        isRefresh = false
        refreshPrice()
    }

    override fun showErrorData() {
        state_layout.showError { onRefresh() }

    }

    override fun showEmptyData() {
        state_layout.showEmpty { onRefresh() }
    }

    /**
     * The bottom bar is shown only when some item has orderStatus "1" and either auditstatus "3"
     * or isNowPay "1", which is the same core test the item checkbox uses.
     */
    fun refreshPrice() {
        if (myAdapter == null) {
            rl_bottom.visibility = View.GONE
            return
        }
        var data = myAdapter.data
        if (data.isEmpty()) {
            rl_bottom.visibility = View.GONE
            return
        }
        if (data.any {
                it.orderStatus == "1" && (it.auditstatus == "3" || it.isNowPay == "1")
            }) {
            rl_bottom.visibility = View.VISIBLE
        } else {
            rl_bottom.visibility = View.GONE
            return
        }
        // The total sums amount plus bookPrice over checked items. It throws if either value is
        // null or not numeric.
        var list = data.filter { it.isCheck }
        if (list.isEmpty()) {
            tv_price.text = "0"
        } else {
            var data1 = BigDecimal.ZERO
            for (i in list) {
                data1 += BigDecimal.valueOf(i.amount!!.toDouble()) + BigDecimal.valueOf(i.bookPrice!!.toDouble())
            }
            // The "0.##" pattern with FLOOR keeps at most two decimals, always rounding down, and
            // drops trailing zeros. For example, 120.956 becomes "120.95" and 120.0 becomes "120".
            var format = DecimalFormat("0.##")
            format.roundingMode = RoundingMode.FLOOR
            tv_price.text = format.format(data1)
        }
    }

    lateinit var myAdapter: MyAdapter
    /**
     * Besides pull-to-refresh, this is the retry action for the error and empty states.
     */
    override fun onRefresh() {
        currentPage = 1
        isRefresh = true
        initData()
    }

    var type = ""

    /**
     * As an inner class, the adapter can call refreshPrice and use the fragment's activity.
     */
    inner class MyAdapter(data: ArrayList<OrderListData>) :
        BaseQuickAdapter<OrderListData, BaseViewHolder>(
            R.layout.item_order_list_bdy,
            data
        ) {
        override fun convert(helper: BaseViewHolder?, item: OrderListData?) {
            helper?.run {
                // serviceType "4" is tested first, so it wins over categoryCode "A10" when both
                // match.
                if (item?.serviceType == "4") {
                    helper.setText(R.id.tv_label_bk, "工种等级：")
                    helper.setGone(R.id.ll_single, true)
                } else if ("A10" == item?.categoryCode) {
                    helper.setText(R.id.tv_label_bk, "报考意向：")
                    helper.setGone(R.id.ll_single, true)
                } else {
                    helper.setText(R.id.tv_label_bk, "报考岗位：")
                    helper.setGone(R.id.ll_single, false)
                }
                helper.setText(R.id.tv_title, "${item?.title}-${item?.username}")
                helper.setText(R.id.tv_type, item?.type)
                helper.setText(R.id.tv_create_time, item?.createTime)

                // Titles containing the pre-registration marker show price-pending text. All other
                // items must have numeric amount and bookPrice, or the conversion throws.
                val isPre = item?.title?.contains("预报名") == true


                if (isPre) {
                    helper.setText(R.id.tv_pay, "总计：价格待定")
                    helper.setText(R.id.tv_book_money, "价格待定")
                    helper.setText(R.id.tv_course_money, "价格待定")
                } else {
                    val otherPay = item!!.amount!!.toDouble()
                    val bookPay = item!!.bookPrice!!.toDouble()
                    // This total is a raw Double in a string, so 100 + 20 shows as "¥120.0",
                    // unlike the formatted bottom total.
                    helper.setText(R.id.tv_pay, "总计：¥${otherPay + bookPay}")

                    helper.setText(R.id.tv_book_money, "¥${item?.bookPrice}")
                    helper.setText(R.id.tv_course_money, "¥${item?.price}")
                }
                helper.setText(R.id.tv_status, BdyUtil.getStatusText(item?.orderStatus))
                helper.setText(R.id.tv_check_status, BdyUtil.getCheckStatusText(item?.auditstatus))
                helper.setText(R.id.tv_refuse_reason, item?.auditmark)
                // In this adapter library, setGone(id, true) shows a view and false hides it, so
                // the refusal reason appears only when auditstatus is "4".
                helper.setGone(R.id.tv_refuse_reason, item?.auditstatus == "4")
                helper.setGone(R.id.ll_book, item?.haveBook == "1")

                // The checkbox uses the bottom-bar test and also requires orderLogStatus and
                // payMethod to differ from "5". When hidden it stays INVISIBLE rather than GONE.
                helper.setVisible(
                    R.id.cb_select,
                    item?.orderStatus == "1" && (item.auditstatus == "3" || item.isNowPay == "1") &&
                            item.orderLogStatus != "5" && item.payMethod != "5"
                )
                helper.setText(R.id.tv_time, getBmHourText(item?.registrationHours))
                helper.setGone(R.id.ll_time, !EasyUtils.isEmpty(item?.registrationHours))
            }
            // The ll_bkgw row is hidden for orders that have a parent order number.
            if (!EasyUtils.isEmpty(item?.orderParentNo)) {
                helper?.setGone(R.id.ll_bkgw, false)
            } else {
                helper?.setGone(R.id.ll_bkgw, true)
            }
            if (item?.isNeedAudit == "1") {
                helper?.setGone(R.id.ll_check_status, true)
            } else {
                helper?.setGone(R.id.ll_check_status, false)
            }
            // A parent order opens the detail screen with its subOrderNos, and any other order
            // with its own orderguid.
            helper?.getView<RelativeLayout>(R.id.ll_all)?.setOnClickListener {
                val bundle = Bundle()
                if (!EasyUtils.isEmpty(item?.orderParentNo)) {
                    bundle.putString("ids", item?.subOrderNos)
                } else {
                    bundle.putString("ids", item?.orderguid)
                }
                bundle.putString("orderLogStatus", item?.orderLogStatus)
                bundle.putString("remark",item?.remark)
                IntentUtil.get().startActivity(this@FBdyOrderList.activity, OrderDetailBdy::class.java, bundle)
            }
            UIUtil.setImageFromUrl(
                this@FBdyOrderList.activity,
                helper?.getView<ImageView>(R.id.iv_course),
                item?.photo,
                R.drawable.icon_quic_head
            )

            var view = helper?.getView<CheckBox>(R.id.cb_select)
            // Recycled holders keep their old CheckBox. Replacing the listener before setting
            // isChecked means any fired change writes only to the current item, then refreshPrice
            // reruns.
            view?.setOnCheckedChangeListener { buttonView, isChecked ->
                item?.isCheck = isChecked
                refreshPrice()
            }
            view?.isChecked = item!!.isCheck

        }

        /**
         * Multiplies price, plus bookPrice unless haveBook is "0", by the number of
         * comma-separated entries in type. For example, type "a,b" with price 50 and bookPrice 10
         * gives "120.0". Any null or non-numeric value yields "".
         */
        fun getAllPrice(item: OrderListData?): String {
            try {
                var split = item?.type?.split(",")
                var count = 0

                if (item?.haveBook == "0") {
                    count = split!!.size
                    return (item!!.price!!.toDouble() * count).toString()
                }
                count = split!!.size
                return (item?.bookPrice!!.toDouble() * count + item!!.price!!.toDouble() * count).toString()
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Only "1" and "2" have hour texts; every other value, null included, gets the fallback
         * text.
         */
        fun getBmHourText(hour: String?): String {
            var text = ""
            text = when (hour) {
                "1" -> "32课时"
                "2" -> "64课时"
                else -> "未知"
            }

            return text
        }

        /**
         * Builds ",a,b" and then removes the first comma to return "a,b". It returns "" when
         * nothing is checked.
         */
        fun getIds(): String {
            var msg = ""
            for (i in this.data) {
                if (i.isCheck)
                    msg += ",${i.orderguid}"
            }
            return msg.replaceFirst(",", "")
        }

        /**
         * 是否选择了订单
         */
        fun hasCheck(): Boolean {
            // Returns at the first checked item, so it reports whether any order is checked.
            for (i in this.data) {
                if (i.isCheck)
                    return true
            }
            return false
        }

    }
}
