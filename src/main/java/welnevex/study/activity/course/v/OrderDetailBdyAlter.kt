/*
 * An activity that lets the user revise the attachments of a refused order and send them for
 * review again. It reads a serialized list of AttachBean items, the order id and a refusal reason
 * from the intent, and shows each item as an upload row in a RecyclerView. Tapping a row records
 * its position in curPic, checks permissions, and opens a single-image picker. The picked image is
 * uploaded through the presenter, sometimes after being re-encoded to a temp file, and the
 * returned URL is appended to that row's comma-separated userTemplate. Submitting sends the order
 * id with the adapter's current list.
 */
package welnevex.study.activity.course.v

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlinx.android.synthetic.main.order_detail_bdy_alter.*

import welnevex.study.R
import welnevex.study.activity.base.IBaseControl
import welnevex.study.activity.course.contract.OrderDetailBdyAlterContract
import welnevex.study.activity.course.module.AttachBean
import welnevex.study.activity.course.presenter.OrderDetailBdyAlterPresenter
import welnevex.study.base.ZqdBaseActivity
import welnevex.study.model.InvoiceModel
import welnevex.study.utils.EasyUtils
import welnevex.study.utils.GlideEngine
import welnevex.study.utils.MyToastUtil
import welnevex.study.widget.UpLoadPicView
import welnevex.study.widget.YesOrNoDialog

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pub.devrel.easypermissions.EasyPermissions

class OrderDetailBdyAlter : ZqdBaseActivity<OrderDetailBdyAlterContract.View, OrderDetailBdyAlterPresenter>(),
    OrderDetailBdyAlterContract.View, IBaseControl, EasyPermissions.PermissionCallbacks,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Checked before the picker opens; a missing permission is requested with request code 1,
     * which onPermissionsGranted matches.
     */
    private val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    var orderguid: String? = ""
    var reason: String? = ""
    private var loginModel: InvoiceModel<*>? = null
    /**
     * Temp file in the cache dir, set in initView; compress writes the re-encoded image here and
     * the upload then reads it.
     */
    var path: String? = null
    /**
     * Position of the row that started the latest pick, -1 until a row is tapped; onActivityResult
     * and showPhotoUrl both index the adapter data with it, so one pick is expected at a time.
     */
    var curPic: Int = -1
    lateinit var listData: List<AttachBean>
    lateinit var mAdapter: MyAdapter

    override fun getLayoutId(): Int {
        return R.layout.order_detail_bdy_alter
    }

    override fun createPresenter(): OrderDetailBdyAlterPresenter {
        return OrderDetailBdyAlterPresenter()
    }

    override fun createView(): OrderDetailBdyAlterContract.View {
        return this
    }

    /**
     * Order matters: initParam fills listData before initData reads it, and initView creates
     * mAdapter before initEvent and initData use it.
     */
    override fun init() {
        this.initParam()
        this.initView()
        this.initEvent()
        this.initData()
    }

    override fun initParam() {
        try {
            // Extras are read under the keys "data", "orderguid" and "reason"; any exception here
            // is caught and ignored.
            listData = intent.extras?.getSerializable("data") as List<AttachBean>
            orderguid = intent.extras?.getString("orderguid")
            reason = intent.extras?.getString("reason")
        } catch (e: Exception) {
            e.message
        }
    }

    override fun initView() {
        path = cacheDir.path + File.separator + "temp.png"
        dlgTitle.text = "修改订单"
        loginModel = InvoiceModel<Any>()
        // The adapter starts empty; rows appear only once initData calls setNewData.
        mAdapter = MyAdapter(ArrayList())
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
    }

    override fun initEvent() {
        swipeRefreshLayout.setOnRefreshListener(this)
        btn_back.setOnClickListener {
            finish()
        }
        bt_submit.setOnClickListener {
            YesOrNoDialog(this, true, "温馨提示", "确认修改并提交审核", "取消",
                "确认", object : YesOrNoDialog.OnAction {
                    override fun onCancleClicked(yesOrNoDialog: YesOrNoDialog) {
                        yesOrNoDialog.dismiss()
                    }

                    override fun onConfirmClicked(yesOrNoDialog: YesOrNoDialog) {
                        doSubmit()
                        yesOrNoDialog.dismiss()
                    }
                }).show()
        }
    }

    /**
     * The body holds the order id, asserted non-null, and the adapter's live item list, which
     * carries every userTemplate edited on this screen.
     */
    private fun doSubmit() {
        val map = HashMap<String, Any>()
        map["orderguid"] = orderguid!!
        val result = mAdapter.getData()
        map["classAttachmentFileBeanList"] = result
        presenter.commitOrder(map)
    }

    override fun initData() {
        // With no items the empty state is shown and the submit button keeps its layout
        // visibility; otherwise the button and the refusal reason are shown.
        if (!listData.isNullOrEmpty()) {
            bt_submit.visibility = View.VISIBLE
            tv_reason.text = "拒绝原因：$reason"
            state_layout.showContent()
            mAdapter.setNewData(listData)
        } else {
            showEmptyData()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only request code 1, used by the row tap, leads to the picker, once every requested
        // permission is held.
        if (requestCode == 1 && EasyPermissions.hasPermissions(this, *permissions)) {
            startCamera()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        MyToastUtil.getInstance().normal("${requestCode}请同意相关权限，否则功能无法使用")
    }

    /**
     * Single-image gallery picker with compression and free-style crop; the result returns to
     * onActivityResult under request code 188.
     */
    private fun startCamera() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine()).isCompress(true).isEnableCrop(true)
            .freeStyleCropEnabled(true)
            .theme(R.style.picture_default_style).maxSelectNum(1).minSelectNum(1)
            .selectionMode(PictureConfig.SINGLE).isPreviewVideo(false)
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // The break means only the first selected item is handled.
                    for (media in selectList) {
                        // Prefers the compressed copy when the picker made one.
                        val path: String =
                            if (media.isCompressed) media.compressPath else media.realPath
                        val result = mAdapter.getData()
                        // For templateId "6" the image is decoded to a Bitmap and written again as
                        // JPEG, so only pixel data reaches the temp file; other rows upload the
                        // picked file unchanged.
                        if ("6" == result[curPic].templateId) {
                            //重新构建图片，以去除EXI
                            val bitmap = BitmapFactory.decodeFile(path)
                            compress(bitmap) {
                                // Uploads the temp file, not the picked one, once compress calls
                                // back on the main thread.
                                uploadPic(File(this@OrderDetailBdyAlter.path))
                            }
                        } else {
                            uploadPic(File(path))
                        }
                        break
                    }
                }
            }
    }

    /**
     * Sends the file as a multipart part named "file" under its own file name, plus a fixed text
     * part; the presenter reports the resulting URL through showPhotoUrl.
     */
    fun uploadPic(file: File) {
        val requestBody = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val description: RequestBody = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(),
            "This is a description"
        )
        presenter.upload(description, part)
    }

    override fun showPhotoUrl(url: String?) {
        val result = mAdapter.getData()
        val userTemplate = result[curPic].userTemplate
        // A comma is added only when the row already has a value: "a.png" plus "b.png" gives
        // "a.png,b.png", while an empty value gives just "b.png".
        val before = if (!EasyUtils.isEmpty(userTemplate)) "," + url else url
        result[curPic].userTemplate =
            StringBuilder().append(userTemplate).append(before)
                .toString()
        // Setting the same list again re-binds the rows, so convert splits the new string into the
        // row's view.
        mAdapter.setNewData(result)
    }

    override fun alertSuccess() {
        MyToastUtil.getInstance().info("提交成功")
        finish()
    }

    override fun showErrorData() {
        state_layout.showError(null)
    }

    override fun showEmptyData() {
        state_layout.showEmpty(null)
    }

    @SuppressLint("CheckResult")
    private fun compress(bitmap: Bitmap, onAction: EnrolPersonAddActivityBdy08.OnAction) {
        MyToastUtil.getInstance().info("图片处理中请耐心等待")
        try {
            Observable.create<String> { emitter ->
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                var quality = 95
                // Sizes are compared in whole kilobytes, so 80.9 KB passes while 81 KB goes on;
                // quality falls from 94 one step at a time, e.g. a 300 KB image is re-encoded at
                // 94, 93 and so on until it drops below 81 KB or quality reaches 0.
                while (baos.size() / 1024 > 80 && quality > 0) { //循环判断如果压缩后图片是否大于80kb,大于继续压缩
                    quality--
                    baos.reset() //重置baos即让下一次的写入覆盖之前的内容
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                }
                val bitmapByte = baos.toByteArray() //存储压缩后的图片
                if (bitmapByte != null) {
                    // The previous temp file is deleted first, so each pick replaces the last
                    // re-encoded image.
                    val originalFile = File(path)
                    if (originalFile.exists()) {
                        originalFile.delete()
                    }
                    val os: OutputStream = FileOutputStream(originalFile)
                    os.use { it.write(bitmapByte) }
                }
                // The emitted value is empty; only the event matters, as it triggers the callback.
                emitter.onNext("")
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAction.onCallBack() }, { e -> e.message })
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onRefresh() {
        // Refreshing only clears the spinner; no data is reloaded.
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Binds each AttachBean to an UpLoadPicView and edits item.userTemplate in place, which is
     * what doSubmit later sends.
     */
    inner class MyAdapter(data: List<AttachBean>) :
        BaseQuickAdapter<AttachBean, BaseViewHolder>(R.layout.item_attach, data) {
        override fun convert(helper: BaseViewHolder, item: AttachBean) {
            val upv = helper.getView<UpLoadPicView>(R.id.upv)
            upv.setIsMust(item.isMust)
            // The label is numbered from 1, so position 0 shows as attachment 1.
            upv.setSetting(item.templateMaxNum, "附件${helper.adapterPosition + 1}：${item.templateTitle}")

            // The download option appears only when the item has a templateUrl.
            val showDownLoad = !EasyUtils.isEmpty(item.templateUrl)
            upv.setOptionCallBack(false, showDownLoad, object : UpLoadPicView.OptionAction {
                override fun onShowExampleClicked() {

                }
                override fun onDownLoadClicked() {
                    shareUrl(item.templateUrl, "模板地址")
                }
            })

            upv.setOnCloseClicked {
                // After a removal, userTemplate is rebuilt from the view's remaining entries
                // joined with commas.
                item.userTemplate = upv.getData().joinToString(",")
            }

            // Stores this row's position before picking or asking for permission, so the later
            // upload result is written to this row.
            upv.setCallBack {
                //点击
                curPic = helper.adapterPosition
                if (EasyPermissions.hasPermissions(this@OrderDetailBdyAlter, *permissions)) {
                    startCamera()
                } else {
                    EasyPermissions.requestPermissions(this@OrderDetailBdyAlter, "需要获取您的权限", 1, *permissions)
                }
            }

            //角标
            upv.setTips(item.tips)

            //用户录入结果
            val templateUrl = item.userTemplate
            // The stored string is split on commas into one entry per uploaded URL, mirroring the
            // joining in showPhotoUrl.
            if (!EasyUtils.isEmpty(templateUrl)) {
                val list = ArrayList<String>()
                templateUrl.split(",").forEach { k ->
                    list.add(k)
                }
                upv.setData(list)
            } else {
                upv.setData(ArrayList<String>())
            }
        }
    }
}
