/*
 * Returns the SPUtils preferences for SP_NAME, "test" unless reassigned.
 */
package android.slc.appbase.repository.local.sp;

import com.blankj.utilcode.util.SPUtils;

public class TestSp {
    public static String SP_NAME = "test";

    public static SPUtils getInstance() {
        return SPUtils.getInstance(SP_NAME);
    }
}
