/*
 * Fills a QuizFragment's view fields in the constructor by looking up each ID inside one root
 * view, casting the view to the field's type and assigning it; unbind later sets every one of
 * those fields back to null. The constructor must run against a view tree that holds every ID
 * listed, since each lookup is required. Unbind may be called only once, and after it the
 * fragment's view fields are all null and must not be used.
 */
package welnevex.study.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;

import welnevex.study.R;
import welnevex.study.widget.statelayout.StatefulLayout;

public class QuizFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being filled; it is non-null from construction until unbind, and its null
   * value is what marks the binding as already cleared.
   */
  private QuizFragment target;

  /**
   * Each lookup below is required: a missing ID or a view of another type makes ButterKnife throw
   * an IllegalStateException that quotes the field text given as the third argument, so the
   * binding stops at the first bad view and the fields after it stay unset.
   */
  public QuizFragment_ViewBinding(QuizFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
    target.testQuesNum = Utils.findRequiredViewAsType(source, R.id.test_ques_num, "field 'testQuesNum'", TextView.class);
    target.tv_av_score = Utils.findRequiredViewAsType(source, R.id.tv_av_score, "field 'tv_av_score'", TextView.class);
    target.bt_start_quiz = Utils.findRequiredViewAsType(source, R.id.bt_start_quiz, "field 'bt_start_quiz'", Button.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.ll_review = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'll_review'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // Uses the same refresh_layout ID as the order list binding but expects the AndroidX
    // SwipeRefreshLayout here, so the view at that ID in this fragment's layout must be of that
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.iv_review = Utils.findRequiredViewAsType(source, R.id.iv_review, "field 'iv_review'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.ll_fake_exam = Utils.findRequiredViewAsType(source, R.id.ll_fake_exam, "field 'll_fake_exam'", LinearLayout.class);
    target.ll_real_exam = Utils.findRequiredViewAsType(source, R.id.ll_real_exam, "field 'll_real_exam'", LinearLayout.class);
    target.ll_fake_exam_box = Utils.findRequiredViewAsType(source, R.id.ll_fake_exam_box, "field 'll_fake_exam_box'", LinearLayout.class);
    target.ll_real_exam_box = Utils.findRequiredViewAsType(source, R.id.ll_real_exam_box, "field 'll_real_exam_box'", LinearLayout.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    // StatefulLayout is the app's own widget from the statelayout package; the lookup only checks
    // that the view at state_layout is that class.
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StatefulLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_start_real_exam = Utils.findRequiredViewAsType(source, R.id.ll_start_real_exam, "field 'll_start_real_exam'", LinearLayout.class);
    target.ll_review_real_exam = Utils.findRequiredViewAsType(source, R.id.ll_review_real_exam, "field 'll_review_real_exam'", LinearLayout.class);
    target.ll_history_real_exam = Utils.findRequiredViewAsType(source, R.id.ll_history_real_exam, "field 'll_history_real_exam'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_dl = Utils.findRequiredViewAsType(source, R.id.tv_dl, "field 'tv_dl'", TextView.class);
    target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", TextView.class);
    target.tv_jn = Utils.findRequiredViewAsType(source, R.id.tv_jn, "field 'tv_jn'", TextView.class);
    target.ll_dl = Utils.findRequiredViewAsType(source, R.id.ll_dl, "field 'll_dl'", LinearLayout.class);
    target.ll_zy = Utils.findRequiredViewAsType(source, R.id.ll_zy, "field 'll_zy'", LinearLayout.class);
    target.ll_jn = Utils.findRequiredViewAsType(source, R.id.ll_jn, "field 'll_jn'", LinearLayout.class);
    target.rv_zy = Utils.findRequiredViewAsType(source, R.id.rv_zy, "field 'rv_zy'", RecyclerView.class);
    target.rv_jn = Utils.findRequiredViewAsType(source, R.id.rv_jn, "field 'rv_jn'", RecyclerView.class);
    // state_layout_zy and state_layout_jn are bound as ImageView, not StatefulLayout, so the views
    // at these IDs must be images and the fields are typed to match.
    target.state_layout_zy = Utils.findRequiredViewAsType(source, R.id.state_layout_zy, "field 'state_layout_zy'", ImageView.class);
    target.state_layout_jn = Utils.findRequiredViewAsType(source, R.id.state_layout_jn, "field 'state_layout_jn'", ImageView.class);
    target.tv_zy_his = Utils.findRequiredViewAsType(source, R.id.tv_zy_his, "field 'tv_zy_his'", TextView.class);
    target.tv_jn_his = Utils.findRequiredViewAsType(source, R.id.tv_jn_his, "field 'tv_jn_his'", TextView.class);
    target.ll_exam_g = Utils.findRequiredViewAsType(source, R.id.ll_exam_g, "field 'll_exam_g'", LinearLayout.class);
    target.bt_exam_g = Utils.findRequiredViewAsType(source, R.id.bt_exam_g, "field 'bt_exam_g'", Button.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the fragment's fields can still be nulled through it after
    // this.target is cleared.
    QuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind fails at the check above
    // rather than running again.
    this.target = null;

    // Nulls every bound field in the same order they were set, so the fragment no longer holds the
    // old views; any use of these fields after unbind sees null.
    target.banner = null;
    target.tvTestNum = null;
    target.testQuesNum = null;
    target.tv_av_score = null;
    target.bt_start_quiz = null;
    target.ll_top = null;
    target.ll_vip = null;
    target.ll_return = null;
    target.ll_review = null;
    target.ll_history = null;
    target.swipeRefreshLayout = null;
    target.iv_return = null;
    target.iv_review = null;
    target.ll_search = null;
    target.rl_image = null;
    target.ll_fake_exam = null;
    target.ll_real_exam = null;
    target.ll_fake_exam_box = null;
    target.ll_real_exam_box = null;
    target.tv_one = null;
    target.tv_two = null;
    target.state_layout = null;
    target.rv_list = null;
    target.ll_start_real_exam = null;
    target.ll_review_real_exam = null;
    target.ll_history_real_exam = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_dl = null;
    target.tv_zy = null;
    target.tv_jn = null;
    target.ll_dl = null;
    target.ll_zy = null;
    target.ll_jn = null;
    target.rv_zy = null;
    target.rv_jn = null;
    target.state_layout_zy = null;
    target.state_layout_jn = null;
    target.tv_zy_his = null;
    target.tv_jn_his = null;
    target.ll_exam_g = null;
    // Every field set in the constructor needs a matching line here; a field added above but not
    // cleared would keep its view after unbind.
    target.bt_exam_g = null;
  }
}
