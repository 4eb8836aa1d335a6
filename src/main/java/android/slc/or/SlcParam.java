/*
 * Helpers for request parameters: a builder collects plain values into an ordered map, usable
 * as-is or turned into a multipart form, and createPart wraps a file as a form part whose upload
 * progress goes to a listener.
 */
package android.slc.or;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * 请求参数构建
 */
public class SlcParam {

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 文件表单项，上传进度回报给 listener
     */
    public static MultipartBody.Part createPart(String name, File file, FileRequestBody.SimpleFileUploadListener listener) {
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        // A name with no recognised extension yields null from the guess and falls back to the
        // generic binary type.
        MediaType mediaType = MediaType.parse(mime == null ? "application/octet-stream" : mime);
        return MultipartBody.Part.createFormData(name, file.getName(), new FileRequestBody(file, mediaType, listener));
    }

    public static class Builder {
        /**
         * Insertion order is kept, and putting an existing key replaces its value in its first
         * position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final List<MultipartBody.Part> parts = new ArrayList<>();

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder addPart(MultipartBody.Part part) {
            parts.add(part);
            return this;
        }

        public Map<String, Object> build() {
            return params;
        }

        /**
         * 文件项在前，其余参数作为文本表单项在后
         */
        public MultipartBody toMultipartBody() {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (MultipartBody.Part part : parts) {
                builder.addPart(part);
            }
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value becomes text via String.valueOf, so a null value is sent as the text
                // null.
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return builder.build();
        }
    }
}
