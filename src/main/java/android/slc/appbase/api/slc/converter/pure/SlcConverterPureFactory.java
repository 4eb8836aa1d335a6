/*
 * Same factory shape as SlcConverterFactory, but it hands out the pure request and response body
 * converters. Each converter is built from a Gson adapter looked up for the declared type. It
 * never returns null, so Retrofit stops at it for every body type.
 */
package android.slc.appbase.api.slc.converter.pure;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class SlcConverterPureFactory extends Converter.Factory {

    public static SlcConverterPureFactory create() {
        return create(new Gson());
    }

    @SuppressWarnings("ConstantConditions") // Guarding public API nullability.
    public static SlcConverterPureFactory create(Gson gson) {
        // Rejects null up front so the failure surfaces when Retrofit is configured.
        if (gson == null) throw new NullPointerException("gson == null");
        return new SlcConverterPureFactory(gson);
    }

    private final Gson gson;

    private SlcConverterPureFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The same Gson instance is shared with the converter, and the adapter was resolved for
        // the exact declared type, generics included.
        return new SlcResponseBodyPureConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SlcRequestBodyPureConverter<>(gson, adapter);
    }
}
