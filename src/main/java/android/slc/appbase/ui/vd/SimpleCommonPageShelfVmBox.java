package android.slc.appbase.ui.vd;

/**
 * Makes BaseCommonPageShelfVmBox concrete with a refresh() that does nothing.
 */
public class SimpleCommonPageShelfVmBox extends BaseCommonPageShelfVmBox {
    @Override
    public void refresh() {
    }
}
