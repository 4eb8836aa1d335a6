/*
 * Retrofit converter that parses a JSON body with the given TypeAdapter and returns it as is. An
 * SlcEntity with a failing code therefore reaches the caller as data.
 */
package android.slc.appbase.api.slc.converter.pure;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 纯解析 json 响应，不检查返回码
 */
public class SlcResponseBodyPureConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public SlcResponseBodyPureConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return adapter.read(gson.newJsonReader(value.charStream()));
        } finally {
            // Closes the body both on success and on a parse failure.
            value.close();
        }
    }
}
