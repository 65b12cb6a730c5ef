/*
 * Pairs a view and presenter for a paged question search with keyword lookup; the view receives
 * either a BasePagerBean page of results or a bare keyword list.
 */
package welnevex.study.activity.course.contract

import welnevex.study.activity.course.module.QuestionSearchBean
import welnevex.study.base.IBasePresenter
import welnevex.study.base.IZqdBaseView
import welnevex.study.entity.BasePagerBean

interface AExamGContract {
    interface View : IZqdBaseView {
        fun showData(basePagerBean: BasePagerBean<List<QuestionSearchBean>>)
        fun showKeywords(keywords: List<String>)
    }

    interface Presenter : IBasePresenter {
        /**
         * Page size and page number are passed as strings, not numbers.
         */
        fun getSearchExamG(
            keyword: String,
            pageItemNum: String,
            currentPage: String,
            likeType: String
        )

        fun getKeywords(keyword: String)
    }
}
