/*
 * Lists reported alarms with the device name, creation time and a label for the alarm type. The
 * adapter keeps a reference to the caller's list rather than a copy. After changing that list, the
 * caller must call notifyDataSetChanged for the ListView to update. getView reuses row views
 * through a tag-held ViewHolder. It turns the string alarm type into one of ten fixed labels, or a
 * generic unknown label for anything else.
 */
package com.ixvafen.zycheguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.ReportAlarmInfo;

import java.util.ArrayList;

public class StatisticsGetReportedFragmentAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ReportAlarmInfo> mReportAlarmInfos;

    /**
     * The list is stored as given, so a null list makes getCount throw.
     */
    public StatisticsGetReportedFragmentAdapter(Context mContext, ArrayList<ReportAlarmInfo> mReportAlarmInfos) {
        this.mContext = mContext;
        this.mReportAlarmInfos = mReportAlarmInfos;
    }

    @Override
    public int getCount() {
        return mReportAlarmInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mReportAlarmInfos.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_get_reported_lv_layout, null);
            viewHolder.tv_alarm_time = (TextView) convertView.findViewById(R.id.fragment_get_reported_lv_tv_alarm_time);
            viewHolder.tv_device_name = (TextView) convertView.findViewById(R.id.fragment_get_reported_lv_tv_device_name);
            viewHolder.tv_alarm_type = (TextView) convertView.findViewById(R.id.fragment_get_reported_lv_tv_alarm_type);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_device_name.setText(mReportAlarmInfos.get(position).getName());
        viewHolder.tv_alarm_time.setText(mReportAlarmInfos.get(position).getCreateTime());
        // The codes are matched as exact strings "0" to "9", each giving its own label, so "3"
        // picks the leaving-fence label. A value like "03" or "10" falls through to the unknown
        // label, and a null type makes equals throw. Each branch calls getAlarmType again, so the
        // code is read once per comparison.
        if (mReportAlarmInfos.get(position).getAlarmType().equals("0")) {
            viewHolder.tv_alarm_type.setText("按钮报警");
        } else if (mReportAlarmInfos.get(position).getAlarmType().equals("1")) {
            viewHolder.tv_alarm_type.setText("断电报警");
        } else if (mReportAlarmInfos.get(position).getAlarmType().equals("2")) {
            viewHolder.tv_alarm_type.setText("驶入围栏");
        } else if (mReportAlarmInfos.get(position).getAlarmType().equals("3")) {
            viewHolder.tv_alarm_type.setText("驶出围栏");
        } else if (mReportAlarmInfos.get(position).getAlarmType().equals("4")) {
            viewHolder.tv_alarm_type.setText("盗警");
        } else if (mReportAlarmInfos.get(position).getAlarmType().equals("5")) {
            viewHolder.tv_alarm_type.setText("劫警");
        } else if (mReportAlarmInfos.get(position).getAlarmType().equals("6")) {
            viewHolder.tv_alarm_type.setText("电池电压过低");
        } else if (mReportAlarmInfos.get(position).getAlarmType().equals("7")) {
            viewHolder.tv_alarm_type.setText("超速报警");
        } else if (mReportAlarmInfos.get(position).getAlarmType().equals("8")) {
            viewHolder.tv_alarm_type.setText("停车超时报警");
        } else if (mReportAlarmInfos.get(position).getAlarmType().equals("9")) {
            viewHolder.tv_alarm_type.setText("GPS开路");
        } else {
            viewHolder.tv_alarm_type.setText("未知类型");
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tv_device_name;
        private TextView tv_alarm_time;
        private TextView tv_alarm_type;
    }
}
