/*
 * Admin-facing order contract with get, insert, delete and update operations, each returning a
 * string.
 */
package com.ixvafen.zycheguanjia.test;

public interface IOrderForAdmin {
    String getOrder();
    String insertOrder();
    String deleteOrder();
    String updateOrder();
}
