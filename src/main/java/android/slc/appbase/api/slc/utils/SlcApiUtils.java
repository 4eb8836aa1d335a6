/*
 * Turns a Retrofit HttpException into an SlcEntity holding the HTTP code and a message. It prefers
 * the msg field of a JSON error body over the status message.
 */
package android.slc.appbase.api.slc.utils;

import android.slc.appbase.api.slc.callback.po.SlcEntity;

import com.blankj.utilcode.util.JsonUtils;

import retrofit2.HttpException;
import retrofit2.Response;

public class SlcApiUtils {
    public static <T> SlcEntity<T> getMsgByErrorBody(HttpException httpException) {
        SlcEntity<T> slcEntity = new SlcEntity<T>();
        slcEntity.setCode(httpException.code());
        slcEntity.setMsg(httpException.message());
        Response<?> errorResponse = httpException.response();
        if (errorResponse != null) {
            // Any exception while reading or parsing the body is ignored, and the status message
            // set above stays. Reading consumes the error body, so it cannot be read again
            // afterwards.
            try {
                slcEntity.setMsg(JsonUtils.getString(errorResponse.errorBody().string(), "msg"));
            } catch (Exception ignored) {
            }
        }
        return slcEntity;
    }
}
