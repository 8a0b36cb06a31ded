// Stand-in for SVGAPlayer: loads an SVGA animation file from the app's assets or a URL on a worker thread,
// reads its header (view box, frame rate, frame count; the zlib'd protobuf of SVGA 2 or the zip of SVGA 1)
// and reports the SVGAVideoEntity, or an error, to the ParseCompletion on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
    }

    /** Kotlin's companion, as Java callers reach it: SVGAParser.Companion.shareParser(). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SVGAParser.shareParser();
        }
    }

    private static final SVGAParser SHARED = new SVGAParser(null);
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "svga-parser");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    /** Gives the shared parser the context it reads assets with. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    /**
     * playCallback is ignored, and the stub PlayCallback has no methods; in SVGAPlayer it is
     * handed the animation's audio files.
     */
    public void decodeFromAssets(final String name, final ParseCompletion callback, PlayCallback playCallback) {
        final Context ctx = context;
        WORKER.execute(() -> {
            try (InputStream in = ctx.getAssets().open(name)) {
                deliver(parse(readAll(in)), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    /**
     * Each call downloads the whole file again with openStream, whereas SVGAPlayer keeps
     * downloaded animations in a cache keyed by the URL.
     */
    public void decodeFromURL(final URL url, final ParseCompletion callback, PlayCallback playCallback) {
        WORKER.execute(() -> {
            try (InputStream in = url.openStream()) {
                deliver(parse(readAll(in)), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    private static void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    // ---- file formats ----

    static SVGAVideoEntity parse(byte[] bytes) throws Exception {
        // Only the movie header is read, from movie.binary or movie.spec. The entity therefore
        // holds the view box size, frame rate and frame count but no images, sprites or audio.
        // SVGAPlayer's parser decodes all of them for rendering.
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            return parseZip(bytes);
        }
        if (bytes.length > 2 && (bytes[0] & 0xff) == 0x78) {
            byte[] inflated = readAll(new InflaterInputStream(new ByteArrayInputStream(bytes)));
            return parseMovieEntity(bytes, inflated);
        }
        throw new IOException("not an SVGA file");
    }

    private static SVGAVideoEntity parseZip(byte[] bytes) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if ("movie.binary".equals(entry.getName())) {
                    return parseMovieEntity(bytes, readAll(zip));
                }
                if ("movie.spec".equals(entry.getName())) {
                    JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8))
                            .getJSONObject("movie");
                    JSONObject viewBox = movie.optJSONObject("viewBox");
                    return new SVGAVideoEntity(bytes,
                            viewBox == null ? 0 : viewBox.optDouble("width", 0),
                            viewBox == null ? 0 : viewBox.optDouble("height", 0),
                            movie.optInt("fps", 20), movie.optInt("frames", 0));
                }
            }
        }
        throw new IOException("no movie in SVGA archive");
    }

    /** MovieEntity: field 2 is MovieParams {1 viewBoxWidth float, 2 viewBoxHeight float, 3 fps, 4 frames}. */
    private static SVGAVideoEntity parseMovieEntity(byte[] file, byte[] message) throws IOException {
        ProtoReader movie = new ProtoReader(message);
        while (movie.hasMore()) {
            int tag = movie.readVarint32();
            if (tag >>> 3 == 2 && (tag & 7) == 2) {
                ProtoReader params = new ProtoReader(movie.readBytes());
                float width = 0;
                float height = 0;
                int fps = 20;
                int frames = 0;
                while (params.hasMore()) {
                    int t = params.readVarint32();
                    switch (t >>> 3) {
                        case 1:
                            width = Float.intBitsToFloat(params.readFixed32());
                            break;
                        case 2:
                            height = Float.intBitsToFloat(params.readFixed32());
                            break;
                        case 3:
                            fps = params.readVarint32();
                            break;
                        case 4:
                            frames = params.readVarint32();
                            break;
                        default:
                            params.skip(t & 7);
                            break;
                    }
                }
                return new SVGAVideoEntity(file, width, height, fps, frames);
            }
            movie.skip(tag & 7);
        }
        throw new IOException("no movie params");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final class ProtoReader {
        private final byte[] data;
        private int pos;

        ProtoReader(byte[] data) {
            this.data = data;
        }

        boolean hasMore() {
            return pos < data.length;
        }

        private int next() throws IOException {
            if (pos >= data.length) {
                throw new IOException("truncated message");
            }
            return data[pos++] & 0xff;
        }

        long readVarint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = next();
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("bad varint");
        }

        int readVarint32() throws IOException {
            return (int) readVarint();
        }

        int readFixed32() throws IOException {
            return next() | next() << 8 | next() << 16 | next() << 24;
        }

        byte[] readBytes() throws IOException {
            int length = readVarint32();
            if (length < 0 || pos + length > data.length) {
                throw new IOException("truncated message");
            }
            byte[] bytes = new byte[length];
            System.arraycopy(data, pos, bytes, 0, length);
            pos += length;
            return bytes;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    readVarint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    readBytes();
                    break;
                case 5:
                    pos += 4;
                    break;
                default:
                    throw new IOException("bad wire type " + wireType);
            }
        }
    }
}
