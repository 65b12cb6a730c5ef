/*
 * Runs a paged search over a question bank, where the keyword either matches the start of a
 * question (TYPE_START) or any part of it (TYPE_MH). Typing only stores the text in keyWords.
 * Pressing Enter or tapping a keyword tip calls onRefresh, which resets paging, and initData then
 * asks the presenter for one page using keyWords, pageSize, currentPage and curType. The presenter
 * replies through showData, showKeywords, showErrorData or showEmptyData. showData replaces the
 * list on a refresh and appends it otherwise, so currentPage, allPageNum and isRefresh are shared
 * state that ties refresh, load-more and rendering together.
 */
package welnevex.study.activity.course.v

import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.a_exam_g.*
import welnevex.study.R
import welnevex.study.activity.base.IBaseControl
import welnevex.study.activity.course.contract.AExamGContract
import welnevex.study.activity.course.module.QuestionSearchBean
import welnevex.study.activity.course.presenter.AExamGPresenter
import welnevex.study.activity.course.utils.FindUtil
import welnevex.study.base.ZqdBaseActivity
import welnevex.study.entity.BasePagerBean
import welnevex.study.entity.quiz.QuestionOption
import welnevex.study.utils.EasyUtils

class AExamG : ZqdBaseActivity<AExamGContract.View, AExamGPresenter>(), AExamGContract.View, IBaseControl, SwipeRefreshLayout.OnRefreshListener {
    lateinit var myAdapter: MyAdapter//问题
    lateinit var keywordAdapter: KeywordAdapter
    /**
     * Holds the list last given to showKeywords; the tip click handler indexes into it by adapter
     * position, so it must stay the same list the keyword adapter shows.
     */
    var tipKeywords: List<String> = mutableListOf();
    val TYPE_START = 1 //关键字
    val TYPE_MH = 2 //模糊
    /**
     * Sent to the presenter as a string; it stays -1 only until initView calls onTap.
     */
    var curType = -1;
    /**
     * Mirrors the search box through afterTextChanged, and is also set directly when a tip is
     * tapped.
     */
    var keyWords = ""
    /**
     * The keyword of the search currently shown; set on each refresh and used for its pages.
     */
    private var searchKeyWords = ""
    var allItems = ""

    override fun createPresenter(): AExamGPresenter {
        return AExamGPresenter()
    }

    override fun createView(): AExamGContract.View {
        return this
    }

    override fun init() {
        // The order matters: initEvent registers listeners on myAdapter and keywordAdapter, which
        // initView creates, and initData reads curType, which initView sets.
        initParam()
        initView()
        initEvent()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.a_exam_g
    }

    override fun initParam() {
    }

    override fun initView() {
        dlgTitle.text = "辅助考试"
        // 初始化RecycleView
        rv_list.layoutManager = LinearLayoutManager(this)
        myAdapter = MyAdapter()
        rv_list.adapter = myAdapter

        rv_keywords.layoutManager = LinearLayoutManager(this)
        keywordAdapter = KeywordAdapter()
        rv_keywords.adapter = keywordAdapter

        // Starts in the contains mode, so the first request already carries TYPE_MH.
        onTap(1)
    }

    override fun initEvent() {
        swipeRefreshLayout.setOnRefreshListener(this)
        btn_back.setOnClickListener {
            finish()
        }

        tv_start.setOnClickListener {
            onTap(0)
        }
        tv_mh.setOnClickListener {
            onTap(1)
        }
        // Only the key-down half of Enter starts a search, so one press sends one request;
        // returning false leaves the event to the view's normal handling.
        et_search.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // 隐藏软键盘
                hideSoftKeyboard(this)
                onRefresh()
                return@OnKeyListener false
            }
            false
        })
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // No request is sent while typing; the stored text is used on the next Enter, tip tap
            // or refresh.
            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }
        })
        // Losing focus hides the tip list; showKeywords shows it again when tips arrive.
        et_search.setOnFocusChangeListener { _, hasfocus: Boolean ->
            if (!hasfocus) {
                rv_keywords.visibility = View.GONE
            }

        }

        // 给RecycleView设置scroll滚动事件监听器
        myAdapter.setOnLoadMoreListener({
            // showData increments currentPage after each page, so with allPageNum 3, loading pages
            // 1 to 3 leaves currentPage at 4 and the next scroll ends loading.
            if (currentPage <= allPageNum) {
                initData()
            } else {
                myAdapter.loadMoreEnd()
            }
        }, rv_list)
        keywordAdapter.setOnItemClickListener { _, _, position ->
            keyWords = tipKeywords[position]
            et_search.setText(keyWords)
            onRefresh()
            rv_keywords.visibility = View.GONE
            hideSoftKeyboard(this)
        }
        // Tapping a result does not open anything; it only drops focus, which also hides the tips.
        myAdapter.setOnItemClickListener { _, _, position ->
            et_search.clearFocus()
            hideSoftKeyboard(this)

        }
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no
        // scroll-to-dismiss.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rv_list.setOnScrollChangeListener { _, _, _, _, _ ->
                et_search.clearFocus()
                hideSoftKeyboard(this)

            }
        }
    }

    private fun doSearch() {

    }

    /**
     * Only switches the mode and swaps the two buttons' background and text colours; it does not
     * send a new search, and indices other than 0 or 1 change nothing.
     */
    fun onTap(index: Int) {

        when (index) {
            0 -> {
                curType = TYPE_START
                tv_start.setBackgroundResource(R.drawable.exam_g_search1)
                tv_mh.setBackgroundResource(R.drawable.exam_g_search0)
                tv_start.setTextColor(Color.WHITE)
                tv_mh.setTextColor(resources.getColor(R.color.AppBaseBlue))
            }
            1 -> {
                curType = TYPE_MH
                tv_start.setBackgroundResource(R.drawable.exam_g_search0)
                tv_mh.setBackgroundResource(R.drawable.exam_g_search1)
                tv_start.setTextColor(resources.getColor(R.color.AppBaseBlue))
                tv_mh.setTextColor(Color.WHITE)
            }
        }
    }

    override fun initData() {
        val rows = ArrayList<Any>()
        // Every parameter is passed as a string; the result comes back through the view callbacks
        // rather than as a return value.
        presenter.getSearchExamG(searchKeyWords, pageSize.toString(), currentPage.toString(), curType.toString())
    }

    override fun onRefresh() {
        // Pull-to-refresh is turned off at once, and onRefresh also serves Enter, tip taps and the
        // retry buttons of the error and empty states.
        swipeRefreshLayout.isRefreshing = false
        searchKeyWords = keyWords
        currentPage = 1
        // Makes the next showData replace the list instead of appending to it.
        isRefresh = true
        initData()
    }

    override fun showData(basePagerBean: BasePagerBean<List<QuestionSearchBean>>) {
        state_layout.showContent()
        updateTips(basePagerBean.allItemNum)
        allPageNum = basePagerBean.allPageNum
        swipeRefreshLayout.isRefreshing = false
        val list = basePagerBean.data
        // An empty page shows the empty state only on a refresh; an empty load-more page still
        // goes through addData and advances currentPage.
        if (list.isEmpty() && isRefresh) {
            showEmptyData()
        } else {
            // For example, a refresh asks for page 1, and on success currentPage becomes 2, which
            // is the page the next load-more requests.
            currentPage++
            if (isRefresh) {
                myAdapter.setNewData(list)
            } else {
                myAdapter.addData(list)
                myAdapter.loadMoreComplete()
            }
            isRefresh = false
        }
    }

    override fun showKeywords(keywords: List<String>) {
        if (keywords.size == 0) {
            rv_keywords.visibility = View.GONE
        } else {
            rv_keywords.visibility = View.VISIBLE
        }
        // Assigned before setNewData, so tip positions and tipKeywords always refer to the same
        // list.
        tipKeywords = keywords
        keywordAdapter.setNewData(tipKeywords)
    }

    /**
     * Chooses the summary text from keyWords and curType, then has FindUtil colour the count red;
     * for example, no keyword and 120 items gives "题库共有题目120道" with "120" passed as the text to
     * highlight.
     */
    private fun updateTips(nums: Int) {
        var item: String
        item = if (EasyUtils.isEmpty(keyWords)) {
            "题库共有题目" + nums + "道"
        } else {
            if (curType == TYPE_START) {
                "共搜索到题首含有\"" + keyWords + "\"关键字的题目" + nums + "道"
            } else {
                "共搜索到题中含有\"" + keyWords + "\"关键字的题目" + nums + "道"
            }
        }
        tv_tips.text = FindUtil.findSearch(Color.RED, item, nums.toString())
    }

    override fun showErrorData() {
        state_layout.showError {
            onRefresh()
        }
    }

    override fun showEmptyData() {
        state_layout.showEmpty {
            onRefresh()
        }
    }

    /**
     * 关键词适配器
     */
    inner class KeywordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_keyworks, ArrayList()) {
        /**
         * Both arguments are nullable in the adapter's signature, so null holders or items are
         * skipped without binding.
         */
        override fun convert(helper: BaseViewHolder?, item: String?) {
            if (helper != null) {
                if (item != null) {
                    val title = helper.getView<TextView>(R.id.et_title)
                    title.text = item
                }
            }
        }
    }

    /**
     * 问题适配器
     */
    inner class MyAdapter : BaseQuickAdapter<QuestionSearchBean, BaseViewHolder>(R.layout.item_quiz, ArrayList()) {

        /**
         * Joins options as "type.content" lines, with a newline before every option except the
         * first; for example, two options give "A.x\nB.y", and an empty list gives "".
         */
        fun getSelectOptions(list: List<QuestionOption>): String {
            var result = ""
            for ((index, item) in list.withIndex()) {
                if (index == 0)
                    result += item.optionType + "." + item.optionContent
                else
                    result += "\n" + item.optionType + "." + item.optionContent
            }
            return result
        }

        /**
         * Builds one numbered text block for a question's sub-questions and colours it. colorKeys
         * collects answer lines and colorValues collects sub-question texts for
         * FindUtil.findSearchList. Types 51 and 52 add options and the answer, and type 53 adds a
         * yes/no answer line. Other types add no text but still add their keys and values. If
         * colouring throws, the plain text is returned instead.
         */
        fun getAnLi(list: MutableList<QuestionSearchBean>): SpannableString {
            val colorKeys = mutableListOf<String>()
            val colorValues = mutableListOf<String>()
            var result = ""
            list.forEachIndexed { index, item ->
                colorKeys.add("答案：" + item.solution)
                colorValues.add(item.questionContent)
                when (item.questionType) {
                    51, 52 -> {
                        result += (index + 1).toString() + "." + item.questionContent + "\n" + getSelectOptions(item.optionList!!) + "\n答案：" + item.solution + "\n\n"
                    }
                    53 -> {
                        result += (index + 1).toString() + "." + item.questionContent + "\n" + getYesNoAnswer(item.solution) + "\n\n"
                        colorKeys.add(getYesNoAnswer(item.solution))
                    }

                }

            }
            // Removes the "\n\n" appended after the last sub-question, so the block does not end
            // in blank lines.
            if (result.contains("\n\n")) result = result.substring(0, result.lastIndexOf("\n\n"))

            var span: SpannableString = SpannableString("")
            try {
                span = FindUtil.findSearchList(Color.parseColor("#60bf04"), result, colorKeys, Color.BLACK, colorValues)
            } catch (e: Exception) {
                span = SpannableString(result)
            }

            return span
        }

        /**
         * Maps "1" and "0" to the correct and wrong answer labels; any other value, including
         * null, gives the no-answer label.
         */
        private fun getYesNoAnswer(solution: String?): String {
            var result = ""
            when (solution) {
                "1" -> {
                    result = "答案：正确"
                }
                "0" -> {
                    result = "答案：错误"
                }
                else -> {
                    result = "答案：暂无"
                }
            }
            return result
        }

        /**
         * Numbers each row by adapterPosition + 1 and highlights keyWords in red when it is
         * non-empty. Type 3 shows a yes/no answer, and other types show the raw solution, or the
         * no-answer text if the solution is empty.
         */
        override fun convert(helper: BaseViewHolder?, item: QuestionSearchBean?) {
            if (helper != null) {
                if (item != null) {
                    val title = helper.getView<TextView>(R.id.et_title)
                    if (keyWords == "") {
                        title.text = ((helper.adapterPosition + 1).toString() + "，" + item.questionContent)
                    } else {
                        title.text = FindUtil.findSearch(Color.RED, (helper.adapterPosition + 1).toString() + "，" + item.questionContent, keyWords)
                    }
                    if (item.questionType == 3) {
                        helper.setText(R.id.answer, getYesNoAnswer(item.solution))
                    } else {
                        helper.setText(R.id.answer, "答案：" + (if (EasyUtils.isEmpty(item.solution)) "暂无" else item.solution))
                    }
                    // 选项
                    when (item.questionType) {
                        // 单选、多选
                        1, 2 -> {
                            // In BaseViewHolder.setGone, true makes the view visible and false
                            // sets it to GONE. Each branch sets all four views, so a recycled row
                            // does not keep the previous row's visibility.
                            helper.setGone(R.id.content, true)
                            helper.setGone(R.id.line1, true)
                            helper.setGone(R.id.line2, true)
                            helper.setGone(R.id.answer, true)
                            helper.setText(R.id.content, getSelectOptions(item.optionList!!))
                        }
                        // 判断、填空
                        3, 6 -> {
                            // Judgment and fill-in rows show only the title, line2 and the answer
                            // line, with no options block.
                            helper.setGone(R.id.content, false)
                            helper.setGone(R.id.line1, false)
                            helper.setGone(R.id.line2, true)
                            helper.setGone(R.id.answer, true)
                        }
                        // 简答、案例分析
                        4, 5 -> {
                            // Here the content view holds the sub-question block from getAnLi,
                            // which carries its own answers, so the separate answer line and line2
                            // are hidden.
                            helper.setGone(R.id.content, true)
                            helper.setGone(R.id.line1, true)
                            helper.setGone(R.id.line2, false)
                            helper.setGone(R.id.answer, false)
                            helper.getView<TextView>(R.id.content).text = getAnLi(item.tQuestions!!)
                        }
                    }

                    // Sets the type label that comes before the question text; the numbers match
                    // the type groups used in the visibility switch above.
                    when (item.questionType) {
                        1 -> {
                            helper.setText(R.id.type, "单选题：")
                        }
                        2 -> {
                            helper.setText(R.id.type, "多选题：")
                        }
                        3 -> {
                            helper.setText(R.id.type, "判断题：")
                        }
                        4 -> {
                            helper.setText(R.id.type, "简答题：")
                        }
                        5 -> {
                            helper.setText(R.id.type, "案例分析题：")
                        }
                        6 -> {
                            helper.setText(R.id.type, "填空题：")
                        }
                    }
                }
            }
        }
    }

}
