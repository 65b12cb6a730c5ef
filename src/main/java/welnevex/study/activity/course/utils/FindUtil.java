/*
 * Builds a SpannableString of a text in which each literal match of one or more keywords is
 * coloured, and for a second keyword list also coloured in another colour and made bold. The three
 * public methods share one loop. getValidataStr first turns the keyword's full-width parentheses
 * into ASCII ones. The keyword is then quoted so that regex symbols count literally, and each
 * match range gets its own span. Any exception is logged, and the text is then returned with no
 * spans.
 */
package welnevex.study.activity.course.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindUtil {

    public static SpannableString findSearch(int color, String str, String needStr) {
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(str);
            // Only the keyword is normalised, so a text written with full-width parentheses does
            // not match. Example: str "a(b) a(b)" with needStr "a（b）" gives the pattern a(b), and
            // the ranges 0–4 and 5–9 are coloured. Setting spans never changes the characters, so
            // the indexes stay valid while the matcher runs.
            Matcher matcher = Pattern.compile(Pattern.quote(getValidataStr(needStr))).matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        } catch (Exception e) {
            // A null keyword makes getValidataStr throw, which lands here, and the result is the
            // plain text even if some spans were already set.
            Log.i("zqd", e.getMessage());
            spannableString = new SpannableString(str);
        }
        return spannableString;
    }

    // 传多个关键字查询
    public static SpannableString findSearch(int color, String str, String... needStrs) {
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(str);
            // Keywords are applied one after another to the same spannable, so overlapping matches
            // stack colour spans; a null array throws and falls into the catch.
            for (int i = 0; i < needStrs.length; i++) {
                Matcher matcher = Pattern.compile(Pattern.quote(getValidataStr(needStrs[i]))).matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }

        } catch (Exception e) {
            Log.i("zqd", e.getMessage());
            spannableString = new SpannableString(str);
        }
        return spannableString;
    }

    /**
     * 通过集合关键字查询 并标红集合中第二颜色
     *
     * @param str        未标红字符
     * @param color      第一颜色
     * @param needStrs   关键字集合
     * @param itema      第二颜色
     * @param secondStrs 第二关键字集合
     */
    public static SpannableString findSearchList(int color, String str, List<String> needStrs, int itema, List<String> secondStrs) {
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(str);
            // The first list is coloured before the second, so a range matched by both lists
            // carries both colour spans, with the second colour added later.
            for (int i = 0; i < needStrs.size(); i++) {
                Matcher matcher = Pattern.compile(Pattern.quote(getValidataStr(needStrs.get(i)))).matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
            for (int i = 0; i < secondStrs.size(); i++) {
                Matcher matcher = Pattern.compile(Pattern.quote(getValidataStr(secondStrs.get(i)))).matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(itema);
                    spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
            // 第二---标加粗
            for (int i = 0; i < secondStrs.size(); i++) {
                // The bold pass repeats the second-list matching, and it finds the same ranges
                // because the text is unchanged.
                Matcher matcher = Pattern.compile(Pattern.quote(getValidataStr(secondStrs.get(i)))).matcher(spannableString);
                while (matcher.find()) {

                    int start = matcher.start();
                    int end = matcher.end();
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);//加粗字体
                    spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
        } catch (Exception e) {
            Log.i("zqd", e.getMessage());
            spannableString = new SpannableString(str);
        }
        return spannableString;
    }


    /**
     * 处理掉中英文括号，中英文的括号是不同的，把中文括号替换为英文括号。
     *
     * @return 处理过的字串
     */
    private static String getValidataStr(String str) {
        // Both targets are plain characters with no regex meaning, so replaceAll acts as a literal
        // replace here; a null str throws, and the callers catch it.
        return str.replaceAll("）", ")").replaceAll("（", "(");
    }

}
