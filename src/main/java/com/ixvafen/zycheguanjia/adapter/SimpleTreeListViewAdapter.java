/*
 * Draws the rows of a tree-shaped ListView on top of TreeListViewAdapter, which supplies the
 * inflater, the visible-node list and expand/collapse handling. getConvertView reuses row views
 * through a tag-held ViewHolder. Each row shows the node's name and an optional icon. It also
 * shows an HTML-coloured online/total count. Tapping the icon toggles that row's expansion through
 * the base class.
 */
package com.ixvafen.zycheguanjia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.utils.tree.Node;
import com.ixvafen.zycheguanjia.utils.tree.treeadapter.TreeListViewAdapter;

import java.util.List;

public class SimpleTreeListViewAdapter<T> extends TreeListViewAdapter<T> {

    /**
     * Passes everything to the base constructor and rethrows its IllegalArgumentException and
     * IllegalAccessException.
     */
    public SimpleTreeListViewAdapter(ListView mTree, Context context,
                                     List<T> datas, int defaultExpandLevel) throws IllegalArgumentException,
            IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
    }


    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tree_listview_item_layout,parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mIcon = (ImageView) convertView.findViewById(R.id.tree_listview_item_layout_iv_img);
            viewHolder.mText = (TextView) convertView.findViewById(R.id.tree_listview_item_layout_tv_content);
            viewHolder.num_text = (TextView) convertView.findViewById(R.id.tree_listview_item_layout_tv_num);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An icon value of -1 hides the image but keeps its space, since INVISIBLE still lays the
        // view out.
        if (node.getIcon() == -1) {
            viewHolder.mIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mIcon.setVisibility(View.VISIBLE);
            viewHolder.mIcon.setImageResource(node.getIcon());
        }
        // The count text comes from mVisibleNodes at this position. For 3 online and 10 total,
        // Html.fromHtml shows "(3 /10 )" with 3 in green and 10 in black.
        String greenColor = "(<font color=\"Green\">"+mVisibleNodes.get(position).getAllOnlineNumToAdmin()+"</font>";
        String blackNum = " /<font color=\"#000000\">"+mVisibleNodes.get(position).getAllTotalNum()+"</font> )";
        String pName = "";
        // equals is called on getpId(), so a node with a null parent id throws here.
        if(mVisibleNodes.get(position).getpId().equals("-2")){
            pName = greenColor+blackNum;
        }else{
            pName = greenColor+blackNum;
        }
        viewHolder.num_text.setText(Html.fromHtml( pName));
        // A new listener is set on every bind, so a recycled view always toggles the position it
        // currently shows.
        viewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setExpandOrCollapse(position);
            }
        });

        viewHolder.mText.setText(node.getName());

        return convertView;
    }

    private class ViewHolder {
        ImageView mIcon;
        TextView mText;
        TextView num_text;
    }

}
