/*
 * Order contract for other systems, limited to fetching and inserting orders.
 */
package com.ixvafen.zycheguanjia.test;

public interface IOrderForOtherSys {
    String getOrder();
    String insertOrder();
}
