package com.ixvafen.zycheguanjia.utils.tree.treeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.utils.tree.Node;
import com.ixvafen.zycheguanjia.utils.tree.annotation.TreeNodeId;
import com.ixvafen.zycheguanjia.utils.tree.annotation.TreeNodeLabel;
import com.ixvafen.zycheguanjia.utils.tree.annotation.TreeNodePId;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter showing items of type T as a tree. The items' fields marked TreeNodeId,
 * TreeNodePId and TreeNodeLabel give each node its id, its parent's id and its name; an item
 * whose parent id matches no item is a root. Fields named userid, totalNum and onlineNum are
 * copied onto the node when the item has them. Nodes above defaultExpandLevel start expanded;
 * setExpandOrCollapse toggles one, and a tap on a row goes to the OnTreeNodeClickListener.
 *
 * @param <T> item type
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Every node, each parent before its children.
     */
    protected List<Node> mAllNodes;
    /**
     * The nodes on show, in row order.
     */
    protected List<Node> mVisibleNodes;
    private OnTreeNodeClickListener mListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mAllNodes = sortNodes(convertDatas(datas), defaultExpandLevel);
        mVisibleNodes = filterVisibleNodes(mAllNodes);
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onClick(mVisibleNodes.get(position), position);
                }
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        mListener = listener;
    }

    /**
     * Expands the node in the given row if collapsed, collapses it otherwise; a leaf stays as it is.
     */
    public void setExpandOrCollapse(int position) {
        Node node = mVisibleNodes.get(position);
        if (node.isLeaf()) {
            return;
        }
        node.setExpand(!node.isExpand());
        setIcons(mAllNodes);
        mVisibleNodes = filterVisibleNodes(mAllNodes);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The subclass's row, indented by the node's level.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mVisibleNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        convertView.setPadding(node.getLevel() * 30, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    private List<Node> convertDatas(List<T> datas) throws IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        for (T t : datas) {
            String id = null;
            String pId = null;
            String label = null;
            for (Field field : t.getClass().getDeclaredFields()) {
                if (field.getAnnotation(TreeNodeId.class) != null) {
                    field.setAccessible(true);
                    id = String.valueOf(field.get(t));
                } else if (field.getAnnotation(TreeNodePId.class) != null) {
                    field.setAccessible(true);
                    pId = String.valueOf(field.get(t));
                } else if (field.getAnnotation(TreeNodeLabel.class) != null) {
                    field.setAccessible(true);
                    label = String.valueOf(field.get(t));
                }
            }
            Node node = new Node(id, pId, label);
            for (Field field : t.getClass().getDeclaredFields()) {
                if (field.getName().equals("userid")) {
                    field.setAccessible(true);
                    Object userid = field.get(t);
                    node.setUserid(userid == null ? null : String.valueOf(userid));
                } else if (field.getName().equals("totalNum")) {
                    field.setAccessible(true);
                    node.setTotalNum(((Number) field.get(t)).intValue());
                } else if (field.getName().equals("onlineNum")) {
                    field.setAccessible(true);
                    node.setOnlineNum(((Number) field.get(t)).intValue());
                }
            }
            nodes.add(node);
        }
        for (Node n : nodes) {
            for (Node m : nodes) {
                if (m != n && m.getpId() != null && m.getpId().equals(n.getId())) {
                    n.getChildren().add(m);
                    m.setParent(n);
                }
            }
        }
        return nodes;
    }

    /**
     * Roots in the given order, each followed by its subtree.
     */
    private List<Node> sortNodes(List<Node> nodes, int defaultExpandLevel) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel);
            }
        }
        setIcons(result);
        return result;
    }

    private void addNode(List<Node> result, Node node, int defaultExpandLevel) {
        result.add(node);
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel);
        }
    }

    private void setIcons(List<Node> nodes) {
        for (Node node : nodes) {
            if (node.isLeaf()) {
                node.setIcon(-1);
            } else if (node.isExpand()) {
                node.setIcon(R.mipmap.arrow_up_icon);
            } else {
                node.setIcon(R.mipmap.arrow_down_icon);
            }
        }
    }

    private List<Node> filterVisibleNodes(List<Node> nodes) {
        List<Node> visible = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isParentExpand()) {
                visible.add(node);
            }
        }
        return visible;
    }
}
