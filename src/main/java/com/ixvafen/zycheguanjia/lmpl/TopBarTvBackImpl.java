/*
 * One-method callback interface; it takes no arguments and returns nothing.
 */
package com.ixvafen.zycheguanjia.lmpl;

public interface TopBarTvBackImpl{
    void setBtnBackVisible();//在TopBarActivity以外的activity布局文件中的topbar做返回箭头监听事件的回调函数
}
