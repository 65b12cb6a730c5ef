/*
 * RecyclerView adapter for a multi-level tree of Node items whose rows expand and collapse on tap.
 * SimpleTreeRecyclerAdapter extends it for the catalogue menus.
 */
package welnevex.study.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.multilevel.treelist.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述：多级树形列表适配器。按pId把节点连成树，点击一行展开或收起其下级，
 * 有下级的节点显示展开/收起图标，叶子节点图标为-1
 */
public abstract class TreeRecyclerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected RecyclerView mTree;
    private final int iconExpand;
    private final int iconNoExpand;
    /**
     * Every node placed in the tree, in depth-first order, with each parent followed by its
     * subtree.
     */
    private final List<Node> mAllNodes = new ArrayList<>();
    /**
     * The rows currently shown. They are rebuilt from mAllNodes whenever expansion changes.
     */
    private final List<Node> mNodes = new ArrayList<>();
    /**
     * Built once in the constructor. Each node of datas has an entry, which is empty for leaves.
     */
    private final Map<Node, List<Node>> children = new HashMap<>();
    private final Map<Node, Node> parents = new HashMap<>();
    /**
     * Depth from the root, 0 for roots. It sets the row indent.
     */
    private final Map<Node, Integer> levels = new HashMap<>();
    private final Set<Node> expanded = new HashSet<>();

    public TreeRecyclerAdapter2(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                int iconExpand, int iconNoExpand) {
        this.mTree = mTree;
        this.mContext = context;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        // Nodes are indexed by id before linking, so a child may come before its parent in datas.
        // With duplicate ids the later node wins the lookup.
        Map<Object, Node> byId = new HashMap<>();
        for (Node node : datas) {
            byId.put(node.getId(), node);
            children.put(node, new ArrayList<>());
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : datas) {
            Node parent = byId.get(node.getpId());
            // A node whose pId matches no id, or points to the node itself, becomes a root.
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                children.get(parent).add(node);
                parents.put(node, parent);
            }
        }
        for (Node root : roots) {
            // Nodes with a level below defaultExpandLevel start expanded. With 1, roots are open
            // so their children show while grandchildren stay hidden; with 0 only roots show.
            addNode(root, 0, defaultExpandLevel);
        }
        refreshVisible();
    }

    public TreeRecyclerAdapter2(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    private void addNode(Node node, int level, int defaultExpandLevel) {
        mAllNodes.add(node);
        levels.put(node, level);
        if (level < defaultExpandLevel) {
            expanded.add(node);
        }
        for (Node child : children.get(node)) {
            addNode(child, level + 1, defaultExpandLevel);
        }
    }

    private void refreshVisible() {
        mNodes.clear();
        for (Node node : mAllNodes) {
            boolean leaf = children.get(node).isEmpty();
            // Leaves get icon -1. Other nodes get the expanded or collapsed icon, and these are
            // also -1 when the shorter constructor is used.
            node.setIcon(leaf ? -1 : expanded.contains(node) ? iconExpand : iconNoExpand);
            if (isVisible(node)) {
                mNodes.add(node);
            }
        }
    }

    private boolean isVisible(Node node) {
        Node parent = parents.get(node);
        // A node is visible only if every ancestor is expanded. Roots always are.
        return parent == null || expanded.contains(parent) && isVisible(parent);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Node node = mNodes.get(position);
        // Indent is 20 dp per level: level 2 on a density-3 screen gives 120 px.
        int indent = (int) (levels.get(node) * 20 * mContext.getResources().getDisplayMetrics().density);
        holder.itemView.setPadding(indent, 3, 3, 3);
        // Tapping a node with children toggles it: remove returns false when it was collapsed, and
        // then it is added. The visible list is rebuilt and redrawn. Tapping a leaf does nothing
        // here.
        holder.itemView.setOnClickListener(v -> {
            if (!children.get(node).isEmpty()) {
                if (!expanded.remove(node)) {
                    expanded.add(node);
                }
                refreshVisible();
                notifyDataSetChanged();
            }
        });
        onBindViewHolder(node, holder, position);
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    /*选中或取消一个节点及其全部下级*/
    public void setChecked(Node node, boolean checked) {
        // Recurses through all descendants, including those hidden under collapsed parents.
        node.setChecked(checked);
        for (Node child : children.get(node)) {
            setChecked(child, checked);
        }
        notifyDataSetChanged();
    }

    public List<Node> getAllNodes() {
        // Returns the internal list itself, in depth-first order and including hidden nodes.
        return mAllNodes;
    }
}
