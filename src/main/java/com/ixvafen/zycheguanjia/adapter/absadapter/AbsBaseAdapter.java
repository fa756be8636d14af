/*
 * Generic list adapter base that keeps its own row list and a parallel list of checked flags, and
 * inflates one layout id for every row. Each bind hands the row's cached ViewHolderHelper, both
 * lists and the position to the subclass's setHolderDatas. Data enters only through notifyDatas,
 * which copies the given items into the internal list and refreshes the view.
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
 * 数据类型为T，每一项的布局id为inflaterId<br>
 * isCheckedList 保存每一项的选中状态，随数据一起交给子类的setHolderDatas<br>
 *
 * @param <T>
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<T> list;
	/**
	 * Its size is set only by what notifyDatas appends, and nothing here ties that length to list,
	 * so subclasses should check the index before reading a flag.
	 */
	private ArrayList<Boolean> isCheckedList;
	private Context context;
	private int inflaterId;

	public ArrayList<Boolean> getIsCheckedList() {
		return isCheckedList;
	}

	public AbsBaseAdapter(Context context, int inflaterId) {
		this.context = context;
		list = new ArrayList<T>();
		inflater = LayoutInflater.from(context);
		isCheckedList = new ArrayList<Boolean>();
		this.inflaterId = inflaterId;
	}

	/**
	 * 供子类重写的钩子，默认不做任何处理
	 * 
	 * @param t
	 */
	protected void notifyDatas(T t) {

	}

	/**
	 * 此方法为通知集合数据改变适配器<br>
	 * 数据源总是先清空，再添加sources<br>
	 * 当type设为1时，选中状态也先清空，否则isChecks追加在原有状态之后
	 * 
	 * @param type
	 *            若为1，则同时清空选中状态
	 * @param sources
	 *            一级数据源
	 * @param isChecks
	 *            二级数据源（选中状态）
	 */
	public void notifyDatas(int type, ArrayList<T> sources, ArrayList<Boolean> isChecks) {
		list.clear();
		list.addAll(sources);
		// With type 1 the flags are replaced, and any other value appends. For example, 3 existing
		// flags plus 2 new ones leave 5 flags while list holds only the 2 new items.
		if (type == 1) {
			isCheckedList.clear();
		}
		isCheckedList.addAll(isChecks);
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
		ViewHolderHelper holder = null;
		if (view == null) {
			// Passing the parent with attach set to false gives the row the parent's layout params
			// without adding it to the parent yet.
			view = inflater.inflate(inflaterId, arg2, false);
			holder = new ViewHolderHelper(context, view);
			view.setTag(holder);
		} else {
			holder = (ViewHolderHelper) view.getTag();
		}
		// This runs on every call, for new and recycled rows alike, so a subclass must set each
		// field on every bind or old values from a reused row stay visible.
		setHolderDatas(holder, list, pos, isCheckedList);
		return view;
	}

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
	protected abstract void setHolderDatas(ViewHolderHelper holder,
			ArrayList<T> sources, int pos, ArrayList<Boolean> isCheckedList);

}
