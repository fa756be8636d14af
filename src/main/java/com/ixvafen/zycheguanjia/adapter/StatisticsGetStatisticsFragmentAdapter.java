/*
 * Binds a list of alarm statistics records to list rows, each showing the record's name, creation
 * time and a label chosen from its type code. The list passed to the constructor is stored by
 * reference, not copied. Each row keeps a ViewHolder in its tag so the three text views are looked
 * up only once per row view.
 */
package com.ixvafen.zycheguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.StatisticsAlarmInfo;

import java.util.ArrayList;

/**
 * 报警统计列表适配器
 * 
 */
public class StatisticsGetStatisticsFragmentAdapter extends BaseAdapter
{

	private ArrayList<StatisticsAlarmInfo> mStatisticsAlarmInfos;
	private Context mContext;

	public StatisticsGetStatisticsFragmentAdapter(Context context,
			ArrayList<StatisticsAlarmInfo> statisticsAlarmInfos)
	{
		this.mContext = context;
		this.mStatisticsAlarmInfos = statisticsAlarmInfos;
	}

	class ViewHolder
	{
		private TextView tv_device_name, tv_alarm_time, tv_alarm_type;
	}

	@Override
	public int getCount()
	{
		return mStatisticsAlarmInfos.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mStatisticsAlarmInfos.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;
		// The layout is inflated and the three text views are found only when no recycled row is
		// given. A reused row gets its holder back from the tag set in this branch.
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.fragment_get_statistics_alarm_lv_layout, null);
			viewHolder.tv_alarm_time = (TextView) convertView
					.findViewById(R.id.fragment_get_statistics_alarm_lv_tv_alarm_time);
			viewHolder.tv_device_name = (TextView) convertView
					.findViewById(R.id.fragment_get_statistics_alarm_lv_tv_device_name);
			viewHolder.tv_alarm_type = (TextView) convertView
					.findViewById(R.id.fragment_get_statistics_alarm_lv_tv_type);
			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.tv_device_name.setText(mStatisticsAlarmInfos.get(position)
				.getName());
		viewHolder.tv_alarm_time.setText(mStatisticsAlarmInfos
				.get(position).getCreateTime());
		// The type code is compared as a string. For example, "7" gives the seven-days-offline
		// label. Any code other than 13, 7, 3, 9 or 24 reaches the last branch, which shows the
		// raw code after the unknown-type prefix. A null type makes equals throw here.
		if (mStatisticsAlarmInfos.get(position).getType().equals("13"))
		{
			viewHolder.tv_alarm_type.setText("13天");
		}
		else if (mStatisticsAlarmInfos.get(position).getType().equals("7"))
		{
			viewHolder.tv_alarm_type.setText("7天不在线");
		}
		else if (mStatisticsAlarmInfos.get(position).getType().equals("3"))
		{
			viewHolder.tv_alarm_type.setText("停车超时");
		}
		else if (mStatisticsAlarmInfos.get(position).getType().equals("9"))
		{
			viewHolder.tv_alarm_type.setText("无GPS信号");
		}
		else if (mStatisticsAlarmInfos.get(position).getType().equals("24"))
		{
			viewHolder.tv_alarm_type.setText("24小时无连接");
		}
		else
		{
			viewHolder.tv_alarm_type.setText("未知类型："+mStatisticsAlarmInfos.get(position).getType());
		}
		return convertView;
	}

}
