/*
 * Request body of submitQuizFace: the face images captured during an exam.
 */
package welnevex.study.entity.quiz;

import java.util.List;

public class QuizSubmitParamFaceBean {
    private String examid;
    private List<String> faceList;

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public void setFaceList(List<String> faceList) {
        this.faceList = faceList;
    }
}
