/*
 * Keeps one exam as text under the key examCacheData in MySPUtil's "exam" store, reads it back as
 * a QuizBean, and picks which question indices get a face capture. Saving and clearing write the
 * same key, so only the latest exam is kept.
 */
package welnevex.study.activity.quiz;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import welnevex.study.entity.ExamFaceBean;
import welnevex.study.entity.quiz.QuizBean;
import welnevex.study.utils.MySPUtil;

public class ExamUtils {
    /**
     * 保存考试信息
     */
    public static void saveExamData(String data) {
        MySPUtil.init("exam").putString("examCacheData", data);
    }

    /**
     * 获取本地存储的考试信息
     */
    public static QuizBean getExamCacheData() {
        // Any failure in reading or parsing is swallowed, so null means no usable cache.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<QuizBean>() {
            }.getType();
            Object o = gson.fromJson(MySPUtil.init("exam").getString("examCacheData"), type);
            if (o instanceof QuizBean) {
                return (QuizBean) o;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 清除本地考试缓存信息
     */
    public static void clearCacheData() {
        // Overwrites the entry with an empty string rather than removing the key.
        saveExamData("");
    }

    /**
     * 根据题目数量，取出对应的人脸抓拍的题目序号
     */
    public static List<ExamFaceBean> getFacelistByQuestionLength(int length) {
        int[] alist;
        // Up to five questions, every index is captured; a length of zero gives an empty list.
        if (length <= 5) { // 如果不超过5
            alist = new int[length];
            for (int i = 0; i < length; i++) {
                alist[i] = i;
            }
        } else {
            // Beyond five, picks the first, the last, the middle and the two midpoints between
            // them; for 10 questions that is 0, 2, 5, 7, 9.
            alist = new int[5]; //如果是大于5
            alist[0] = 0;
            alist[4] = length - 1;
            alist[2] = length / 2;

            // Integer division, and it needs alist[2] already set, so the middle must be computed
            // before these two.
            alist[1] = (alist[0] + alist[2]) / 2;
            alist[3] = (alist[2] + alist[4]) / 2;
        }

        List<ExamFaceBean> alistnew = new ArrayList<>();
        for (int i = 0; i < alist.length; i++) {
            ExamFaceBean examFaceBean = new ExamFaceBean();
            examFaceBean.setIndex(alist[i]);
            alistnew.add(examFaceBean);
        }
        return alistnew;
    }

}
