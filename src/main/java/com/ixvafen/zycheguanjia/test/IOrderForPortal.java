/*
 * Order contract for the portal, which can only fetch orders.
 */
package com.ixvafen.zycheguanjia.test;

public interface IOrderForPortal {
    String getOrder();
}
