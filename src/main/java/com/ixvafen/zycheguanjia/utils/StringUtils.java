package com.ixvafen.zycheguanjia.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /**
     * The value rounded half up to the given number of decimals, with exactly that many shown:
     * 12.345f with 1 gives "12.3", 3f with 1 gives "3.0".
     */
    public static String double2String(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
