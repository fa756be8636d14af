/*
 * Presenter contract for binding a view of type V and releasing it afterwards.
 */
package com.ixvafen.zycheguanjia.mvp.presenter;

import com.ixvafen.zycheguanjia.mvp.iView.IMvpView;

public interface IPresenter<V extends IMvpView> {
    void attachView(V view);//绑定
    void detachView();//解绑
}
