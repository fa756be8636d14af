/*
 * Marker interface with no methods, extended by every MVP view and bounding the presenter's V.
 */
package com.ixvafen.zycheguanjia.mvp.iView;

public interface IMvpView {}
