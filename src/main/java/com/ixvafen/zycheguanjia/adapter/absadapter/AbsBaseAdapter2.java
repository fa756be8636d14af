/*
 * Generic list adapter base like AbsBaseAdapter, but built on ViewHolderHelper2, and it can
 * replace the row items while leaving the checked flags untouched. The constructor ends by calling
 * preAdapter. A subclass override of preAdapter therefore runs before the subclass's own field
 * initialisers and constructor body.
 */
package com.ixvafen.zycheguanjia.adapter.absadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 一个抽象的适配器<br>
 * 可以分别对一级数据和二级数据（选中状态）单独进行操作<p>
 * 子类可重写preAdapter，在构造时做初始化
 * 
 * @param <T> 一级适配器中的数据类型
 */
public abstract class AbsBaseAdapter2<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<T> list;
	private ArrayList<Boolean> isCheckedList;
	private Context context;
	private int inflaterId;

	public ArrayList<Boolean> getIsCheckedList() {
		return isCheckedList;
	}
	public AbsBaseAdapter2(Context context, int inflaterId) {
		this.context = context;
		list = new ArrayList<T>();
		inflater = LayoutInflater.from(context);
		isCheckedList = new ArrayList<Boolean>();
		this.inflaterId = inflaterId;
		// It is called last so the inflater and both lists already exist when an override runs.
		// Fields declared in the subclass still hold their default values at this point.
		preAdapter();
	}
	/**
	 * 此方法为通知集合数据改变适配器<br>
	 * 数据源总是先清空，再添加sources<br>
	 * 当type设为1时，选中状态也先清空，否则isChecks追加在原有状态之后<br>
	 * 只需更新一级数据时，可执行protected void notifyDatas(int type,ArrayList<T> sources)方法
	 * @param type 若为1，则同时清空选中状态
	 * @param sources 一级数据源
	 * @param isChecks 二级数据源（选中状态）
	 */
	public void notifyDatas(int type, ArrayList<T> sources, ArrayList<Boolean> isChecks) {
		list.clear();
		list.addAll(sources);
		if (type == 1) {
			isCheckedList.clear();
		}
		isCheckedList.addAll(isChecks);
		this.notifyDataSetChanged();
	}
	/**
	 * 此方法只对第一组数据进行操作，选中状态保持不变
	 * @param type
	 * @param sources
	 */
	protected void notifyDatas(int type, ArrayList<T> sources) {
		// The type argument is not read. The flags stay as they were, so their count can differ
		// from the new item count, for example 4 flags for 2 items.
		list.clear();
		list.addAll(sources);
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public T getItem(int arg0) {
		return list.get(arg0);
	}
	@Override
	public long getItemId(int pos) {
		return pos;
	}
	@Override
	public View getView(int pos, View view, ViewGroup arg2) {
		ViewHolderHelper2 holder = null;
		if (view == null) {
			view = inflater.inflate(inflaterId, arg2, false);
			holder = new ViewHolderHelper2(context, view);
			// The helper travels with the row view, so the views it has already cached are reused
			// whenever this row is recycled.
			view.setTag(holder);
		} else {
			holder = (ViewHolderHelper2) view.getTag();
		}
		if(isCheckedList != null){
			setHolderDatas(holder, list, pos, isCheckedList);
		}else{
			setHolderDatas(holder, list, pos, null);
		}
		return view;
	}

	/**
	 * 构造方法末尾调用的钩子，默认不做任何处理
	 */
	protected void preAdapter(){};
	/**
	 * 此方法中封装的数据源相当于一个入参<br>
	 * 引用的地方的id和其中的数据位置要注意对标<br>
	 * 
	 * @param holder
	 *            布局文件中的元素id及其内容封装类
	 * @param sources
	 *            数据源
	 * @param pos
	 *            数据源的位置
	 * @param isCheckedList
	 *            数据源的状态
	 */
	protected abstract void setHolderDatas(ViewHolderHelper2 holder,
			ArrayList<T> sources, int pos, ArrayList<Boolean> isCheckedList);
}
