/*
 * Holds a shared list-empty flag and static helpers that turn loosely typed values into int, long
 * or String. The helpers return -999 or an empty string when the value's type does not match.
 */
package com.ixvafen.zycheguanjia.bean.UrlBean;

/**
 * 基类，放了一些基本方法
 *
 */
public class BaseBean {
    private boolean listIsNull;//如果为真，说明列表为空

    public boolean isListIsNull() {
        return listIsNull;
    }

    public void setListIsNull(boolean listIsNull) {
        this.listIsNull = listIsNull;
    }

    /**
     * Object转int类型，非Integer时返回-999
     */
    public static int changeObjectToInt(Object value) {
        // Only an Integer passes. A Long, a String such as "12" or null all give -999, so a real
        // -999 cannot be told apart from a failed conversion.
        if (value instanceof Integer) {
            return (Integer) value;
        }
         return -999;
    }

    /**
     * Object转Long类型，非Integer或Long时返回-999
     */
    public static long changeObjectToLong(Object value) {
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (value instanceof Long) {
            return (Long) value;
        }

        // Reached for null and any other type, such as a String.
        return -999;
    }

    /**
     * 接收的对象为String才解析，否则返回空字符串
     */
    public static String changeObjectToString(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        return "";
    }




    /**
     * 接收的对象为String时直接返回，否则转换为字符串
     */
    public static String changeIntToString(Object object)
    {
        if(object instanceof String)
        {
            return (String)object;
        }

        // Anything that is not a String goes through string concatenation, so 5 becomes "5" and
        // null becomes "null".
        return object+"";
    }


}
