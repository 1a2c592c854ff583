// Stand-in for the app's outside servers (key list, TTS, speech and OCR, downloads, web pages): a local HTTP
// server on 127.0.0.1 that does the work with Debian's festival/espeak-ng, sox, pocketsphinx, tesseract, ffmpeg.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class LocalServer {
    /** type -> {client id, secret} handed out by the key list and accepted by the token endpoint. */
    private static final String[][] TYPES = {
            {"vtb_baidu_type_audio_identify_short", "local-speech-key", "local-speech-secret"},
            {"vtb_baidu_type_ocr_general", "local-ocr-key", "local-ocr-secret"}};
    private static final Map<String, String> TTS_KEYS = Map.of("YOUR_APP_KEY", "YOUR_APP_SECRET");
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final Gson GSON = new Gson();
    private static String base;
    private static File dir;

    private LocalServer() {
    }

    /** Starts the server once per JVM, points the app's requests at it (system property vtb.server), returns its base URL. */
    public static synchronized String start() {
        if (base == null) base = System.getProperty("vtb.local.server"); // started by another Robolectric sandbox
        if (base == null) {
            Thread t = new Thread(() -> {
                try {
                    dir = Files.createTempDirectory("vtb-server").toFile();
                    HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                    s.createContext("/", LocalServer::handle);
                    s.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread w = new Thread(r, "local-server");
                        w.setDaemon(true);
                        return w;
                    }));
                    s.start();
                    base = "http://127.0.0.1:" + s.getAddress().getPort();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
            t.setDaemon(true); // the server's dispatcher thread inherits this, so it never keeps the JVM alive
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (base == null) throw new IllegalStateException("local server did not start");
            System.setProperty("vtb.local.server", base);
        }
        System.setProperty("vtb.server", base);
        return base;
    }

    private static void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            Map<String, String> form = parse(x.getRequestURI().getRawQuery());
            byte[] body = x.getRequestBody().readAllBytes();
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            String lower = path.toLowerCase();
            if (path.equals("/app/list")) {
                keyList(x, form.getOrDefault("types", ""));
            } else if (path.equals("/api/tts/v1")) {
                tts(x, form);
            } else if (path.equals("/oauth/2.0/token")) {
                token(x, form);
            } else if (path.equals("/server_api")) {
                speech(x, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            } else if (path.equals("/rest/2.0/ocr/v1/general_basic")) {
                ocr(x, form);
            } else if (lower.matches(".*\\.(mp3|wav|m4a|aac)")) {
                audioFile(x, path);
            } else if (path.equals("/page") || lower.endsWith(".html") || path.equals("/empty")) {
                String text = form.get("text");
                if (text == null && lower.endsWith(".html")) {
                    text = path.substring(path.lastIndexOf('/') + 1, path.length() - 5).replaceAll("[-_]+", " ");
                }
                String p = path.equals("/empty") || text == null ? "" : "<p>" + text.replace("&", "&amp;")
                        .replace("<", "&lt;").replace(">", "&gt;") + "</p>";
                send(x, 200, "text/html; charset=utf-8", ("<html><body>" + p + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void keyList(HttpExchange x, String types) throws IOException {
        List<Map<String, String>> data = new ArrayList<>();
        for (String t : types.split(",")) {
            for (String[] k : TYPES) {
                if (k[0].equals(t.trim())) data.add(Map.of("type", k[0], "key", k[1], "secret", k[2]));
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", data.isEmpty() ? 40001 : 10000);
        r.put("message", data.isEmpty() ? "unknown types" : "success");
        r.put("data", data);
        json(x, r);
    }

    private static void tts(HttpExchange x, Map<String, String> f) throws Exception {
        String key = f.getOrDefault("appkey", ""), secret = TTS_KEYS.get(key), text = f.getOrDefault("text", "").trim();
        if (secret == null || !md5(key + "+" + secret + "+" + f.get("timestamp")).equals(f.get("signature"))) {
            json(x, Map.of("code", 1, "message", secret == null ? "unknown appkey" : "signature mismatch"));
            return;
        }
        if (text.isEmpty()) {
            json(x, Map.of("code", 2, "message", "text is empty"));
            return;
        }
        File txt = temp(".txt"), raw = temp(".wav"), wav = temp(".wav");
        try {
            Files.write(txt.toPath(), text.getBytes(StandardCharsets.UTF_8));
            if (text.chars().allMatch(c -> c < 128)) {
                run("text2wave", "-eval", "(voice_cmu_us_slt_arctic_hts)", "-o", raw.getPath(), txt.getPath());
            } else {
                run("espeak-ng", "-v", "cmn", "-w", raw.getPath(), "-f", txt.getPath());
            }
            // speed: tempo factor (1 = normal); pitch: factor (1 = normal), or semitones if outside 0.25..4
            double speed = Math.max(0.5, Math.min(2, number(f.get("speed"), 1))), pitch = number(f.get("pitch"), 1);
            double cents = pitch >= 0.25 && pitch <= 4 ? 1200 * Math.log(pitch) / Math.log(2) : 100 * Math.max(-12, Math.min(12, pitch));
            run("sox", raw.getPath(), wav.getPath(), "tempo", String.valueOf(speed), "pitch", String.valueOf(cents));
            send(x, 200, "audio/wav", Files.readAllBytes(wav.toPath()));
        } finally {
            txt.delete();
            raw.delete();
            wav.delete();
        }
    }

    private static void token(HttpExchange x, Map<String, String> f) throws IOException {
        for (String[] k : TYPES) {
            if (k[1].equals(f.get("client_id"))) {
                if (!k[2].equals(f.get("client_secret"))) break;
                String t = "24." + UUID.randomUUID().toString().replace("-", "");
                TOKENS.add(t);
                // The token stays in TOKENS for as long as the process runs, so speech and OCR
                // here go on accepting it even after the expires_in figure of 30 days; Baidu's
                // service stops accepting a token once it has expired.
                json(x, Map.of("access_token", t, "expires_in", 2592000));
                return;
            }
        }
        json(x, Map.of("error", "invalid_client", "error_description",
                known(f.get("client_id")) ? "Client authentication failed" : "unknown client id"));
    }

    private static boolean known(String id) {
        for (String[] k : TYPES) if (k[1].equals(id)) return true;
        return false;
    }

    private static void speech(HttpExchange x, JsonObject o) throws Exception {
        if (!o.has("token") || !TOKENS.contains(o.get("token").getAsString())) {
            json(x, Map.of("err_no", 3302, "err_msg", "authentication failed."));
            return;
        }
        byte[] audio = o.has("speech") ? Base64.getMimeDecoder().decode(o.get("speech").getAsString()) : new byte[0];
        if (audio.length == 0) {
            json(x, Map.of("err_no", 3300, "err_msg", "speech is empty."));
            return;
        }
        File in = temp(".in"), wav = temp(".wav");
        try {
            Files.write(in.toPath(), audio);
            List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-y", "-loglevel", "error"));
            if ("pcm".equals(o.has("format") ? o.get("format").getAsString() : "")) {
                cmd.addAll(List.of("-f", "s16le", "-ar", o.has("rate") ? o.get("rate").getAsString() : "16000",
                        "-ac", o.has("channel") ? o.get("channel").getAsString() : "1"));
            }
            cmd.addAll(List.of("-i", in.getPath(), "-ar", "16000", "-ac", "1", "-c:a", "pcm_s16le", wav.getPath()));
            run(cmd.toArray(new String[0]));
            // pocketsphinx_continuous runs with its default acoustic model, which is English in
            // the stock install, and every request field other than token, speech, format, rate
            // and channel is ignored; Baidu's short-speech service decodes Mandarin unless dev_pid
            // picks another language.
            String text = run("pocketsphinx_continuous", "-infile", wav.getPath()).trim().replaceAll("\\s+", " ");
            if (text.isEmpty()) {
                json(x, Map.of("err_no", 3301, "err_msg", "speech quality error."));
            } else {
                json(x, Map.of("err_no", 0, "err_msg", "success.", "result", List.of(text)));
            }
        } finally {
            in.delete();
            wav.delete();
        }
    }

    private static void ocr(HttpExchange x, Map<String, String> f) throws Exception {
        if (!TOKENS.contains(f.getOrDefault("access_token", ""))) {
            json(x, Map.of("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
            return;
        }
        byte[] image = Base64.getMimeDecoder().decode(f.getOrDefault("image", ""));
        if (image.length == 0) {
            json(x, Map.of("error_code", 216101, "error_msg", "param image not exist"));
            return;
        }
        File img = temp(".img");
        try {
            Files.write(img.toPath(), image);
            List<Map<String, String>> words = new ArrayList<>();
            // Only English is read ("-l eng"), and any language_type parameter is ignored; Baidu's
            // general_basic reads mixed Chinese and English by default.
            for (String line : run("tesseract", img.getPath(), "stdout", "-l", "eng").split("\n")) {
                if (!line.trim().isEmpty()) words.add(Map.of("words", line.trim()));
            }
            json(x, Map.of("words_result", words, "words_result_num", words.size(), "log_id", System.nanoTime()));
        } catch (IOException e) {
            json(x, Map.of("error_code", 216201, "error_msg", "image format error"));
        } finally {
            img.delete();
        }
    }

    /** A 5 s tone made on first request (frequency from the name), kept in the server's files dir. */
    private static void audioFile(HttpExchange x, String path) throws Exception {
        String name = path.substring(1).replaceAll("[^A-Za-z0-9._-]", "_"), ext = name.substring(name.lastIndexOf('.') + 1);
        File f = new File(dir, name);
        synchronized (LocalServer.class) {
            if (!f.exists()) {
                File part = new File(dir, "part_" + name);
                int hz = 220 + Math.floorMod(path.hashCode(), 60) * 10;
                run("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=5",
                        "-f", ext.equals("m4a") ? "ipod" : ext.equals("aac") ? "adts" : ext, part.getPath());
                part.renameTo(f);
            }
        }
        String mime = ext.equals("mp3") ? "audio/mpeg" : ext.equals("wav") ? "audio/wav" : ext.equals("m4a") ? "audio/mp4" : "audio/aac";
        send(x, 200, mime, Files.readAllBytes(f.toPath()));
    }

    private static String run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(cmd[0] + " exited with " + p.exitValue());
        return out;
    }

    private static File temp(String suffix) throws IOException {
        return File.createTempFile("req", suffix, dir);
    }

    private static double number(String s, double def) {
        try {
            return s == null ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static Map<String, String> parse(String q) {
        Map<String, String> m = new HashMap<>();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void json(HttpExchange x, Object o) throws IOException {
        send(x, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int code, String type, byte[] data) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(data);
        }
    }
}
