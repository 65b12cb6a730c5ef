/*
 * Binds enrolled people to rows showing name, phone, a textbook price note, employer and job, with
 * a sex icon beside the name. A tap on the row body goes to an optional listener along with the
 * current adapter position and the item.
 */
package welnevex.study.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welnevex.study.R;
import welnevex.study.base.Constant;
import welnevex.study.entity.TraEnrolPersonBean;

public class TraEnrolPersonListAdapter extends BaseQuickAdapter<TraEnrolPersonBean, BaseViewHolder> {

    private TraEnrolPersonListAdapter.OnItemClickListener onItemClickListener;

    public TraEnrolPersonListAdapter(List<TraEnrolPersonBean> data) {
        super(R.layout.item_traenrol_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraEnrolPersonBean item) {
        helper.setText(R.id.personName, item.getUserName());
        helper.setText(R.id.personMobile, item.getPhone());
        // The note is added only when HaveBook is "1". With a book price of 50 the text is
        // (含教材¥50), and otherwise the text is set empty.
        String bookPrice = "1".equals(item.getHaveBook()) ? "(含教材¥" + item.getBookPrice() + ")" : "";
        helper.setText(R.id.tv_book, bookPrice);
        helper.setText(R.id.personCompany, item.getCGRDanWeiName());
        helper.setText(R.id.personDuty, item.getJob());

        ImageView personImage = helper.getView(R.id.personImage);
        personImage.setVisibility(View.GONE);

        TextView personName = helper.getView(R.id.personName);
        // A sex value of 0 clears the icon. Any other value indexes PERSON_SEX_ICONS directly and
        // must be in range, and the bounds are set first because setCompoundDrawables uses them as
        // given.
        if (item.getSex() != 0) {
            Drawable sex = personName.getContext().getResources().getDrawable(Constant.PERSON_SEX_ICONS[item.getSex()]);
            sex.setBounds(0, 0, sex.getIntrinsicWidth(), sex.getIntrinsicHeight());
            personName.setCompoundDrawables(null, null, sex, null);
        } else {
            personName.setCompoundDrawables(null, null, null, null);
        }

        helper.getView(R.id.contentBody).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The position is read when the tap happens rather than at bind time, so it
                // reflects any moves made since binding.
                onItemClickListener.onClick(helper.getAdapterPosition(), item);
            }
        });

    }

    public void setOnItemClickListener(TraEnrolPersonListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, TraEnrolPersonBean item);
    }
}
