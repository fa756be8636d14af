/*
 * Lists electronic-fence alarms with the device name, alarm time and a label for the fence type.
 * The adapter keeps a reference to the caller's list rather than a copy. After changing that list,
 * the caller must call notifyDataSetChanged for the ListView to update. getView reuses row views
 * through a tag-held ViewHolder and maps each type code to fixed text.
 */
package com.ixvafen.zycheguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.FenceAlarmInfo;

import java.util.ArrayList;

public class StatisticsGetFenceFragmentAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<FenceAlarmInfo> mFenceAlarmInfos;

    /**
     * The list is stored as given, so a null list makes getCount throw.
     */
    public StatisticsGetFenceFragmentAdapter(Context mContext, ArrayList<FenceAlarmInfo> mFenceAlarmInfos) {
        this.mContext = mContext;
        this.mFenceAlarmInfos = mFenceAlarmInfos;
    }

    @Override
    public int getCount() {
        return mFenceAlarmInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mFenceAlarmInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view, and the holder is stored as
        // its tag for reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_get_fence_alarm_lv_layout, null);
            viewHolder.tv_alarm_time = (TextView) convertView.findViewById(R.id.fragment_get_fence_alarm_lv_tv_alarm_time);
            viewHolder.tv_device_name = (TextView) convertView.findViewById(R.id.fragment_get_fence_alarm_lv_tv_device_name);
            viewHolder.tv_fence_type = (TextView) convertView.findViewById(R.id.fragment_get_fence_alarm_lv_tv_fence_time);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_device_name.setText(mFenceAlarmInfos.get(position).getName());
        viewHolder.tv_alarm_time.setText(mFenceAlarmInfos.get(position).getAlarmTime());
        // The type codes "1", "2" and "3" each get a fixed label. Any other value, such as "5",
        // shows an unknown-type prefix followed by the raw code. A null type makes equals throw.
        if (mFenceAlarmInfos.get(position).getElectricFenceType().equals("1")) {
            viewHolder.tv_fence_type.setText("驶入驶出报警");
        } else if (mFenceAlarmInfos.get(position).getElectricFenceType().equals("2")) {
            viewHolder.tv_fence_type.setText("驶入报警");
        } else if (mFenceAlarmInfos.get(position).getElectricFenceType().equals("3")) {
            viewHolder.tv_fence_type.setText("驶出报警");
        } else {
            viewHolder.tv_fence_type.setText("未知类型：" + mFenceAlarmInfos.get(position).getElectricFenceType());
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tv_device_name;
        private TextView tv_alarm_time;
        private TextView tv_fence_type;
    }
}
