/*
 * Holds an AMap location in a data-binding ObservableField, so bound views and registered
 * callbacks are notified when a new value is set.
 */
package android.slc.extras.component.location.domain;

import android.slc.appbase.vmbox.AffiliatedVmBox;

import androidx.databinding.ObservableField;

import com.amap.api.location.AMapLocation;

public class LocationVmBox extends AffiliatedVmBox {
    public final ObservableField<AMapLocation> aMapLocationOf = new ObservableField<>();
}
