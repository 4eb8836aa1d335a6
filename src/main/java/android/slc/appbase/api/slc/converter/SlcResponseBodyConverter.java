/*
 * Retrofit converter that parses a JSON body with the given TypeAdapter and turns a failed
 * SlcEntity into an exception.
 */
package android.slc.appbase.api.slc.converter;

import android.slc.appbase.api.slc.callback.po.SlcEntity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 解析 json 响应；{@link SlcEntity} 不成功时抛出 {@link SlcEntityErrorException}，交给观察者的 onError
 */
public class SlcResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public SlcResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T result;
        try {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            result = adapter.read(jsonReader);
        } finally {
            // The body is closed even when parsing throws.
            value.close();
        }
        // Only SlcEntity results are checked; any other type is returned as parsed. Example: a
        // reply whose code differs from CODE_SUCCESS raises SlcEntityErrorException carrying that
        // entity.
        if (result instanceof SlcEntity && !((SlcEntity<?>) result).isSuccess()) {
            throw new SlcEntityErrorException((SlcEntity<?>) result);
        }
        return result;
    }
}
