// Stand-in for the device parts Robolectric lacks: the media store over the files in external storage, real
// media durations for MediaMetadataRetriever and MediaPlayer (measured with ffprobe), permissions a user grants.
package host;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static org.robolectric.Shadows.shadowOf;

public final class Device {
    private static final String COLUMNS = "_id INTEGER, _data TEXT, _display_name TEXT, title TEXT, title_key TEXT, "
            + "artist TEXT, album TEXT, duration INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER, "
            + "mime_type TEXT, width INTEGER, height INTEGER, media_type INTEGER, bucket_display_name TEXT";
    private static final String MIMES = "mp3=audio/mpeg wav=audio/x-wav m4a=audio/mp4 aac=audio/aac ogg=audio/ogg "
            + "flac=audio/flac amr=audio/amr mp4=video/mp4 3gp=video/3gpp mkv=video/x-matroska avi=video/avi "
            + "mov=video/quicktime webm=video/webm jpg=image/jpeg jpeg=image/jpeg png=image/png gif=image/gif "
            + "webp=image/webp bmp=image/bmp txt=text/plain pdf=application/pdf doc=application/msword "
            + "docx=application/vnd.openxmlformats-officedocument.wordprocessingml.document xls=application/vnd.ms-excel "
            + "xlsx=application/vnd.openxmlformats-officedocument.spreadsheetml.sheet srt=application/x-subrip";
    private static final Map<String, Info> INFO = new ConcurrentHashMap<>();
    private static final Map<String, Long> IDS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong();

    private Device() {
    }

    /** Measured facts of one media file or URL. */
    private static final class Info {
        String stamp, artist, album, title;
        long duration;
        int width, height;
        boolean audio, video;
    }

    /** Call once per test (Robolectric resets shadows between tests) and by the start command. */
    public static void install(Context context) {
        Application app = (Application) context.getApplicationContext();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            Info i = probe(source(ds));
            return i == null ? null : new ShadowMediaPlayer.MediaInfo((int) i.duration, 0);
        });
        for (File f : files(Environment.getExternalStorageDirectory(), new ArrayList<>())) {
            if (mime(f).startsWith("audio/") || mime(f).startsWith("video/")) registerMedia(f.getPath());
        }
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
            // Robolectric starts no service: create each declared one and hand its binder to bindService.
            ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
                ComponentName name = new ComponentName(app, info.name);
                shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent().setComponent(name)));
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Measures the file with ffprobe and registers it for MediaMetadataRetriever and MediaPlayer; returns its duration in ms. */
    public static long registerMedia(String path, String... alsoAs) {
        Info i = probe(path);
        if (i == null) return 0;
        List<String> names = new ArrayList<>(List.of(path, Uri.fromFile(new File(path)).toString()));
        names.addAll(List.of(alsoAs));
        for (String s : names) {
            DataSource ds = DataSource.toDataSource(s);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(i.duration));
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mime(new File(path)));
            if (i.audio) ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            if (i.video) {
                ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(i.width));
                ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(i.height));
            }
            if (i.artist != null) ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_ARTIST, i.artist);
            if (i.title != null) ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_TITLE, i.title);
        }
        return i.duration;
    }

    /** The path or URL a data source names: content uris of the media store become their files, http(s) goes to the local server. */
    private static String source(DataSource ds) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String s = (String) f.get(ds);
            String server = System.getProperty("vtb.server");
            if (s.startsWith("file://")) return Uri.parse(s).getPath();
            if (s.startsWith("content://" + MediaStore.AUTHORITY + "/")) return path(ContentUris.parseId(Uri.parse(s)));
            if (server != null && s.matches("https?://.*")) return s.replaceFirst("^https?://[^/]+", server);
            return s;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Info probe(String path) {
        if (path == null) return null;
        File f = new File(path);
        boolean url = path.contains("://");
        if (!url && !f.isFile()) return null;
        String stamp = url ? path : f.lastModified() + ":" + f.length();
        Info i = INFO.get(path);
        if (i != null && i.stamp.equals(stamp)) return i;
        i = new Info();
        i.stamp = stamp;
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:format_tags=artist,album,title:stream=width,height,codec_type", "-of", "default=nw=1", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) return null;
            for (String line : out.split("\n")) {
                String[] kv = line.trim().split("=", 2);
                if (kv.length < 2) continue;
                switch (kv[0].toLowerCase()) {
                    case "codec_type": i.audio |= kv[1].equals("audio"); i.video |= kv[1].equals("video"); break;
                    case "width": i.width = (int) number(kv[1]); break;
                    case "height": i.height = (int) number(kv[1]); break;
                    case "duration": i.duration = Math.round(number(kv[1]) * 1000); break;
                    case "tag:artist": i.artist = kv[1]; break;
                    case "tag:album": i.album = kv[1]; break;
                    case "tag:title": i.title = kv[1]; break;
                    default:
                }
            }
        } catch (Exception e) {
            return null;
        }
        INFO.put(path, i);
        return i;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<File> files(File dir, List<File> out) {
        File[] list = dir.listFiles();
        if (list != null) {
            for (File f : list) {
                if (f.isDirectory()) files(f, out);
                else out.add(f);
            }
        }
        return out;
    }

    private static String mime(File f) {
        String name = f.getName().toLowerCase(), ext = name.substring(name.lastIndexOf('.') + 1);
        for (String kv : MIMES.split(" ")) {
            if (kv.startsWith(ext + "=")) return kv.substring(ext.length() + 1);
        }
        return "application/octet-stream";
    }

    private static long id(String path) {
        return IDS.computeIfAbsent(path, p -> NEXT_ID.incrementAndGet());
    }

    private static String path(long id) {
        for (Map.Entry<String, Long> e : IDS.entrySet()) {
            if (e.getValue() == id) return e.getKey();
        }
        return null;
    }

    /** MediaStore provider ("media"): Audio, Video, Images and Files tables over the files in external storage. */
    /** MediaMetadataRetriever that measures a file when it is opened (robolectric.properties names it). */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            registerMedia(path);
            super.setDataSource(path);
        }
    }

    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<String> seg = uri.getPathSegments();
            String table = seg.size() > 1 ? seg.get(1) : "";
            String kind = table.equals("audio") ? "audio/" : table.equals("video") ? "video/" : table.equals("images") ? "image/" : "";
            SQLiteDatabase db = SQLiteDatabase.create(null);
            try {
                db.execSQL("CREATE TABLE m (" + COLUMNS + ")");
                for (File f : files(Environment.getExternalStorageDirectory(), new ArrayList<>())) {
                    String mime = mime(f);
                    if (!mime.startsWith(kind) || (kind.isEmpty() && !table.equals("file"))) continue;
                    boolean media = mime.startsWith("audio/") || mime.startsWith("video/");
                    Info i = media || mime.startsWith("image/") ? probe(f.getPath()) : null;
                    if (media && i != null) {
                        Uri base = uri.buildUpon().path(uri.getPath().replaceFirst("/\\d+$", "")).build();
                        registerMedia(f.getPath(), ContentUris.withAppendedId(base, id(f.getPath())).toString());
                    }
                    String name = f.getName(), title = i != null && i.title != null ? i.title : name.replaceFirst("\\.[^.]*$", "");
                    ContentValues v = new ContentValues();
                    v.put("_id", id(f.getPath()));
                    v.put("_data", f.getPath());
                    v.put("_display_name", name);
                    v.put("title", title);
                    v.put("title_key", title.toLowerCase());
                    v.put("artist", i == null ? null : i.artist);
                    v.put("album", i == null ? null : i.album);
                    v.put("duration", i == null ? 0 : i.duration);
                    v.put("_size", f.length());
                    v.put("date_added", f.lastModified() / 1000);
                    v.put("date_modified", f.lastModified() / 1000);
                    v.put("mime_type", mime);
                    v.put("width", i == null ? 0 : i.width);
                    v.put("height", i == null ? 0 : i.height);
                    v.put("media_type", mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0);
                    v.put("bucket_display_name", f.getParentFile().getName());
                    db.insert("m", null, v);
                }
                List<String> all = new ArrayList<>();
                String where = selection;
                if (seg.size() > 3 || (table.equals("file") && seg.size() > 2)) {
                    where = "_id = ?" + (selection == null ? "" : " AND (" + selection + ")");
                    all.add(uri.getLastPathSegment());
                }
                if (args != null) all.addAll(List.of(args));
                Cursor c = db.query("m", projection, where, all.toArray(new String[0]), null, null, sortOrder);
                MatrixCursor out = new MatrixCursor(c.getColumnNames());
                while (c.moveToNext()) {
                    Object[] row = new Object[c.getColumnCount()];
                    for (int k = 0; k < row.length; k++) {
                        int type = c.getType(k);
                        row[k] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(k) : type == Cursor.FIELD_TYPE_NULL ? null : c.getString(k);
                    }
                    out.addRow(row);
                }
                c.close();
                return out;
            } finally {
                db.close();
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            String p = path(ContentUris.parseId(uri));
            if (p == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(p), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            String p = uri.getLastPathSegment().matches("\\d+") ? path(ContentUris.parseId(uri)) : null;
            return p == null ? null : mime(new File(p));
        }

        /**
         * No row is kept: the path is only given an id, and the other values are discarded.
         * Without "_data" this returns null.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String p = values == null ? null : values.getAsString("_data");
            return p == null ? null : ContentUris.withAppendedId(uri, id(p));
        }

        /**
         * Nothing is removed and 0 is always returned, unlike the platform's media provider, which
         * deletes the matching rows and returns their count.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        /**
         * Nothing is changed and 0 is always returned. The platform's media provider writes the
         * values to the matching rows and returns how many were updated.
         */
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
