/*
 * Request converter that behaves exactly like SlcRequestBodyConverter; it adds only a constructor
 * under its own name.
 */
package android.slc.appbase.api.slc.converter.pure;

import android.slc.appbase.api.slc.converter.SlcRequestBodyConverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 请求体转为 json（与 {@link SlcRequestBodyConverter} 相同）
 */
public class SlcRequestBodyPureConverter<T> extends SlcRequestBodyConverter<T> {
    public SlcRequestBodyPureConverter(Gson gson, TypeAdapter<T> adapter) {
        super(gson, adapter);
    }
}
