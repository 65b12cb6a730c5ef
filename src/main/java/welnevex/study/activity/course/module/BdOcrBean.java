/*
 * Reply of the ID card OCR request made by the EnrolPersonAddActivity* forms: the image status and
 * the recognised name and ID number. TraEnrolPersonBean keeps it with the enrolled person.
 */
package welnevex.study.activity.course.module;

import java.io.Serializable;

/**
 * 百度身份证 OCR 识别结果
 */
public class BdOcrBean implements Serializable {

    private String image_status;
    private WordsResultBean words_result;

    public String getImage_status() {
        return image_status;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean implements Serializable {
        private WordsBean 公民身份号码;
        private WordsBean 姓名;

        public WordsBean get公民身份号码() {
            return 公民身份号码;
        }

        public WordsBean get姓名() {
            return 姓名;
        }
    }

    public static class WordsBean implements Serializable {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
