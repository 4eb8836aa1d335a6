/*
 * An InputFilter that rejects any edit which would leave more than one decimal point, or more than
 * decimalDigits digits after the point.
 */
package com.brivolix.junlv.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数点后的位数
 */
public class PointLengthFilter implements InputFilter {
    private final int decimalDigits;

    public PointLengthFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would look after the edit, with source replacing dest's range
        // dstart to dend, so that insertions, pastes and replacements are all checked the same
        // way.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        // With decimalDigits 2, typing "5" at the end of "12.34" gives "12.345". The point is at
        // 2, and 6 - 2 - 1 = 3 digits follow it, which is more than 2, so the edit is rejected.
        if (point >= 0 && (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > decimalDigits)) {
            // An empty string drops the typed input. Returning null on the next line accepts the
            // edit unchanged. Text without a point is never limited here.
            return "";
        }
        return null;
    }
}
