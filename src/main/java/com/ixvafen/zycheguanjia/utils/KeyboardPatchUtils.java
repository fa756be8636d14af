package com.ixvafen.zycheguanjia.utils;

/**
 * Declared as a field type by LoginActivity and OutageOrLongStopDisposeActivity, which never
 * create or use one; it has no members.
 */
public class KeyboardPatchUtils {
}
