/*
 * Gives BaseDataChangeVmBox a concrete subclass whose refresh() is a no-op.
 */
package android.slc.appbase.ui.vd;

/**
 * 基于{@link BaseDataChangeVmBox}的默认实现
 */
public class SimpleDataChangeVmBox extends BaseDataChangeVmBox {
    @Override
    public void refresh() {
    }
}
