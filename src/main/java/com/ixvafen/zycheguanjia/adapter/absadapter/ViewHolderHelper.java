/*
 * Caches the child views of one list row by resource id, so findViewById runs only once per id for
 * each row view, and offers setters for text, click listeners, check boxes and images. One
 * instance lives in the tag of each inflated row. It is created by AbsBaseAdapter.getView and
 * passed to setHolderDatas on every bind.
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

/**
 * 原理：
 * 1.将布局中的元素以id为键缓存到本类的HashMap中<br> 
 * 2.提供设置文本、点击事件、复选框、图片的方法<br>
 * 3.在AbsBaseAdapter的getView中创建，并作为setHolderDatas的参数使用
 * <p>
 * 
 * 
 */
public class ViewHolderHelper {
	private LayoutInflater inflater;
	private View convertView;
	private Context context;
	/**
	 * Views are stored by id as Object and cast to the type each setter expects. Using one id with
	 * setters for different widget types fails that cast.
	 */
	private Map<Integer, Object> map;

	public View getConvertView() {
		return convertView;
	}

	public ViewHolderHelper(Context context,View convertView) {
		this.convertView = convertView;
		this.context = context;
		this.map = new HashMap<Integer, Object>();
	}

	public void setText(Integer id, String text) {
		TextView tv = (TextView) map.get(id);
		// On a cache miss the view is looked up once and remembered. If the id is not in this row,
		// findViewById gives null and the setText call throws.
		if (tv == null) {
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
		// The int is stored as the box's tag, so a listener can read it back from the
		// CompoundButton it receives.
		cb.setTag(tag);
		cb.setChecked(isCheck);
	}
	public void setCheckBox(Integer id, boolean isCheck,int tag,final onCheckBoxListener listener) {
		CheckBox cb = (CheckBox) map.get(id);
		if (cb == null) {
			cb = (CheckBox) getConvertView().findViewById(id);
			map.put(id, cb);
		}
		cb.setTag(tag);
		// setChecked runs before the new listener is attached. On a recycled row, the listener
		// left from the earlier bind still fires for this change.
		cb.setChecked(isCheck);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton view, boolean isChecked) {
				listener.onCheckBoxChangeListener(view,isChecked);
			}
		});
	}
	/**
	 * Callback that receives the box itself, whose tag holds the int given to setCheckBox.
	 */
	public static interface onCheckBoxListener{
		public void onCheckBoxChangeListener(CompoundButton checkbox,boolean isChecked);
	}
	public void setImageView(Integer id,Integer drawable){
    	ImageView iv  =(ImageView) map.get(id);
    	if(iv == null){
    		iv = (ImageView) convertView.findViewById(id);
    		map.put(id, iv);
    	}
    	iv.setImageResource(drawable);
	}
}
