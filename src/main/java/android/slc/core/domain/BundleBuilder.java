/*
 * Holds one Bundle for its whole life; build returns that same instance each time.
 */
package android.slc.core.domain;

import android.os.Bundle;

/**
 * Bundle 构建器
 */
public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    public Bundle build() {
        return bundle;
    }
}
