/*
 * Retrofit interface meant for GET requests; it declares no endpoints.
 */
package com.ixvafen.zycheguanjia.test.retrofit;

public interface GetRequestInterface {
}
