/*
 * Stand-in for the app's REST server and the film-lookup API (test support), NOT the real server.
 * Media: the bytes the stand-in answers for any GET under uploads/ (posters, videos, playlists,
 * subtitles, pages). Everything is generated here; nothing is fetched from outside.
 */
package com.telderia.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Picks the generated answer by the file extension alone, apart from one case: a playlist under
 * uploads/live/ leaves out its end tag. Every video extension gets the same WAV clip labelled
 * audio/wav, and every image extension gets a PNG labelled image/png, so the declared type often
 * differs from what the extension names.
 */
final class Media {
    final String contentType;
    final byte[] body;

    private Media(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    /** path is the request path without the leading slash, e.g. "uploads/videos/1/movie.mp4". */
    static Media of(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "mp4": case "m4v":
                return new Media("audio/wav", wav());
            case "m3u8":
                return new Media("application/vnd.apple.mpegurl", text("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n"
                        + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:4.0,\nsegment0.mp3\n#EXTINF:4.0,\nsegment1.mp3\n#EXTINF:4.0,\nsegment2.mp3\n"
                        + (path.startsWith("uploads/live/") ? "" : "#EXT-X-ENDLIST\n")));
            case "mp3":
                return new Media("audio/mpeg", mp3());
            case "srt":
                return new Media("application/x-subrip", text("1\n00:00:01,000 --> 00:00:04,000\nزیرنویس نمونه\n\n"
                        + "2\n00:00:05,000 --> 00:00:08,000\nسطر دوم زیرنویس\n"));
            case "vtt":
                return new Media("text/vtt", text("WEBVTT\n\n00:00:01.000 --> 00:00:04.000\nزیرنویس نمونه\n\n"
                        + "00:00:05.000 --> 00:00:08.000\nسطر دوم زیرنویس\n"));
            case "png": case "jpg": case "jpeg": case "webp": case "gif":
                return new Media("image/png", png(120, 180, path.hashCode()));
            case "html": case "htm":
                return new Media("text/html; charset=utf-8", text("<!DOCTYPE html><html dir=\"rtl\" lang=\"fa\"><head>"
                        + "<meta charset=\"utf-8\"><title>صفحه نمونه</title></head><body><p>صفحه نمونه: " + name
                        + "</p></body></html>"));
            case "apk":
                return new Media("application/vnd.android.package-archive", new byte[]{'P', 'K', 3, 4, 0, 0, 0, 0});
            default:
                return new Media("application/octet-stream", text(path));
        }
    }

    private static byte[] text(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    /**
     * The clip every video URL plays: a WAV file (RIFF, 8 kHz mono 16-bit PCM) of a 440 Hz tone lasting
     * three seconds. The player recognises the content whatever the URL's extension.
     */
    private static byte[] wav() {
        int rate = 8000, samples = rate * 3;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put(text("RIFF")).putInt(36 + samples * 2).put(text("WAVEfmt ")).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put(text("data")).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** An HLS segment of four seconds: MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, 417 bytes, silent). */
    private static byte[] mp3() {
        int frames = 4 * 44100 / 1152 + 1, size = 417;
        byte[] out = new byte[frames * size];
        for (int f = 0; f < frames; f++) {
            out[f * size] = (byte) 0xFF; out[f * size + 1] = (byte) 0xFB; out[f * size + 2] = (byte) 0x90; out[f * size + 3] = 0x64;
        }
        return out;
    }

    /** A solid-colour RGB PNG; the muted colour follows from seed. */
    static byte[] png(int w, int h, int seed) {
        // The colour depends only on the path's hash, so the same URL always gives the same image;
        // each channel stays between 60 and 179, e.g. seed 0 gives (60, 60, 60).
        int r = 60 + Math.floorMod(seed, 120), g = 60 + Math.floorMod(seed >> 7, 120), bl = 60 + Math.floorMod(seed >> 14, 120);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) { raw[i++] = (byte) r; raw[i++] = (byte) g; raw[i++] = (byte) bl; }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        def.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DataOutputStream d = new DataOutputStream(out)) {
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w); hd.writeInt(h); hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
