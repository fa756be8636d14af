/*
 * Lists alarm records for a vehicle as a timeline whose rows are joined by connector lines.
 * Callers load rows through notifyDatas, which copies them into the adapter's own list and
 * redraws. getView reuses row views through a tag-held ViewHolder. Each row hides the connector
 * above the first item and below the last one. The time text and morning/afternoon label are
 * derived from the record's day_time string.
 */
package com.ixvafen.zycheguanjia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.bean.AlarmByVehicleInfo;

import java.util.ArrayList;

public class AlarmFragmentAdapter extends BaseAdapter {
    /**
     * Owned by the adapter: notifyDatas fills it from the caller's list, so later changes to the
     * caller's list have no effect until notifyDatas is called again.
     */
    ArrayList<AlarmByVehicleInfo> list = new ArrayList<>();
    Context context;
    public AlarmFragmentAdapter(Context context){
        this.context = context;
    }
    /**
     * Clears and then adds all items, so the new list replaces the old rows instead of being
     * appended. A null argument makes addAll throw.
     */
    public void notifyDatas(ArrayList<AlarmByVehicleInfo> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view, and the holder is stored as
        // its tag for reuse.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_alarm_lv_item,null);
            holder.tv_content = (TextView) convertView.findViewById(R.id.fragment_alarm_lv_item_content);
            holder.tv_top_line = (TextView) convertView.findViewById(R.id.fragment_alarm_lv_item_top_line);
            holder.tv_bottom_line = (TextView) convertView.findViewById(R.id.fragment_alarm_lv_item_bottom_line);
            holder.tv_address = (TextView) convertView.findViewById(R.id.fragment_alarm_lv_item_address);
            holder.tv_day_time =(TextView) convertView.findViewById(R.id.tv_fragment_alarm_lv_item_tv_day_time);
            holder.tv_yearAndMonth =(TextView) convertView.findViewById(R.id.tv_fragment_alarm_lv_item_tv_yearAndMonth);
            holder.tv_show_am_or_pm =(TextView) convertView.findViewById(R.id.tv_fragment_alarm_lv_item_tv_show_am_or_pm);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // With one item, position 0 is also the last, so both connector lines are hidden.
        if(position == 0){
            holder.tv_top_line.setVisibility(View.INVISIBLE);
        }else{
            holder.tv_top_line.setVisibility(View.VISIBLE);
        }
        if(position == list.size()-1){
            holder.tv_bottom_line.setVisibility(View.INVISIBLE);

        }else{
            holder.tv_bottom_line.setVisibility(View.VISIBLE);
        }
        holder.tv_content.setText(list.get(position).getAlarmName());
        // Sets an empty string rather than skipping, so a recycled row does not keep the address
        // of an earlier item.
        if(list.get(position).getAddress() != null){
            holder.tv_address.setText(list.get(position).getAddress());
        }else{
            holder.tv_address.setText("");
        }
        // Takes the first five characters of day_time, so "14:30:00" shows as "14:30"; strings
        // shorter than five characters throw.
        holder.tv_day_time.setText(list.get(position).getDay_time().substring(0,5));
        holder.tv_yearAndMonth.setText(list.get(position).getYearAndMonth());
        // The first two characters are read as the hour: "09:15:00" gives 9, below 12, which picks
        // the morning label, and "14:30:00" gives 14, which picks the afternoon label. Non-digit
        // characters make parseInt throw.
        if(Integer.parseInt(list.get(position).getDay_time().substring(0,2))<12){
            holder.tv_show_am_or_pm.setText("上午");
        }else{
            holder.tv_show_am_or_pm.setText("下午");
        }
        return convertView;
    }


    class ViewHolder{
        private TextView tv_content;
        private TextView tv_top_line;
        private TextView tv_bottom_line;
        private TextView tv_address;
        private TextView tv_yearAndMonth;
        private TextView tv_day_time;
        private TextView tv_show_am_or_pm;

    }

}
