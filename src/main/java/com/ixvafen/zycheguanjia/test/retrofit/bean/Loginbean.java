package com.ixvafen.zycheguanjia.test.retrofit.bean;

/**
 * The login reply of the hand-run test (test.test); nothing reads its contents.
 */
public class Loginbean {
}
