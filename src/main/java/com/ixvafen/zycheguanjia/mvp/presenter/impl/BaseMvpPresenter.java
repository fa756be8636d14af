/*
 * Holds a view together with a dynamic proxy over it. Callers get the proxy from getView, so every
 * view call goes through ProxyInvocationHandler. While the view is attached the handler forwards
 * the call to the real view; after detachView clears it, the handler throws NullPointerException.
 * attachView must run before getView, otherwise getView returns null.
 */
package com.ixvafen.zycheguanjia.mvp.presenter.impl;

import com.ixvafen.zycheguanjia.mvp.iView.IMvpView;
import com.ixvafen.zycheguanjia.mvp.presenter.IPresenter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BaseMvpPresenter<V extends IMvpView> implements IPresenter<V> {

    private V viewProxy;

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;

        // Only interfaces declared directly on the view's own class are collected; ones inherited
        // from a superclass are not part of the proxy.
        Class<?>[] interfaces = view.getClass().getInterfaces();

        try {
            viewProxy = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                    interfaces, new ProxyInvocationHandler<>(view));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public V getView() {
        return viewProxy;
    }

    @Override
    public void detachView() {
        view = null;
        // Also clears the handler's own reference, so a proxy still held elsewhere fails fast
        // instead of reaching the old view.
        if (viewProxy != null) {
            ((ProxyInvocationHandler<?>) Proxy.getInvocationHandler(viewProxy)).view = null;
        }
    }

    //动态代理
    private class ProxyInvocationHandler<V extends IMvpView> implements InvocationHandler {

        private V view;

        public ProxyInvocationHandler(V view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (null == view) {
                throw new NullPointerException("空异常");
            }
            // Exceptions thrown by the view arrive wrapped in InvocationTargetException, as
            // Method.invoke does.
            return method.invoke(view, args);
        }
    }

}
