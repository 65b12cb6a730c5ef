/*
 * Returns the largest value of an int array; CompanyReportFragment uses it to give four columns the
 * same width.
 */
package welnevex.study.utils;

/**
 * 描述：数学工具
 */
public class MathUtils {

    /*数组最大值，空数组为0*/
    public static int getMaxInArray(int[] array) {
        if (array == null || array.length == 0) {
            return 0;
        }
        int max = array[0];
        for (int i : array) {
            max = Math.max(max, i);
        }
        return max;
    }
}
