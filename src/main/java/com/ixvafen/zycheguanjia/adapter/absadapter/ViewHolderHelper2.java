/*
 * Same id-keyed view cache as ViewHolderHelper, used for rows bound by AbsBaseAdapter2, with one
 * more check-box setter that also sets the box's text. Each setter looks the view up once per row
 * view, stores it, then applies its value. One instance sits in each row's tag and is reused on
 * every bind of that row.
 */
package com.ixvafen.zycheguanjia.adapter.absadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ViewHolderHelper2 {
	private LayoutInflater inflater;
	private View convertView;
	private Context context;
	/**
	 * Views are stored by id as Object and cast to the type each setter expects. One id used with
	 * setters for different widget types fails that cast.
	 */
	private Map<Integer, Object> map;

	public View getConvertView() {
		return convertView;
	}

	public ViewHolderHelper2(Context context,View convertView) {
		this.convertView = convertView;
		this.context = context;
		this.map = new HashMap<Integer, Object>();
	}

	public void setText(Integer id, String text) {
		TextView tv = (TextView) map.get(id);
		if (tv == null) {
			// On a cache miss the view is found once and stored. An id missing from the row gives
			// null, and the next call on it throws.
			tv = (TextView) getConvertView().findViewById(id);
			map.put(id, tv);
		}
		tv.setText(text);
	}
	public void setTextOnclickListener(Integer id,View.OnClickListener listener){
		TextView tv = (TextView) map.get(id);
		if (tv == null) {
			tv = (TextView) getConvertView().findViewById(id);
			map.put(id, tv);
		}
		tv.setOnClickListener(listener);
	}
	public void setCheckBox(Integer id, boolean isCheck,int tag) {
		CheckBox cb = (CheckBox) map.get(id);
		if (cb == null) {
			cb = (CheckBox) getConvertView().findViewById(id);
			map.put(id, cb);
		}
		cb.setTag(tag);
		cb.setChecked(isCheck);
	}
	public void setCheckBox(Integer id,String text, boolean isCheck,int tag,final onCheckBoxListener listener) {
		CheckBox cb = (CheckBox) map.get(id);
		if (cb == null) {
			cb = (CheckBox) getConvertView().findViewById(id);
			map.put(id, cb);
		}
		// Text, tag and checked state are applied before the listener is replaced, so setChecked
		// can still reach the listener attached at an earlier bind of this recycled row.
		cb.setText(text);
		cb.setTag(tag);
		cb.setChecked(isCheck);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton view, boolean isChecked) {
				listener.onCheckBoxChangeListener(view,isChecked);
			}
		});
	}
	public void setCheckBox(Integer id, boolean isCheck,int tag,final onCheckBoxListener listener) {
		CheckBox cb = (CheckBox) map.get(id);
		if (cb == null) {
			cb = (CheckBox) getConvertView().findViewById(id);
			map.put(id, cb);
		}
		cb.setTag(tag);
		cb.setChecked(isCheck);
		// A new listener object is made on each bind and replaces the previous one. It forwards to
		// the caller's callback with the box, whose tag is the int set just above.
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton view, boolean isChecked) {
				listener.onCheckBoxChangeListener(view,isChecked);
			}
		});
	}
	public static interface onCheckBoxListener{
		public void onCheckBoxChangeListener(CompoundButton checkbox,boolean isChecked);
	}
	public void setImageView(Integer id,Integer drawable){
    	ImageView iv  =(ImageView) map.get(id);
    	if(iv == null){
    		// convertView is read directly here, which is the same view getConvertView returns.
    		// The drawable argument is a resource id passed to setImageResource.
    		iv = (ImageView) convertView.findViewById(id);
    		map.put(id, iv);
    	}
    	iv.setImageResource(drawable);
	}
}
