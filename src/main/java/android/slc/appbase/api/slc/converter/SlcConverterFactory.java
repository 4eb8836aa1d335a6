/*
 * Retrofit converter factory that looks up a Gson TypeAdapter for each declared body type and
 * wraps it in the Slc request or response converter. It never returns null, so Retrofit does not
 * consult any converter factory added after this one for body types.
 */
package android.slc.appbase.api.slc.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class SlcConverterFactory extends Converter.Factory {

    public static SlcConverterFactory create() {
        return create(new Gson());
    }

    @SuppressWarnings("ConstantConditions") // Guarding public API nullability.
    public static SlcConverterFactory create(Gson gson) {
        // Fails fast on null, so a missing Gson shows up at setup time rather than on the first
        // call.
        if (gson == null) throw new NullPointerException("gson == null");
        return new SlcConverterFactory(gson);
    }

    private final Gson gson;

    private SlcConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit asks for this when it builds a service method, so the adapter lookup happens
        // once per method, not on every call.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SlcResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SlcRequestBodyConverter<>(gson, adapter);
    }
}
