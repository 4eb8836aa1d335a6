/*
 * Streams a file as an OkHttp request body in 8 KiB reads and reports upload progress to an
 * optional listener, only when the whole-number percentage changes.
 */
package android.slc.or;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件的请求体，写出时回报进度（百分比变化时）
 */
public class FileRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 8 * 1024;
    private final File file;
    private final MediaType contentType;
    private final SimpleFileUploadListener listener;

    public FileRequestBody(File file, MediaType contentType, SimpleFileUploadListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long current = 0;
        int lastFraction = -1;
        try (Source source = Okio.source(file)) {
            long read;
            // Each read moves up to SEGMENT_SIZE bytes straight into the sink's buffer and the
            // flush sends them on; -1 ends the loop.
            while ((read = source.read(sink.getBuffer(), SEGMENT_SIZE)) != -1) {
                current += read;
                sink.flush();
                // Truncated percent: a 20000-byte file gives 8192 → 40, 16384 → 81, 20000 → 100;
                // the zero check avoids division by zero.
                int fraction = total > 0 ? (int) (current * 100 / total) : 100;
                if (listener != null && fraction != lastFraction) {
                    lastFraction = fraction;
                    listener.onProgressChange(fraction, current, total);
                }
            }
        }
    }

    public interface SimpleFileUploadListener {
        /**
         * @param fraction 0-100
         */
        void onProgressChange(int fraction, long currentSize, long totalSize);
    }
}
