/*
 * Shows the details of one or more enrolment orders whose ids arrive as one comma-separated intent
 * extra. From this screen the user can choose an invoice, go through a protocol screen, place a
 * combined order and move on to payment, or upload a payment voucher image. init() reads the
 * extras, builds the views and listeners once and asks the presenter for B2B entries; onResume
 * then reloads through onRefresh and initData. showData stores detailBeanList, and the computed
 * properties orderNos, orderGuids, allPrice, isJYZS and needFace are derived from it and read by
 * click handlers and result callbacks. The voucher flow runs uploadPic, presenter.upload,
 * showPhotoUrl, presenter.updateFile, updateFileSuccess and initData in that order.
 */
package welnevex.study.activity.course.v

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import java.io.File
import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat

import welnevex.study.R
import welnevex.study.activity.InvoiceAddActivity
import welnevex.study.activity.PhotoViewActivity
import welnevex.study.activity.PurchasePayActivity
import welnevex.study.activity.base.IBaseControl
import welnevex.study.activity.course.contract.OrderDetailBdyContract
import welnevex.study.activity.course.module.OrderDetailBean
import welnevex.study.activity.course.module.OrderDetailParentBean
import welnevex.study.activity.course.presenter.OrderDetailBdyPresenter
import welnevex.study.activity.course.utils.BdyUtil
import welnevex.study.base.Constant
import welnevex.study.base.ZqdBaseActivity
import welnevex.study.entity.BaseBean
import welnevex.study.entity.HandData
import welnevex.study.entity.InvoiceBean
import welnevex.study.entity.PayNeedBean
import welnevex.study.entity.TraEnrolPersonBean
import welnevex.study.entity.XueLiBean
import welnevex.study.model.SelectBean
import welnevex.study.utils.EasyUtils
import welnevex.study.utils.GlideEngine
import welnevex.study.utils.IntentUtil
import welnevex.study.utils.MyToastUtil
import welnevex.study.utils.UIUtil
import welnevex.study.widget.MySwipeRefreshLayout
import welnevex.study.widget.SelectDialog
import welnevex.study.widget.YesOrNoDialog
import welnevex.study.widget.statelayout.StatefulLayout

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Also acts as its own refresh listener, so swipe-to-refresh, the error and empty retry actions
 * and onResume all reload through onRefresh.
 */
class OrderDetailBdy: ZqdBaseActivity<OrderDetailBdyContract.View, OrderDetailBdyPresenter>(),
    OrderDetailBdyContract.View, IBaseControl, SwipeRefreshLayout.OnRefreshListener {
    override fun getLayoutId(): Int {
        return R.layout.order_detail_bdy
    }
    /**
     * Comma-separated order ids from the intent; getListParam splits them into the request list.
     */
    var ids : String? =""
    /**
     * The value "5" keeps the submit button hidden in fillData; combinedOrderSuccessJYZS sets it
     * so that a reload after ordering does not offer submit again.
     */
    var orderLogStatus:String? = ""
    /**
     * Set from the protocol screen's result. Once it is true, submit orders directly instead of
     * reopening the protocol screen.
     */
    var isAgree: Boolean = false
    /**
     * Invoice chosen on the invoice screen, and null until one is returned. The ordinary branch of
     * doCombinedOrder reads its fields when the "yes invoice" radio button is checked.
     */
    private var mInvoiceBean: InvoiceBean? = null
    /**
     * Payment address text. A non-empty value shows the ll_pay block with a copy button.
     */
    var remark: String? =""
    lateinit var myAdapter: MyAdapter
    lateinit var myClipboard: ClipboardManager
    /**
     * Filled only by showData. The getters that index it inside try fall back to a default before
     * the first load, while orderNos and orderGuids iterate it directly.
     */
    lateinit var detailBeanList: List<OrderDetailBean>
    /**
     * Request code for ProtocolBdy, matched in onActivityResult.
     */
    val SIGN_CODE = 1
    override fun initParam() {
        // If there is no extras bundle, the first !! throws and the catch leaves every field at
        // its empty default, so initPayAddress never runs.
        try {
            ids = intent.extras!!.getString("ids")
            orderLogStatus = intent.extras!!.getString("orderLogStatus")
            remark = intent.extras!!.getString("remark")
            // Also called from combinedOrderSuccessJYZS after remark is replaced by the address
            // the server returns.
            initPayAddress()
            ids = intent.extras!!.getString("ids")!!
           
        }catch (e:Exception){
          
        }
    }

    /**
     * An empty remark hides the payment address block. Otherwise the block shows the text, and the
     * copy listener reads the remark field at click time, so it always copies the latest address.
     */
    fun initPayAddress(){
        if (EasyUtils.isEmpty(remark)){
            findViewById<LinearLayoutCompat>(R.id.ll_pay).visibility = View.GONE
        }else{
            findViewById<LinearLayoutCompat>(R.id.ll_pay).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_pay_address).text = remark
            findViewById<TextView>(R.id.tv_copy_pay_address).setOnClickListener {
                val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val myClip = ClipData.newPlainText("remark", remark)
                manager.setPrimaryClip(myClip)
                MyToastUtil.getInstance().info("已复制")
            }
        }
    }

    /**
     * The adapter starts with an empty list and showData replaces it. The clipboard is kept for
     * the copy action in the JYZS success dialog.
     */
    override fun initView() {
        findViewById<AppCompatTextView>(R.id.dlgTitle).text = "订单详情"

        myAdapter= MyAdapter(arrayListOf())
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@OrderDetailBdy)
            adapter = myAdapter
        }
        myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    }

    /**
     * Opens the invoice screen with the current bean, which is null on the first pick.
     * onActivityResult reads the returned InvoiceBean from the data_InvoiceAdd extra when the
     * request code is 11001.
     */
    private fun selectFp() {
        InvoiceAddActivity.launcherForResult(this, mInvoiceBean)
    }

    /**
     * 打开相册或者相机选择图片
     */
    private fun startCamera() {
        // Single-image gallery pick with compression and free-style cropping. Request code 188
        // matches the branch in onActivityResult that uploads the chosen file.
        PictureSelector.create(this@OrderDetailBdy)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .isEnableCrop(true)
            .freeStyleCropEnabled(true)
            .theme(R.style.picture_default_style)
            .maxSelectNum(1)
            .minSelectNum(1)
            .selectionMode(1)
            .isPreviewVideo(false)
            .forResult(188)
    }

    /**
     * The listeners are attached once, but they read the computed properties when clicked, so they
     * always use the most recently loaded orders.
     */
    override fun initEvent() {
        findViewById<TextView>(R.id.tv_upload).setOnClickListener {
            startCamera()
        }
        findViewById<TextView>(R.id.tv_see).setOnClickListener {
            // Before the first load, or with an empty list, the index or lateinit access throws
            // and the tap is silently ignored.
            try {
                val data = HandData()
                data.data1 = detailBeanList[0].orderDetailBean.orderUrl
                IntentUtil.get().goActivity(this, PhotoViewActivity::class.java, data)
            }catch (_:Exception){}
        }
        findViewById<LinearLayoutCompat>(R.id.ll_add_fp).setOnClickListener {
            //选择发票信息
            selectFp()
        }
        findViewById<AppCompatTextView>(R.id.et_add_fp).setOnClickListener {
            //选择发票信息
            selectFp()
        }
        findViewById<MySwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.bt_submit).setOnClickListener {
            // JYZS orders skip the protocol and invoice checks and order immediately. Other orders
            // go through ProtocolBdy until isAgree becomes true.
            if (isJYZS){
                //直接合并下单
                doCombinedOrder(orderNos,allPrice)
            }else{
                if (isAgree){
                    doCombinedOrder(orderNos,allPrice)
                }else{
                    //需要同意协议
                    if (findViewById<RadioButton>(R.id.rb_yes_fp_d).isChecked && mInvoiceBean == null) {
                        MyToastUtil.getInstance().info("请选择发票信息")
                        return@setOnClickListener
                    }
                    val bundle = Bundle()
                    // The protocol screen receives the combined order numbers, for example
                    // "O1,O2,B2", and whether face verification applies.
                    bundle.putString("ids", orderNos)
                    bundle.putBoolean("needFace", needFace)
                    val intent = Intent(this,ProtocolBdy::class.java)
                    intent.putExtras(bundle)
                    // On RESULT_OK with a true data extra, onActivityResult stores isAgree and
                    // places the order right away.
                    startActivityForResult(intent,SIGN_CODE)
                }
            }

        }
        findViewById<TextView>(R.id.bt_cancel).setOnClickListener {

        }
        // fillData shows this button only for a single order whose first enrolled person has
        // auditstatus "4". Any missing index or failed cast falls into the catch and shows the
        // 数据异常 toast instead of opening the edit screen.
        findViewById<TextView>(R.id.bt_alter).setOnClickListener {
            //驳回，修改信息
            try {
                val bundle =Bundle()
                bundle.putSerializable("data",detailBeanList[0].enrolPersonList[0].classAttachmentBeanList as Serializable)
                // When the audit remark is empty, the reason passed on defaults to "暂无".
                bundle.putString("reason", if (EasyUtils.isEmpty(detailBeanList[0].enrolPersonList[0].auditmark)) "暂无" else detailBeanList[0].enrolPersonList[0].auditmark)
                bundle.putString("orderguid",detailBeanList[0].traCourseDetailBean.orderguid)
                IntentUtil.get().startActivity(this,OrderDetailBdyAlter::class.java,bundle)
            }catch (_:Exception){
                MyToastUtil.getInstance().info("数据异常")
            }

        }
    }
    /**
     * True only when the first order's categoryCode is "A10". Unlike isJYZS it does not need more
     * than one order. It is false before the first load.
     */
    val needFace:Boolean get() {
        return try {
            if ("A10" == detailBeanList[0].traCourseDetailBean.categoryCode) true else false
        }catch (_:Exception){
            false
        }

    }
    /**
     * The refresh spinner is cleared when the request is sent, not when the result arrives, so a
     * pull ends immediately.
     */
    override fun initData() {
        findViewById<MySwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        presenter.getTraEnrolSGDetail(getListParam())
    }

    /**
     * Splits ids on commas, for example "a,b" becomes ["a", "b"] and "" becomes [""]. A null ids
     * gives an empty list.
     */
    private fun getListParam(): List<String> {
        return ids?.let {

            val list : MutableList<String> = mutableListOf()
            for (element in it.split(",")) {
                list.add(element)
            }
            list
        } ?: mutableListOf()
    }

    override fun createPresenter(): OrderDetailBdyPresenter {
        return OrderDetailBdyPresenter()
    }

    override fun createView(): OrderDetailBdyContract.View {
        return this
    }

    /**
     * No order data is requested here; onResume runs after init and triggers the first load
     * through onRefresh. The B2B entries are requested only this once.
     */
    override fun init() {
        initParam()
        initView()
        initEvent()
        getB2bInfo()
    }

    private fun getB2bInfo() {
        // showB2BInfo renders the returned entries into the B2B panel.
        presenter.getB2BInfo("sysb2b")
    }

    /**
     * A resultCode of -1 is RESULT_OK and 0 is RESULT_CANCELED. Any cancellation, whether from the
     * protocol, invoice or gallery screen, shows the same 操作取消 toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode){
            -1->{
                if (requestCode == SIGN_CODE){
                    // A missing data extra counts as not agreeing.
                    isAgree = data?.getBooleanExtra("data",false)!!
                    //拿去签订协议付费
                    if (isAgree){
                        //only 付费，不需要做其他
                        doCombinedOrder(orderNos,allPrice)
                    }
                }else if (requestCode == 11001){
                    // The invoice field then shows a summary such as "企业-电子普票" built by getFpwz.
                    mInvoiceBean =  data!!.getSerializableExtra("data_InvoiceAdd") as InvoiceBean
                    findViewById<AppCompatTextView>(R.id.et_add_fp).text = getFpwz()
                }else if (requestCode == 188) {// 图片选择结果回调
                    // Only the first selected item is used. The compressed path is preferred
                    // because the picker was opened with compression enabled.
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // 只取第一张
                    if (selectList.iterator().hasNext()){
                        val localMedia = selectList.iterator().next()
                        // 图片地址可以在 localMedia 中拿到
                        val picPath =if (localMedia.isCompressed) {
                            //压缩后的地址
                            localMedia.compressPath
                        } else {
                            //原图地址
                            localMedia.realPath
                        }
                        // The upload then continues through showPhotoUrl and updateFile, and ends
                        // with a reload.
                        uploadPic(File(picPath))
                    }

                }
            }
            0 ->{
                MyToastUtil.getInstance().info("操作取消")
            }
        }
    }

    /**
     * Sends the image as a multipart part named "file" under its own file name, together with a
     * fixed description body.
     */
    fun uploadPic(file: File){
        val body: RequestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, body)
        val requestBody: RequestBody = "This is a description".toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        presenter.upload(requestBody,part)

    }

    /**
     * Joins the header type and the invoice type with a dash. For example, invoiceType 1 and
     * invoiceoftype 3 give "企业-纸质专票", and unknown codes leave an empty half, such as "企业-". A null
     * bean gives "".
     */
    private fun getFpwz(): String {
        var fpwz = ""
        mInvoiceBean?.let {
            val invoiceType = it.invoiceType
            val type = it.invoiceoftype
            if (invoiceType == 1) fpwz = "企业"
            else if (invoiceType == 2) fpwz = "个人"
            var fptype = ""
            if (type == 1) fptype = "电子普票" else if (type == 2) fptype = "纸质普票" else if (type == 3) fptype =
                "纸质专票" else if (type == 4) fptype = "电子专票"
            fpwz = "$fpwz-$fptype"
            return fpwz
        } ?: return ""
    }

    /**
     * Runs on every load. It replaces the list, rebinds the rows, reapplies the button rules in
     * fillData and re-attaches the invoice radio listener, which replaces the previous one.
     */
    override fun showData(data: List<OrderDetailBean>) {
        data.let {
            detailBeanList = data
            myAdapter.setNewData(detailBeanList)
            fillData()
            // JYZS orders do not get the radio listener, so ll_add_fp keeps whatever visibility it
            // already has.
            if (!isJYZS){
                //非集约招生订单可选择是否开发票
                findViewById<RadioGroup>(R.id.rb_radio_fp_o).setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.rb_yes_fp_d -> {
                            //展示发票信息
                            findViewById<LinearLayoutCompat>(R.id.ll_add_fp).visibility = View.VISIBLE
                        }
                        R.id.rb_no_fp_d -> {
                            //隐藏发票信息
                            findViewById<LinearLayoutCompat>(R.id.ll_add_fp).visibility = View.GONE
                        }
                    }
                }
            }
            //第一个订单有支付凭证时可查看
            try {
                // The voucher can be viewed only when the first order has an orderUrl. Before any
                // load, or with an empty list, the catch hides the button.
                if (detailBeanList[0].orderDetailBean.orderUrl.isNullOrEmpty()){
                    findViewById<TextView>(R.id.tv_see).visibility = View.GONE
                }else{
                    findViewById<TextView>(R.id.tv_see).visibility = View.VISIBLE
                }
            }catch (_:Exception){
                findViewById<TextView>(R.id.tv_see).visibility = View.GONE
            }

        }

    }

    /**
     * Fills the order-level invoice block and the B2B panel. An empty invoice hides the whole
     * block.
     */
    override fun showAllData(data: OrderDetailParentBean) {
        data.let {
//            首先是有没有
            val invoice = it.invoice
            if (EasyUtils.isEmpty(invoice)) {
                findViewById<LinearLayoutCompat>(R.id.ll_fp_info).visibility = View.GONE
            } else {
                findViewById<LinearLayoutCompat>(R.id.ll_fp_info).visibility = View.VISIBLE
                // The PDF link is offered only for an issued invoice with invoiceoftype 1; other
                // types hide it.
                if (invoice.fpzt == "1") {
                    findViewById<TextView>(R.id.tv_fp_status).setText("已开具")
                    if (invoice.invoiceoftype == 1) {
                        findViewById<TextView>(R.id.tv_see_invoice).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_see_invoice).setOnClickListener {
                            shareUrl(invoice.pdfUrl,"发票链接")
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_see_invoice).visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(R.id.tv_fp_status).setText("未开具")
                }
                findViewById<TextView>(R.id.tv_fp_mt).text = invoice.invoiceName
                if (invoice.invoiceoftype == 1) {
                    findViewById<TextView>(R.id.tv_fp_type).setText("电子普票")
                } else if (invoice.invoiceoftype == 2) {
                    findViewById<TextView>(R.id.tv_fp_type).setText("纸质普票")
                } else if (invoice.invoiceoftype == 3) {
                    findViewById<TextView>(R.id.tv_fp_type).setText("纸质专票")
                } else if (invoice.invoiceoftype == 4) {
                    findViewById<TextView>(R.id.tv_fp_type).setText("电子专票")
                }
            }
            //支付方式
            try {
                // Any missing list entry or field drops into the catch and leaves the B2B panel as
                // it was.
                if (data.traEnrolDetailBeans[0].orderPayBean.onlinePayMethod == 5){
                    //是B2b
                    findViewById<LinearLayoutCompat>(R.id.ll_b2b_info).visibility = View.VISIBLE
                }else{
                    //不是的话直接GONE
                    findViewById<LinearLayoutCompat>(R.id.ll_b2b_info).visibility = View.GONE
                }
            }catch (_:Exception){}
        }

    }

    /**
     * Passes the returned big order number to the payment screen together with the current order
     * numbers, guids and total.
     */
    override fun combinedOrderSuccess(bigOrderNo: String) {
        toPayPage(orderNos,allPrice,bigOrderNo)
    }

    /**
     * Marks the orders with status "5", shows the returned address in the pay block and hides
     * submit, so the order cannot be placed twice on this screen.
     */
    override fun combinedOrderSuccessJYZS(data: BaseBean<String>) {
        orderLogStatus = "5"
        remark = data.data
        initPayAddress()
        YesOrNoDialog(
            this,
            true,
            "温馨提示",
            data.message,
            "取消",
            "复制并分享",
            object : YesOrNoDialog.OnAction {
                override fun onCancleClicked(dialog: YesOrNoDialog) {
                    dialog.dismiss()
                }
                // Copies the returned address to the clipboard before sharing it.
                override fun onConfirmClicked(dialog: YesOrNoDialog) {
                    var myClip =
                        ClipData.newPlainText("url", data.data)
                    myClipboard.setPrimaryClip(myClip)
                    MyToastUtil.getInstance().success("已复制")
                    shareUrl(data.data,"合同签订支付地址")
                    dialog.dismiss()
                }
            }).show()
        findViewById<TextView>(R.id.bt_submit).visibility = View.GONE
    }

    /**
     * Each entry is inflated and appended to ll_b2b_info_inner, which is filled only once because
     * getB2bInfo runs only from init. Copying joins the entries as "label：value" lines, so two
     * entries give "A：x\nB：y\n".
     */
    override fun showB2BInfo(list: List<XueLiBean>) {
        if (list.isNotEmpty()){
            if (findViewById<LinearLayoutCompat>(R.id.ll_b2b_info) != null){
                for (item in list){
                    findViewById<LinearLayout>(R.id.ll_b2b_info_inner).addView(getItemView(item))
                }
                findViewById<TextView>(R.id.copy).setOnClickListener {
                    var bank =""
                    for (item in list){
                        bank += item.itemValue +"："+item.itemText +"\n" //用换行分隔
                    }
                    //复制
                    val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val myClip = ClipData.newPlainText("公对公支付信息", bank)
                    manager.setPrimaryClip(myClip)
                    MyToastUtil.getInstance().info("已复制")
                }
            }
        }
    }

    /**
     * Reloads so that the new voucher shows up in tv_see and in the button rules.
     */
    override fun updateFileSuccess() {
        initData()
    }

    /**
     * A null URL stops the chain. Otherwise the URL is attached to every loaded order through the
     * comma-joined orderGuids.
     */
    override fun showPhotoUrl(photoUrl: String?) {
        photoUrl?.let {
            presenter.updateFile(orderGuids,photoUrl)
        }
    }

    /**
     * Inflates the row with attachToRoot set to false, so the parent's layout params apply but the
     * caller's addView does the attaching.
     */
    private fun getItemView(item: XueLiBean): View {
        val layoutInflater = layoutInflater.inflate(R.layout.b2b_item,findViewById<LinearLayout>(R.id.ll_b2b_info_inner),false)
        val textView = layoutInflater.findViewById<TextView>(R.id.tv_label)
        val textView2 = layoutInflater.findViewById<TextView>(R.id.tv_content)
        textView.text = item.itemValue+"："
        textView2.text = item.itemText
        return layoutInflater
    }

    /**
     * Only the first order's fields decide the buttons. Submit and the invoice choice appear when
     * that order has orderStatus 1, the enrolment passed audit status "3" or isNowPay is "1", and
     * no JYZS address has been created yet.
     */
    private fun fillData() {
        findViewById<TextView>(R.id.tv_price).text = allPrice
        //待支付，且审核状态为3或可直接支付，且未生成支付地址
        if ((detailBeanList[0].orderDetailBean.orderStatus==1
                    && (detailBeanList[0].enrolPersonList[0].auditstatus=="3"|| detailBeanList[0].traCourseDetailBean.isNowPay == "1"))
            && orderLogStatus != "5"){
            findViewById<TextView>(R.id.bt_submit).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_fp_top).visibility = View.VISIBLE
            // With several orders the cancel button keeps its layout visibility; with a single
            // order it is hidden.
            if (detailBeanList.size ==  1){
                findViewById<TextView>(R.id.bt_cancel).visibility = View.GONE
            }
        }else{
            findViewById<TextView>(R.id.bt_cancel).visibility = View.GONE
            findViewById<TextView>(R.id.bt_submit).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_fp_top).visibility = View.GONE
        }
        // Runs after the block above and overrides it: an existing voucher, or online pay method
        // 5, always hides submit and the invoice choice.
        if (!EasyUtils.isEmpty(detailBeanList[0].orderDetailBean.orderUrl) || detailBeanList[0].orderPayBean.onlinePayMethod == 5){
              //已有支付凭证或为B2B支付时不再提交
              findViewById<TextView>(R.id.bt_submit).visibility = View.GONE
              findViewById<LinearLayout>(R.id.ll_fp_top).visibility = View.GONE
        }
        if (detailBeanList.size ==  1){
            if (detailBeanList[0].enrolPersonList[0].auditstatus =="4"){
                //审核未通过状态下，单个订单直接驳回展示修改处理
                findViewById<TextView>(R.id.bt_alter).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(R.id.bt_alter).visibility = View.GONE
            }
        }else{
            //合并订单状态下都不行
            findViewById<TextView>(R.id.bt_alter).visibility = View.GONE
        }
        // Upload is offered whenever the first order has orderStatus 1, independent of the audit
        // checks above.
        if (detailBeanList[0].orderDetailBean.orderStatus == 1)
            findViewById<TextView>(R.id.tv_upload).visibility =View.VISIBLE
        else findViewById<TextView>(R.id.tv_upload).visibility =View.GONE

    }



    /**
     * The retry action on the error state reloads through onRefresh.
     */
    override fun showErrorData() {
        findViewById<StatefulLayout>(R.id.state_layout).showError {
            onRefresh()
        }
    }

    override fun showEmptyData() {
        findViewById<StatefulLayout>(R.id.state_layout).showEmpty {
            onRefresh()
        }
    }

    override fun onRefresh() {
        initData()
    }

    /**
     * Reloads each time the screen returns to the foreground, for example after the payment,
     * protocol or edit screens, so status changes appear.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }
    /**
     * @param  orderId 合并订单号以，分割；支付方法
     * */
    fun doCombinedOrder(orderId: String,totalCost :String){
        val payNeedBean = PayNeedBean()
        payNeedBean.out_trade_no = orderId
        payNeedBean.cost = totalCost
        payNeedBean.body = "报名考试"
        payNeedBean.isSG = "1"
        if (isJYZS){
            //map提交需要格式化
            val map: HashMap<String, Any?> = HashMap()
            if (findViewById<RadioButton>(R.id.rb_yes_fp_d).isChecked) {
                val list: MutableList<SelectBean> = ArrayList()
                list.add(SelectBean(1, "电子普票"))
                list.add(SelectBean(3, "纸质专票"))
                SelectDialog(this, "请选择发票类型", list) {
                    // The selected id is sent as a string, for example "3".
                    map["invoiceoftype"] = it.id.toString()
                    payNeedBean.invoiceBean = map
                    presenter.combinedOrderJYZS(payNeedBean)
                }.show()
            }else{
                // When no invoice is wanted, the key is still sent, with a null value.
                map["invoiceoftype"] = null
                payNeedBean.invoiceBean = map
                presenter.combinedOrderJYZS(payNeedBean)
            }
        }else{
            //普通
            if (findViewById<RadioButton>(R.id.rb_yes_fp_d).isChecked) {
                //map提交需要格式化
                val map: HashMap<String, Any?> = HashMap()
                // Relies on the submit check, which rejects a checked invoice with no selected
                // bean before the protocol screen opens.
                val mInvoiceBean = mInvoiceBean!!
                map["isInvoice"] = 1
                map["InvoiceName"] = mInvoiceBean.invoiceName // 申请纳税单位名称
                map["InvoiceBankName"] = mInvoiceBean.xsfyhzh // 申请纳税单位开户行
                map["InvoiceBankNo"] = mInvoiceBean.xsfyhmc // 申请纳税单位账户
                map["InvoiceEmail"] = mInvoiceBean.email // 接收邮箱
                map["invoiceoftype"] = mInvoiceBean.invoiceoftype // 发票类型
                map["InvoiceMobile"] = mInvoiceBean.gmfdh // 申请纳税单位固定电话
                map["InvoiceType"] = mInvoiceBean.invoiceType // 发票抬头
                map["TaxpayerNo"] = mInvoiceBean.taxpayerNo // 申请纳税单位纳税人识别号
                map["zengzhishuiurl"] = mInvoiceBean.uploadValue // 增值税
                map["InvoiceAddress"] = mInvoiceBean.xsfdz // 申请纳税单位地址
                map["lxdh"] = mInvoiceBean.lxdh //申请纳税单位联系电话
                //纸质
                map["fpAddress"] = mInvoiceBean.fpAddress // 收件地址
                map["fpdh"] = mInvoiceBean.fpdh // 收件人电话
                map["fpry"] = mInvoiceBean.fpry // 收件人
                map["islingqu"] = mInvoiceBean.islingqu
                payNeedBean.invoiceBean = map
            }else{
                payNeedBean.invoiceBean = null
            }
            presenter.combinedOrder(payNeedBean)
        }

    }
    /**
     * True only for an "A10" category with more than one order. A single "A10" order takes the
     * ordinary protocol path, and before the first load the value is false.
     */
    val isJYZS:Boolean get() {
        return try {
            "A10" == detailBeanList[0].traCourseDetailBean.categoryCode && detailBeanList.size>1
        }catch (_:Exception){
            false
        }
    }
    /**
     * Carries the combined order number, the list of order numbers, the total and the guids to the
     * payment screen.
     */
    private fun toPayPage(orderId :String,totalCost: String,bigOrderNoL:String){
        val payNeedBean = PayNeedBean()
        payNeedBean.out_trade_no = orderId
        payNeedBean.cost = totalCost
        payNeedBean.body = "报名考试"
        payNeedBean.isSG = "1"
        payNeedBean.orderNo = bigOrderNoL
        payNeedBean.guids = orderGuids
        PurchasePayActivity.launcher(this,payNeedBean)
    }

    /**
     * Lists every order number, each followed by its book order number if it has one. For example,
     * orders (O1, no book) and (O2, B2) build ",O1,O2,B2", and dropping the first comma gives
     * "O1,O2,B2". An empty list gives "".
     */
    val orderNos:String get() {
        var result ="";
        for (bean in  detailBeanList){
            result = if (EasyUtils.isEmpty(bean.orderDetailBean.bookOrderNo)) result + ","+ bean.orderDetailBean.orderNo else result + ","+ bean.orderDetailBean.orderNo +","+ bean.orderDetailBean.bookOrderNo
        }
        result = result.replaceFirst(",", "")
        return result
    }

    /**
     * Comma-joined guids in list order, for example "g1,g2".
     */
    val orderGuids:String get() {
        var result =""
        for (bean in  detailBeanList){
            result += ","+ bean.orderDetailBean.orderGuid
        }
        result = result.replaceFirst(",","")
        return result
    }

    /**
     * Sums amount plus bookPrice over all orders and rounds down to at most two decimals. For
     * example, 100.5 + 20.999 = 121.499 gives "¥121.49", and 120.0 gives "¥120". A first title
     * containing 预报名 gives "价格待定", and a parse failure gives "".
     */
    val allPrice:String get() {
        var totalPrice = ""
        var onTrustBooks1 = 0.0
        try {
            if (detailBeanList[0].traCourseDetailBean.title.contains("预报名")){
                totalPrice = "价格待定"
            }else{
                for (item in detailBeanList){
                    onTrustBooks1 +=item.orderDetailBean.amount.toDouble() +item.traCourseDetailBean.bookPrice.toDouble()
                }
                val df = DecimalFormat("0.##")
                df.roundingMode = RoundingMode.FLOOR
                totalPrice = "¥" + df.format(onTrustBooks1)
            }
        }catch (_:Exception){}

        return totalPrice
    }
   /**
    * Always returns an empty string.
    */
   val itemPrice:String get() {
        val totalPrice = ""
        return totalPrice
    }
    /**
     * An inner class, so rows can use the activity as context, for clipboard access and for
     * sharing.
     */
    inner class MyAdapter(data: MutableList<OrderDetailBean>) :
        BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.item_order_detail_bdy, data) {

        /**
         * "1" maps to 32课时 and "2" to 64课时; anything else, including null, maps to 未知.
         */
        fun getBmHourText(hour: String?): String {
            return if (hour == "1") "32课时"
            else if (hour == "2") "64课时" else "未知"
        }

        /**
         * In these calls setGone(id, true) shows a view and false removes it, as the ll_time call
         * shows. Hidden links get a null listener so that a recycled holder does not keep an
         * earlier row's handler.
         */
        override fun convert(helper: BaseViewHolder?, item: OrderDetailBean?) {
            helper?.let {
                item?.let {
                    if (item.traCourseDetailBean.isNeedAudit == "1") {
                        helper.setGone(R.id.ll_check_status, true)
                    } else {
                        helper.setGone(R.id.ll_check_status, false)
                    }
                    helper.setText(R.id.tv_time, getBmHourText(item.enrolPersonList[0].registrationHours))
                    helper.setGone(R.id.ll_time, !EasyUtils.isEmpty(item.enrolPersonList[0].registrationHours))

                    if (EasyUtils.isEmpty(item.orderPayBean.invoice)) {
                        helper.setGone(R.id.course_invoice, false)
                        helper.getView<TextView>(R.id.tv_course_invoice).setOnClickListener(null)
                    } else {
                        helper.setGone(R.id.course_invoice, true)
                        helper.getView<TextView>(R.id.tv_course_invoice).setOnClickListener {
                            val invoice = item.orderPayBean.invoice
                            InvoiceAddActivity.launcher(this@OrderDetailBdy, "ID", invoice)
                        }
                    }
                    //植入科目
                    if (item.traCourseDetailBean.serviceType == "4") {
                        //工种等级
                        helper.setText(R.id.tv_label_bk,"工种等级：")
                        helper.setGone(R.id.ll_single,false)
                        // type1 and type2 are joined with no separator.
                        helper.setText(R.id.tv_type,item.enrolPersonList[0].type1+ item.enrolPersonList[0].type2)
                    } else if (("A10" == item.traCourseDetailBean.categoryCode)){
                        helper.setText(R.id.tv_label_bk,"报考意向：")
                        helper.setGone(R.id.ll_single,true)
                        helper.setText(R.id.tv_type,item.enrolPersonList[0].typejxjy)
                    }else{
                        helper.setText(R.id.tv_label_bk,"报考岗位：")
                        helper.setGone(R.id.ll_single,true)
                        helper.setText(R.id.tv_type,item.enrolPersonList[0].type)
                    }
                    //植入书发票
                    if (EasyUtils.isEmpty(item.orderPayBean.bookInvoiceUrl)) {
                        helper.setGone(R.id.book_invoice, false)
                        helper.getView<TextView>(R.id.tv_book_invoice).setOnClickListener(null)
                    } else {
                        helper.getView<TextView>(R.id.tv_book_invoice).setOnClickListener {
                            this@OrderDetailBdy.share(item.orderPayBean.bookInvoiceUrl)
                        }
                        helper.setGone(R.id.book_invoice, true)
                    }


                    helper.setText(R.id.tv_status, BdyUtil.getStatusText(item.orderDetailBean.orderStatus.toString()))
                    helper.setText(R.id.tv_check_status, BdyUtil.getCheckStatusText(item.enrolPersonList[0].auditstatus))
                    helper.setText(R.id.tv_refuse_reason,item.enrolPersonList[0].auditmark)
                    // The text comes from the first enrolled person, but whether it is shown
                    // depends on the order's own auditstatus.
                    helper.setGone(R.id.tv_refuse_reason,item.orderDetailBean.auditstatus =="4")
                    helper.setText(R.id.tv_create_time, item.orderDetailBean.createTimeText)
                    //植入金额
                    if (item.traCourseDetailBean.title.contains("预报名")){
                        helper.setText(R.id.tv_course_money,"价格待定")
                        helper.setText(R.id.totalMoneyTextView,"价格待定")
                        helper.setText(R.id.tv_book_money,"价格待定")
                    }else{
                        helper.setText(R.id.tv_course_money, "¥" +item.traCourseDetailBean.price)
                        // The row total is plain Double text, so 100 + 20 shows "¥120.0", unlike
                        // the floored allPrice.
                        helper.setText(R.id.totalMoneyTextView, "¥" +(item.orderDetailBean.amount.toDouble() +item.traCourseDetailBean.bookPrice.toDouble()))
                        helper.setText(R.id.tv_book_money, "¥" +item.traCourseDetailBean.bookPrice)
                    }

                    helper.setGone(R.id.ll_book, item.enrolPersonList[0].haveBook == "1")
                    // Rows are numbered from 1 by adapter position.
                    helper.setText(R.id.order_index, "订单信息" + (helper.adapterPosition + 1))
                    helper.setText(R.id.tv_item_allorder_title, item.traCourseDetailBean.title)
                    helper.setText(R.id.tv_value, item.orderDetailBean.orderNo)
                    // Adds a trailing 起 for the same serviceType "4" or "A10" cases that set the
                    // label above.
                    if (item.traCourseDetailBean.serviceType == "4"|| "A10" == item.traCourseDetailBean.categoryCode) {
                        helper.setText(R.id.tv_item_allorder_item_price,"¥" +item.traCourseDetailBean.price+"起")
                    } else {
                        helper.setText(R.id.tv_item_allorder_item_price,"¥" +item.traCourseDetailBean.price)
                    }
                    UIUtil.setImageFromUrl(this@OrderDetailBdy, helper.getView(R.id.iv_item_allorder_pic), item.traCourseDetailBean.photo, R.drawable.icon_quic_head)
                    helper.getView<TextView>(R.id.tv_copy).setOnClickListener {
                        //复制
                        val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        val myClip = ClipData.newPlainText("orderCoede", item.orderDetailBean.orderNo)
                        manager.setPrimaryClip(myClip)
                        MyToastUtil.getInstance().info("已复制")
                    }
                    // Each bind creates a new nested adapter for that order's enrolled people.
                    val adapter = TraEnrolPersonListAdapter(item.enrolPersonList)
                    helper.getView<RecyclerView>(R.id.traEnrolPersonRecyclerView)
                        .apply {
                            layoutManager = LinearLayoutManager(this@OrderDetailBdy)
                            setAdapter(adapter)
                        }
                }
            }
        }

        /**
         * Counts the comma-separated entries in the first person's type as i. haveBook "0" gives i
         * × price; otherwise it gives i × (bookPrice + price). For example, "a,b", price 50 and
         * bookPrice 10 give "120.0". Any null or parse failure gives "".
         */
        fun getItemPrice(item: OrderDetailBean?): String {
            try {
                val split = item?.enrolPersonList?.get(0)?.type?.split(",")
                val i = split?.size
                if (item?.enrolPersonList!![0].haveBook == "0") {
                    //不含书的价格
                    return (i!! * item.traCourseDetailBean.price!!.toDouble()).toString()
                } else {
                    //含书的价格
                    return (item?.traCourseDetailBean?.bookPrice!!.toDouble() * i!! + item?.traCourseDetailBean?.price!!.toDouble() * i).toString()
                }
            }catch (e:Exception){
                return ""
            }
        }

    }

    /**
     * Lists one order's enrolled people. It is a nested class rather than an inner one, so it
     * takes its context from the row views.
     */
    class TraEnrolPersonListAdapter(data: List<TraEnrolPersonBean>?) : BaseQuickAdapter<TraEnrolPersonBean, BaseViewHolder>(R.layout.item_traenrol_person, data) {
        override fun convert(helper: BaseViewHolder, item: TraEnrolPersonBean) {
            helper.setText(R.id.personName, item?.userName)
            helper.setText(R.id.personMobile, item?.phone)
            helper.setText(R.id.personCompany,item?.cgrDanWeiName)
            helper.setText(R.id.personDuty,item?.job)
            helper.getView<ImageView>(R.id.personImage).visibility = View.GONE
            val personName = helper.getView<TextView>(R.id.personName)
            // sex 0 clears the icon; any other value indexes Constant.PERSON_SEX_ICONS. setBounds is
            // required because setCompoundDrawables draws using the drawable's existing bounds.
            if (item!!.sex != 0) {
                val drawable =personName.context.resources.getDrawable(Constant.PERSON_SEX_ICONS[item.sex])
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                personName.setCompoundDrawables(null, null, drawable, null)
            } else {
                personName.setCompoundDrawables(null, null, null, null)
            }
            helper.getView<View>(R.id.contentBody).setOnClickListener {
            }
        }

    }

}
