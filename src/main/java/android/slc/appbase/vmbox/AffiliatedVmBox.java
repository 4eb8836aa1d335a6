/*
 * Base box whose clear does nothing, leaving resetting to subclasses.
 */
package android.slc.appbase.vmbox;

public class AffiliatedVmBox {

    public void clear() {

    }
}
