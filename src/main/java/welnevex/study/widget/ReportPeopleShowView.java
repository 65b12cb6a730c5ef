/*
 * Collapsible section with a title and a people text. The constructor inflates the layout, finds
 * the children, and makes the header row toggle the content block. setTitle and setPeople only
 * change text and never affect whether the block is open.
 */
package welnevex.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import welnevex.study.R;

public class ReportPeopleShowView extends LinearLayout {
    private RelativeLayout rl_control;
    private TextView tv_title;
    private LinearLayout ll_content;
    private TextView tv_people;

    public ReportPeopleShowView(Context context) {
        this(context, null);
    }

    public ReportPeopleShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportPeopleShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ReportPeopleShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.item_report_people, this);
        init();
    }

    private void init() {
        initView();
        // Each tap flips the content between VISIBLE and GONE. The starting state is whatever the
        // layout declares, and any state other than VISIBLE, including INVISIBLE, opens it.
        rl_control.setOnClickListener(view -> {
            if (ll_content.getVisibility() == VISIBLE) {
                ll_content.setVisibility(GONE);
            } else {
                ll_content.setVisibility(VISIBLE);
            }
        });
    }

    private void initView() {
        rl_control = findViewById(R.id.rl_control);
        tv_title = findViewById(R.id.tv_title);
        ll_content = findViewById(R.id.ll_content);
        tv_people = findViewById(R.id.tv_people);
    }

    public void setTitle(String title) {
        // The null guards cover a layout without these ids; otherwise the text is set exactly as
        // given.
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setPeople(String people) {
        if (tv_people != null) {
            tv_people.setText(people);
        }
    }
}
