/*
 * Holds one custom permission name as a string constant for use by name.
 */
package com.ixvafen.zycheguanjia;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.ixvafen.zycheguanjia.permission.JPUSH_MESSAGE";
	}
}
