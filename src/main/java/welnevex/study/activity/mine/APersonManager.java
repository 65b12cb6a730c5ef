/*
 * A screen that lists the people of the logged-in user's organisation and lets the user add,
 * delete or change one. Every time the screen resumes, and after each successful delete or edit,
 * onRefresh asks the presenter for the list by the user's org number. The presenter answers
 * through showData, delSuccess and editSuccess. Each row's delete and edit buttons open a dialog
 * whose confirm action calls back into the presenter. Adding a person is handed off to
 * CreateCompanyPersonActivity.
 */
package welnevex.study.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.mine.APersonManagerContract;
import welnevex.study.entity.User;
import welnevex.study.model.CompanyPerson;
import welnevex.study.presenter.mine.APersonManagerPresenter;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.EditPersonDialog;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.statelayout.StatefulLayout;

public class APersonManager extends ZqdBaseActivity<APersonManagerContract.View, APersonManagerPresenter> implements APersonManagerContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StatefulLayout stateLayout;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. initView and onRefresh use these fields.
        ButterKnife.bind(this);
    }

    @Override
    public APersonManagerPresenter createPresenter() {
        return new APersonManagerPresenter();
    }

    @Override
    public APersonManagerContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_person_manager;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public void init() {
        initView();
    }

    /**
     * Reloading here also covers returning from CreateCompanyPersonActivity, so a newly added
     * person shows up without any onActivityResult handling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @BindView(R.id.bt_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;


    private void initView() {
        btnBack.setOnClickListener(v -> {
            finish();
        });
        dlgTitle.setText("人员管理");
        btHeaderRight.setOnClickListener(v -> {
            // The request code 100 is not read anywhere in this class. The list refreshes through
            // onResume instead.
            CreateCompanyPersonActivity.launcherForResult(APersonManager.this, 100);
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        myAdapter = new MyAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(myAdapter);
    }

    /**
     * The swipe spinner is hidden at once, not when data arrives. With no logged-in user, no
     * request is sent and the list stays as it is.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        User user = UserUtil.getUser();
        if (user != null) {
            getPresenter().getData(user.getOrgnum());
        }
    }

    /**
     * A null result returns early and the rows already shown stay in place. An empty result
     * clears the list.
     */
    @Override
    public void showData(List<CompanyPerson> data) {
        if (data == null) {
            return;
        }
        if (myAdapter != null) {
            myAdapter.setNewData(data);
        }
    }

    /**
     * The toast is followed by a full reload from the presenter, so the list matches the server
     * after the delete.
     */
    @Override
    public void delSuccess() {
        MyToastUtil.getInstance().success("删除成功");
        onRefresh();
    }

    @Override
    public void editSuccess() {
        MyToastUtil.getInstance().info("修改成功");
        onRefresh();
    }

    /**
     * One row per CompanyPerson, using item_company_person. The list starts empty and is replaced
     * as a whole by setNewData.
     */
    class MyAdapter extends BaseQuickAdapter<CompanyPerson, BaseViewHolder> {

        public MyAdapter(List<CompanyPerson> data) {
            super(R.layout.item_company_person, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompanyPerson item) {
            helper.setText(R.id.tv_name, item.personname);
            helper.setText(R.id.tv_tel, item.personphone);
            // A null persontype becomes "" so the string switch cannot throw. Only "4" and "3" get
            // a label, and any other value clears tv_sf.
            switch (item.persontype == null ? "" : item.persontype) {
                case "4":
                    helper.setText(R.id.tv_sf, "企业个人");
                    break;
                case "3":
                    helper.setText(R.id.tv_sf, "企业副");
                    break;
                default:
                    helper.setText(R.id.tv_sf, "");
                    break;
            }

            // The delete is keyed by the person's phone number. The confirm button closes the
            // dialog before calling the presenter, and the result comes back through delSuccess.
            helper.getView(R.id.iv_del).setOnClickListener(v -> {
                new YesOrNoDialog(APersonManager.this, false, "温馨提示", "您将删除“" + item.personname + "”，删除后将无法恢复，是否确认删除", "取消", "确认", new YesOrNoDialog.OnAction() {
                    @Override
                    public void onCancleClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                        getPresenter().delCompanyPerson(item.personphone);
                    }
                }).show();
            });
            // The dialog starts with the current phone number. It returns the old and the new
            // number to modify, and the result comes back through editSuccess.
            helper.getView(R.id.iv_edit).setOnClickListener(v -> {
                new EditPersonDialog(APersonManager.this, item.personphone, new EditPersonDialog.OnAction() {
                    @Override
                    public void onConfirm(String tel, String newTel) {
                        getPresenter().modify(tel, newTel);
                    }
                }).show();
            });
        }
    }
}
