/*
 * One question found by the question bank search in AExamG: its text, type, solution, options and,
 * for case questions, the sub-questions.
 */
package welnevex.study.activity.course.module

import welnevex.study.entity.quiz.QuestionOption

/**
 * 题库搜索结果：questionType 1/2 选择 3 判断 4/5 简答/案例 6 填空，案例题的小题在 tQuestions
 */
data class QuestionSearchBean(
    var questionContent: String,
    var questionType: Int,
    var solution: String?,
    var optionList: List<QuestionOption>?,
    var tQuestions: MutableList<QuestionSearchBean>?
)
