package welnevex.study.activity.createquestion;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.createquestion.SelectQuestionTypeActivityContract;
import welnevex.study.presenter.createquestion.SelectQuestionTypeActivityPresenter;
import welnevex.study.utils.MyToastUtil;

/**
 * 出题入口：先确认本单位可以出题，再选择题型进入新增题目页
 */
public class SelectQuestionTypeActivity extends ZqdBaseActivity<SelectQuestionTypeActivityContract.View, SelectQuestionTypeActivityPresenter> implements SelectQuestionTypeActivityContract.View {

    private static final int[] TYPE_VIEWS = {R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_4, R.id.tv_type_5, R.id.tv_type_6};
    private static final int[] TYPES = {1, 2, 4, 5, 6};

    @Override
    public SelectQuestionTypeActivityPresenter createPresenter() {
        return new SelectQuestionTypeActivityPresenter();
    }

    @Override
    public SelectQuestionTypeActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_question_type;
    }

    @Override
    public void init() {
        initTitle("选择题型");
        for (int i = 0; i < TYPES.length; i++) {
            int type = TYPES[i];
            findViewById(TYPE_VIEWS[i]).setOnClickListener(v -> {
                Intent intent = new Intent(this, EditQuestionActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("pageIntent", EditQuestionActivity.TYPE_CREATE);
                startActivity(intent);
            });
        }
        getPresenter().getUserCanCreateQuestion();
    }

    @Override
    public void isDaiLi(boolean isAgent, String data) {
        if (isAgent) {
            findViewById(R.id.ll_types).setVisibility(View.VISIBLE);
        } else {
            MyToastUtil.getInstance().info(TextUtils.isEmpty(data) ? "您所在单位暂无出题权限" : data);
            finish();
        }
    }
}
