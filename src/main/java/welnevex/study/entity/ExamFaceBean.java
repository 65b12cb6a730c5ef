/*
 * One planned face capture of an exam: the question index and the captured image data.
 */
package welnevex.study.entity;

public class ExamFaceBean {
    private int index;
    private String faceData;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFaceData() {
        return faceData;
    }

    public void setFaceData(String faceData) {
        this.faceData = faceData;
    }
}
