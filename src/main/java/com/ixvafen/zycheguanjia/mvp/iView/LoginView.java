/*
 * View contract whose one callback the login presenter calls after a partner account login.
 */
package com.ixvafen.zycheguanjia.mvp.iView;

public interface LoginView extends IMvpView {
    void loginSuccess();
}
