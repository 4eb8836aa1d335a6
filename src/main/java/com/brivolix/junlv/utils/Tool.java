/*
 * Builds a string of count asterisks, for example getxing(3) gives "***".
 */
package com.brivolix.junlv.utils;

public class Tool {

    /**
     * 返回 count 个 "*"，用于账号/姓名打码；count<=0 时为空串
     */
    public static String getxing(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append('*');
        return sb.toString();
    }
}
