/*
 * Click callback that receives a type string; the two constants name the expected values.
 */
package com.ixvafen.zycheguanjia.lmpl;

public interface ReceiveOnlineOrOutlinTvListener {
    void onclick(String clickType);
    String ONLINE_CLICK="online_click";
    String OUTLINE_CLICK="outline_click";
}
