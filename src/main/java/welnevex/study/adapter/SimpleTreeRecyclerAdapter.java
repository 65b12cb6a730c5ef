/*
 * Renders a tree of Node objects as checkbox rows with single selection. Tapping any checkbox
 * clears every node, then marks the tapped node and records its id. Expansion, node listing and
 * setChecked come from TreeRecyclerAdapter2. This subclass only supplies the row view, binds node
 * state to it, and exposes the last tapped id.
 */
package welnevex.study.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.multilevel.treelist.Node;

import java.util.List;

import welnevex.study.R;
import welnevex.study.widget.TreeRecyclerAdapter2;

public class SimpleTreeRecyclerAdapter extends TreeRecyclerAdapter2 {

    //选中的节点id
    private String checkedNodeId;

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int expandIconId, int collapseIconId) {
        super(mTree, context, datas, defaultExpandLevel, expandIconId, collapseIconId);
    }

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new MyHoder(View.inflate(mContext, R.layout.item_study_menu_list, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        MyHoder viewHolder = (MyHoder) holder;
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消掉所有的选择，再选择当前的
                reset();
                // setChecked receives the checkbox's state after the tap, so tapping a box that
                // was already checked leaves it unchecked. The id on the next line is still
                // recorded in that case.
                setChecked(node, viewHolder.cb.isChecked());
                // The cast assumes node ids are Strings. Any other id type throws
                // ClassCastException on tap.
                checkedNodeId = (String) node.getId();
            }
        });

        // The check state is always set from the node on every bind, because a reused holder may
        // still show a previous row's state.
        if (node.isChecked())
            viewHolder.cb.setChecked(true);
        else
            viewHolder.cb.setChecked(false);
        // An icon value of -1 means no icon. INVISIBLE rather than GONE keeps the icon's space, so
        // names stay aligned across rows.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.cb.setText(node.getName());
    }


    class MyHoder extends RecyclerView.ViewHolder {
        public CheckBox cb;
        public ImageView icon;

        public MyHoder(View itemView) {
            super(itemView);
            cb = (CheckBox) itemView.findViewById(R.id.cb_select_tree);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    //重置所有节点
    public void reset() {
        // reset clears every node in the tree, not only the visible rows, and then redraws the
        // whole list.
        List<Node> nodes = getAllNodes();
        for (Node n : nodes) {
            n.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null until a checkbox has been tapped.
     */
    public String getCheckedNodeId() {
        return checkedNodeId;
    }
}
