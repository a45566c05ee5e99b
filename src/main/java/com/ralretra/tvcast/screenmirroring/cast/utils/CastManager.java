/*
 * A process-wide singleton. Screens register a toolbar icon and keyed listeners, the device picker
 * calls connect, and the cast entry points turn a Media, a MediaSample or a web URL into an Item
 * and hand it to cast. Every TV command runs on the single worker thread, so casts, controls and
 * the one-second status poll never overlap and run in the order they were submitted. For DLNA TVs
 * the poll turns transport states into status codes through onState and pushes position and
 * duration. Roku casts are single ECP calls with no status. A local Item is published by an
 * embedded NanoHTTPD server started on first use.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DLNAService;
import com.ralretra.tvcast.screenmirroring.R;
import com.ralretra.tvcast.screenmirroring.activities.DevicePickerActivity;
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlAudioActivity;
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlImageOnlineActivity;
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlVideoActivity;
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlVideoOnlineActivity;
import com.ralretra.tvcast.screenmirroring.activities.castcontrol.CastControlsImageActivity;
import com.ralretra.tvcast.screenmirroring.cast.interfaces.Api;
import com.ralretra.tvcast.screenmirroring.cast.interfaces.CastListener;
import com.ralretra.tvcast.screenmirroring.cast.interfaces.PlayStatusListener;
import com.ralretra.tvcast.screenmirroring.cast.model.Media;
import com.ralretra.tvcast.screenmirroring.cast.model.MediaModel;
import com.ralretra.tvcast.screenmirroring.cast.model.MediaObject;
import com.ralretra.tvcast.screenmirroring.cast.model.MediaSample;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import fi.iki.elonen.NanoHTTPD;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The connected TV and everything cast to it. A Roku gets ECP requests (Api, port 8060); any other
 * TV is a DLNA renderer (DLNAService). Local media (content:// and file://) is served from the
 * phone over HTTP. Listener callbacks and LiveData changes happen on the main thread.
 */
public class CastManager {
    private static final String TAG = "CastManager";
    private static CastManager instance;

    /**
     * synchronized makes the lazy creation happen once, even if two threads call first at the same
     * time.
     */
    public static synchronized CastManager getInstance() {
        if (instance == null) instance = new CastManager();
        return instance;
    }

    /** One background thread: every TV command and the status polling, in order. */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /**
     * Each broadcast iterates a copy of the values, so a listener can unset itself or others
     * during a callback without a ConcurrentModificationException.
     */
    private final Map<String, PlayStatusListener> playStatusListeners = new LinkedHashMap<>();
    private final Map<String, CastListener> castListeners = new LinkedHashMap<>();
    /**
     * Starts false; connect and disconnect change it on the main thread.
     */
    private final MutableLiveData<Boolean> castMenuListener = new MutableLiveData<>(false);

    /**
     * volatile because connect and disconnect write it on the caller's thread while worker tasks
     * read it.
     */
    private volatile ConnectableDevice connectableDevice;
    /**
     * Non-null only while a non-Roku TV is connected. Worker tasks copy it into a local first, so
     * a disconnect can't null it between the check and the use.
     */
    private volatile DLNAService dlna;
    /**
     * Set by cast before the TV is contacted, so it names the item even when the cast then fails.
     */
    private volatile MediaObject mediaObject;
    /**
     * Weak references, so this singleton doesn't keep a finished activity or its menu from being
     * collected.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private WeakReference<MenuItem> castMenuItem = new WeakReference<>(null);
    /**
     * Created lazily by serve on the worker; once started, it stays up for every later cast.
     */
    private MediaServer server;

    // Playback state of the DLNA TV, written by the worker.
    private ScheduledFuture<?> poll;
    /**
     * Last transport state seen, so that onState reports only changes. Each DLNA cast resets it to
     * null.
     */
    private String lastState;
    /**
     * Tells the first PLAYING after a cast (code 1) apart from a resume (code 6).
     */
    private boolean startReported;
    /**
     * -1 means nothing has been reported since the last DLNA cast. setPlayStatusListener replays a
     * new listener's state from status, position and duration.
     */
    private volatile int status = -1;
    private volatile long position = 0;
    /**
     * Stays -1 until the TV reports a non-negative duration.
     */
    private volatile long duration = -1;

    private CastManager() {
    }

    public ConnectableDevice getConnectableDevice() {
        return connectableDevice;
    }

    public boolean isConnected() {
        return connectableDevice != null;
    }

    /** true while a TV is connected. */
    public LiveData<Boolean> getCastMenuListener() {
        return castMenuListener;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Registers the activity and its toolbar cast icon: ic_cast when connected, ic_cast_off
     * otherwise. A tap opens the device picker, or asks whether to disconnect.
     */
    public void registerForActivity(final Activity activity, Menu menu, int menuItemId) {
        setActivity(activity);
        MenuItem item = menu.findItem(menuItemId);
        if (item == null) return;
        castMenuItem = new WeakReference<>(item);
        // Set here as well as in updateCastMenuIcon, because a menu created after connect would
        // otherwise show whatever icon its XML has.
        item.setIcon(connectableDevice != null ? R.drawable.ic_cast : R.drawable.ic_cast_off);
        item.setOnMenuItemClickListener(menuItem -> {
            // The state is read when the item is tapped, not when it's registered.
            if (connectableDevice != null) showDisconnectAlert(activity);
            else openPicker(activity);
            return true;
        });
    }

    private void showDisconnectAlert(Activity activity) {
        ConnectableDevice device = connectableDevice;
        // The device is read again because the tap may come after a disconnect, and no dialog is
        // shown over a finishing activity.
        if (device == null || activity.isFinishing()) return;
        View view = View.inflate(activity, R.layout.disconnect_dialog, null);
        ((TextView) view.findViewById(R.id.tv_description))
                .setText("Disconnect with “" + device.getFriendlyName() + "”");
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // A transparent window lets the layout's own background give the dialog its shape.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.tv_disconnect).setOnClickListener(v -> {
            dialog.dismiss();
            disconnect();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private static void openPicker(Context context) {
        Intent intent = new Intent(context, DevicePickerActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Makes device the connected TV (called by the device picker). */
    public void connect(ConnectableDevice device) {
        final ConnectableDevice old = connectableDevice;
        // Runs on the worker like every other access to poll, queued behind any command already
        // waiting there.
        worker.execute(this::stopPolling);
        connectableDevice = device;
        // A Roku gets no DLNAService, so every DLNA control below does nothing for it.
        dlna = TVType.isRokuTV(device) ? null : new DLNAService(device);
        // onMain runs this inline when connect is called on the main thread and posts it
        // otherwise.
        onMain(() -> {
            castMenuListener.setValue(true);
            updateCastMenuIcon();
            for (CastListener l : new ArrayList<>(castListeners.values())) l.onConnected();
        });
        Log.d(TAG, "connected to " + device + (old != null ? ", replacing " + old : ""));
    }

    /** Drops the TV: connectableDevice becomes null and the cast listeners hear onDisconnected. */
    public void disconnect() {
        worker.execute(this::stopPolling);
        connectableDevice = null;
        dlna = null;
        onMain(() -> {
            castMenuListener.setValue(false);
            updateCastMenuIcon();
            for (CastListener l : new ArrayList<>(castListeners.values())) l.onDisconnected();
        });
    }

    private void updateCastMenuIcon() {
        MenuItem item = castMenuItem.get();
        if (item != null) item.setIcon(connectableDevice != null ? R.drawable.ic_cast : R.drawable.ic_cast_off);
    }

    // ---- listeners (main thread) ----

    /**
     * Keyed: a second listener under the same key replaces the first. It hears the current state
     * from the main looper, after the caller's own next lines (a screen shows its loader first).
     */
    public void setPlayStatusListener(String key, PlayStatusListener listener) {
        playStatusListeners.put(key, listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Skips the replay if the key was unset or given another listener before this post
            // ran.
            if (playStatusListeners.get(key) != listener) return;
            int s = status;
            // Replay mapping: playing (1 or 6) is replayed as 1. Paused or stopped is replayed as
            // 5 and then the code, so status 2 gives 5, 2. Statuses 3 and 5 replay no status call.
            if (s == 1 || s == 6) {
                listener.onPlayStatusChanged(1);
            } else if (s == 2 || s == 4) {
                listener.onPlayStatusChanged(5);
                listener.onPlayStatusChanged(s);
            }
            // Duration is replayed once the poll has reported one, and position once any status
            // has been reported.
            if (duration >= 0) listener.onTotalDurationObtained(duration);
            if (s != -1) listener.onPositionChanged(position);
        });
    }

    public void unsetPlayStatusListener(String key) {
        playStatusListeners.remove(key);
    }

    public void setCastListener(String key, CastListener listener) {
        castListeners.put(key, listener);
    }

    public void unsetCastListener(String key) {
        castListeners.remove(key);
    }

    private void reportStatus(int code) {
        // Stored before the broadcast, so a listener set later replays the latest code.
        status = code;
        onMain(() -> {
            for (PlayStatusListener l : new ArrayList<>(playStatusListeners.values())) l.onPlayStatusChanged(code);
        });
    }

    // ---- player controls (DLNA TVs) ----

    public void togglePause() {
        worker.execute(() -> {
            DLNAService service = dlna;
            if (service == null) return;
            try {
                // Decides from the TV's live transport state, not from the cached status.
                if ("PLAYING".equals(service.getTransportState())) {
                    service.pause();
                    // Reporting at once gives screens the new state without waiting for a poll,
                    // and lastState then keeps the next poll from reporting it again.
                    onState("PAUSED_PLAYBACK");
                } else {
                    service.play();
                    onState("PLAYING");
                }
            } catch (IOException e) {
                Log.e(TAG, "togglePause: " + e);
            }
        });
    }

    public void stop() {
        worker.execute(() -> {
            // Polling stops before the stop command is sent, so the stopped session isn't polled
            // again.
            stopPolling();
            DLNAService service = dlna;
            if (service == null) return;
            try {
                service.stop();
                // No poll follows, so this is where code 4 gets reported.
                onState("STOPPED");
            } catch (IOException e) {
                Log.e(TAG, "stop: " + e);
            }
        });
    }

    public void volumeUp() {
        changeVolume(1);
    }

    public void volumeDown() {
        changeVolume(-1);
    }

    private void changeVolume(int step) {
        worker.execute(() -> {
            DLNAService service = dlna;
            if (service == null) return;
            try {
                // Clamped to 0–100: volumeUp at 100 sets 100 again, and volumeDown at 0 stays at
                // 0.
                service.setVolume(Math.max(0, Math.min(100, service.getVolume() + step)));
            } catch (IOException e) {
                Log.e(TAG, "volume: " + e);
            }
        });
    }

    /** position in ms, as reported by onPositionChanged; ends with onSuccessSeek. */
    public void seekTo(long millis) {
        worker.execute(() -> {
            DLNAService service = dlna;
            if (service == null) return;
            try {
                // Listeners get millis back as the new position, followed by onSuccessSeek, only
                // when the seek didn't throw.
                service.seek(millis);
                // Stored so a listener set next replays the seek target rather than the last
                // polled position.
                position = millis;
                onMain(() -> {
                    for (PlayStatusListener l : new ArrayList<>(playStatusListeners.values())) {
                        l.onPositionChanged(millis);
                        l.onSuccessSeek();
                    }
                });
            } catch (IOException e) {
                Log.e(TAG, "seek: " + e);
            }
        });
    }

    /**
     * Just widens the int and calls the long version.
     */
    public void seekTo(int millis) {
        seekTo((long) millis);
    }

    private void startPolling() {
        // Any previous schedule is cancelled first, so at most one poll is ever scheduled.
        stopPolling();
        // The first poll runs at once and each next one 1000 ms after the previous one ends, so a
        // slow TV stretches the interval instead of piling polls up.
        poll = worker.scheduleWithFixedDelay(this::pollOnce, 0, 1000, TimeUnit.MILLISECONDS);
    }

    private void stopPolling() {
        // stopPolling always runs on the worker, so no poll is mid-run when it is cancelled, and
        // cancel(false) needs no interrupt.
        if (poll != null) poll.cancel(false);
        poll = null;
    }

    private void pollOnce() {
        DLNAService service = dlna;
        if (service == null) return;
        try {
            // onState drops repeated states, so a steady PLAYING gives one report, not one per
            // second.
            onState(service.getTransportState());
            // info[0] is the position and info[1] the duration, in ms. Negative values are
            // skipped.
            long[] info = service.getPositionInfo();
            // Duration is broadcast only when it changes. Position is broadcast on every poll that
            // has one.
            if (info[1] >= 0 && info[1] != duration) {
                duration = info[1];
                long d = info[1];
                // The values are copied into locals for the lambda, which runs later on the main
                // thread.
                onMain(() -> {
                    for (PlayStatusListener l : new ArrayList<>(playStatusListeners.values())) l.onTotalDurationObtained(d);
                });
            }
            if (info[0] >= 0) {
                position = info[0];
                long p = info[0];
                onMain(() -> {
                    for (PlayStatusListener l : new ArrayList<>(playStatusListeners.values())) l.onPositionChanged(p);
                });
            }
        } catch (IOException e) {
            Log.e(TAG, "status: " + e);
        }
    }

    /** Turns a transport state change into a status code: 1 started, 6 playing again, 2 paused, 4 stopped, 3 loading. */
    private void onState(String state) {
        // Null or repeated states are ignored. Because each cast resets lastState, the first state
        // of a new cast always reports.
        if (state == null || state.equals(lastState)) return;
        lastState = state;
        switch (state) {
            // Example: PLAYING, PAUSED_PLAYBACK, PLAYING gives 1, 2, 6.
            case "PLAYING":
                reportStatus(startReported ? 6 : 1);
                startReported = true;
                break;
            case "PAUSED_PLAYBACK":
                reportStatus(2);
                break;
            case "STOPPED":
            case "NO_MEDIA_PRESENT":
                reportStatus(4);
                break;
            case "TRANSITIONING":
                reportStatus(3);
                break;
            // Other states are stored in lastState but report nothing.
            default:
                break;
        }
    }

    // ---- casting ----

    /** "video", "audio" or "image" from a MIME type, a bare kind, or a web type such as "mp4"/"m3u8". */
    public static String mediaKind(String type) {
        // Examples: "video/mp4" gives video, " PNG " gives image, "m3u8" gives video and null
        // gives video.
        String t = type == null ? "" : type.trim().toLowerCase(Locale.US);
        if (t.startsWith("image")) return "image";
        if (t.startsWith("audio")) return "audio";
        if (t.startsWith("video")) return "video";
        switch (t) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp":
                return "image";
            case "mp3": case "m4a": case "aac": case "wav": case "ogg": case "flac":
                return "audio";
            // Anything not recognised, including an empty type, counts as video.
            default:
                return "video";
        }
    }

    /** What is cast: a local uri (served from the phone) or a remote url. */
    private static final class Item {
        Uri localUri;
        String url;
        String mimeType;
        String kind;
        String title;
        String description = "";
        String iconUrl = "";
        String format;
        boolean online;
    }

    private static Item itemOf(Media media) {
        Item item = new Item();
        item.localUri = media.getUri();
        item.url = media.getUri().toString();
        item.kind = mediaKind(media.getMimeType());
        item.title = media.getName();
        // Tries the display name, then the uri's last segment, then the path. Example: name
        // "clip", uri ".../media/123" and path "/x/clip.MKV" give "mkv".
        String ext = extension(media.getName());
        if (ext.isEmpty()) ext = extension(media.getUri().getLastPathSegment());
        if (ext.isEmpty()) ext = extension(media.getPath());
        item.format = ext;
        // A full MIME type is kept as it is; a bare kind such as "video" is expanded by mimeFor
        // from the extension.
        item.mimeType = media.getMimeType().contains("/") ? media.getMimeType() : mimeFor(item.kind, ext);
        return item;
    }

    private static Item itemOf(MediaSample sample) {
        Item item = new Item();
        item.url = sample.getUrl();
        item.kind = mediaKind(sample.getMediaType());
        item.mimeType = sample.getMediaType().contains("/") ? sample.getMediaType() : mimeFor(item.kind, sample.getMediaType());
        item.title = sample.getMediaTitle();
        // format is the MIME subtype: "video/mp4" gives "mp4".
        item.format = item.mimeType.substring(item.mimeType.indexOf('/') + 1);
        item.online = true;
        return item;
    }

    private static Item webItem(String url, String mediaType, String title, String description, String thumbUrl) {
        Item item = new Item();
        item.url = url;
        item.kind = mediaKind(mediaType);
        // m3u8 is mapped here to the HLS type instead of going through mimeFor.
        item.mimeType = "m3u8".equalsIgnoreCase(mediaType) ? "application/x-mpegURL" : mimeFor(item.kind, mediaType);
        item.title = title;
        item.description = description;
        item.iconUrl = thumbUrl == null ? "" : thumbUrl;
        // format keeps the caller's mediaType as it is, such as "mp4" or "m3u8".
        item.format = mediaType;
        item.online = true;
        return item;
    }

    private static String extension(String name) {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        // "a.b.MP4" gives "mp4"; "file." and "file" give "".
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
    }

    private static String mimeFor(String kind, String ext) {
        String e = ext == null ? "" : ext.toLowerCase(Locale.US);
        String mime = e.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(e);
        if (mime != null) return mime;
        if (e.isEmpty()) return kind + "/*";
        if (e.equals("jpg")) e = "jpeg";
        if (e.equals("mp3")) e = "mpeg";
        return kind + "/" + e;
    }

    /** Sets mediaObject and sends the item to the TV (Roku: ECP input; others: DLNA). */
    private void cast(Context context, Item item) {
        // Captured once, so the worker task targets the TV connected at call time even if another
        // is connected before the task runs.
        final ConnectableDevice device = connectableDevice;
        if (device == null) return;
        // The application context is used because the task may outlive the calling activity and
        // the media server keeps whatever context it gets.
        final Context app = context.getApplicationContext();
        mediaObject = new MediaObject(item.url, item.mimeType, item.title, item.description, item.iconUrl,
                !"image".equals(item.kind));
        worker.execute(() -> {
            try {
                // Only local items go through the phone's server; remote URLs go to the TV
                // unchanged.
                String url = item.localUri != null ? serve(app, item, device.getIpAddress()) : item.url;
                if (TVType.isRokuTV(device)) {
                    castToRoku(device, item, url);
                } else {
                    castToDlna(item, url);
                }
            } catch (IOException e) {
                // Failures are only logged; neither callers nor listeners hear about them.
                Log.e(TAG, "cast " + item.url + ": " + e);
            }
        });
    }

    private void castToRoku(ConnectableDevice device, Item item, String url) throws IOException {
        Api api = CastClient.api(device.getIpAddress());
        Call<ResponseBody> call;
        switch (item.kind) {
            case "image":
                call = api.sendImage(url);
                break;
            case "audio":
                call = api.sendAudio(url, item.title, item.format, "");
                break;
            default:
                call = item.online ? api.sendVideoOnline(url, item.title, item.format)
                        : api.sendVideo(url, item.title, item.format);
                break;
        }
        // Synchronous on the worker, so the next queued command waits for the Roku's answer.
        Response<ResponseBody> response = call.execute();
        if (response.body() != null) response.body().close();
        // A non-2xx answer becomes an IOException and so ends up in cast's log.
        if (!response.isSuccessful()) throw new IOException("Roku answered HTTP " + response.code());
    }

    private void castToDlna(Item item, String url) throws IOException {
        DLNAService service = dlna;
        if (service == null) return;
        // The old cast's poll and state are cleared before the new media is set, so nothing from
        // it mixes into the new status sequence.
        stopPolling();
        lastState = null;
        startReported = false;
        // With status and duration back at -1, a listener set now replays nothing until the new
        // cast reports.
        status = -1;
        position = 0;
        duration = -1;
        service.setMediaURI(url, item.mimeType, item.title, item.description, item.iconUrl);
        service.play();
        // Images get neither status reports nor polling.
        if ("image".equals(item.kind)) return;
        // 5 tells screens the media was handed over; the first poll then reports the TV's actual
        // state.
        reportStatus(5);
        startPolling();
    }

    // ---- entry points of the screens ----

    /** Casts item index of list, fills the matching control screen's queue and opens it. */
    public void playLocalMedia(Activity activity, List<Media> list, int index) {
        castLocalList(activity, list, index);
    }

    public void playMediaNoStartActivity(Activity activity, Media media) {
        if (connectableDevice == null) {
            openPicker(activity);
            return;
        }
        cast(activity, itemOf(media));
    }

    public void sendVideoRoku(Activity activity, List<Media> list, int index) {
        castLocalList(activity, list, index);
    }

    public void sendVideoRoku(Activity activity, Media media) {
        playMediaNoStartActivity(activity, media);
    }

    /** A web video found by the browser, with its control screen (empty queue). */
    public void sendVideoRoku(Activity activity, MediaModel model) {
        playWebMedia(activity, model.getUrl(), model.getMediaType(), model.getMediaTitle(), "Video", model.getThumbUrl());
    }

    public void sendAudioRoku(Activity activity, List<Media> list, int index) {
        castLocalList(activity, list, index);
    }

    public void sendAudioRoku(Activity activity, Media media) {
        playMediaNoStartActivity(activity, media);
    }

    public void sendImageRoku(Activity activity, List<Media> list, int index) {
        castLocalList(activity, list, index);
    }

    public void sendImageRoku(Activity activity, Media media) {
        playMediaNoStartActivity(activity, media);
    }

    private void castLocalList(Activity activity, List<Media> list, int index) {
        if (connectableDevice == null) {
            openPicker(activity);
            return;
        }
        if (list.isEmpty()) return;
        // An out-of-range index falls back to the first item: index 7 of a 3-item list casts item
        // 0 and opens the screen at position 0.
        int i = index < 0 || index >= list.size() ? 0 : index;
        Item item = itemOf(list.get(i));
        Class<?> screen;
        // Only the chosen item's kind picks the screen. The whole list becomes that screen's
        // queue, as a copy, so later changes to the caller's list don't reach it.
        switch (item.kind) {
            case "image":
                CastControlsImageActivity.Companion.setImageQueue(new ArrayList<>(list));
                screen = CastControlsImageActivity.class;
                break;
            case "audio":
                CastControlAudioActivity.Companion.setAudioQueue(new ArrayList<>(list));
                screen = CastControlAudioActivity.class;
                break;
            default:
                CastControlVideoActivity.Companion.setVideoQueue(new ArrayList<>(list));
                screen = CastControlVideoActivity.class;
                break;
        }
        // mediaObject is already the new item when the screen starts, while the TV work itself is
        // still queued on the worker.
        cast(activity, item);
        activity.startActivity(new Intent(activity, screen).putExtra("position", i));
    }

    /** A sample with a remote url, from the sample grids; opens the image or video control screen. */
    public void playMediaOnline(Activity activity, ArrayList<MediaSample> list, int index) {
        if (connectableDevice == null) {
            openPicker(activity);
            return;
        }
        if (list.isEmpty()) return;
        int i = index < 0 || index >= list.size() ? 0 : index;
        Item item = itemOf(list.get(i));
        Class<?> screen;
        if ("image".equals(item.kind)) {
            // These queues are cleared and refilled in place, whereas the local ones are replaced
            // with copies.
            CastControlImageOnlineActivity.Companion.getImageQueue().clear();
            CastControlImageOnlineActivity.Companion.getImageQueue().addAll(list);
            screen = CastControlImageOnlineActivity.class;
        } else {
            CastControlVideoOnlineActivity.Companion.getVideoQueue().clear();
            CastControlVideoOnlineActivity.Companion.getVideoQueue().addAll(list);
            screen = CastControlVideoOnlineActivity.class;
        }
        cast(activity, item);
        activity.startActivity(new Intent(activity, screen).putExtra("position", i));
    }

    public void playMediaOnlineNoStartActivity(Activity activity, MediaSample sample) {
        if (connectableDevice == null) {
            openPicker(activity);
            return;
        }
        cast(activity, itemOf(sample));
    }

    /** A web video (mediaType "mp4", "m3u8" or another extension); opens the video control screen with no queue. */
    public void playWebMedia(Activity activity, String url, String mediaType, String title, String description,
                             String thumbUrl) {
        if (connectableDevice == null) {
            openPicker(activity);
            return;
        }
        // A queue left over from an earlier sample list is cleared.
        CastControlVideoOnlineActivity.Companion.getVideoQueue().clear();
        cast(activity, webItem(url, mediaType, title, description, thumbUrl));
        activity.startActivity(new Intent(activity, CastControlVideoOnlineActivity.class).putExtra("position", 0));
    }

    // ---- the phone's media server ----

    /** Serves the item's local uri and returns the URL the TV at tvAddress can fetch it from. */
    private String serve(Context context, Item item, String tvAddress) throws IOException {
        // The worker is the only caller, so the lazy start can't happen twice.
        if (server == null) {
            server = new MediaServer(context);
            // daemon is true, so the server's threads don't keep the process alive.
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        }
        // Every cast registers a new path, even for a uri served before; the third local cast gets
        // /m/3/<name>.
        String path = server.add(item.localUri, item.mimeType, item.title);
        // The TV fetches from the phone's address on the TV's network, the port the system gave
        // the server, and the path.
        return "http://" + localAddressFor(tvAddress) + ":" + server.getListeningPort() + path;
    }

    /** The phone's address on the TV's network: the local end of a socket aimed at the TV. */
    private static String localAddressFor(String tvAddress) throws IOException {
        // Connecting a UDP socket sends no packet; it only makes the system choose the route, and
        // so the local address, toward the TV.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.connect(InetAddress.getByName(tvAddress), 1900);
            InetAddress local = socket.getLocalAddress();
            // Without a usable local address the cast fails with an IOException, which cast logs.
            if (local == null || local.isAnyLocalAddress()) throw new IOException("no route to " + tvAddress);
            return local.getHostAddress();
        }
    }

    /** NanoHTTPD on all interfaces (any free port), serving /m/<n>/<name> for each registered uri. */
    private static final class MediaServer extends NanoHTTPD {
        private final Context context;
        private final Map<String, String[]> entries = new ConcurrentHashMap<>();
        /**
         * Only add touches it, and add is synchronized.
         */
        private int next = 0;

        MediaServer(Context context) {
            // Port 0 lets the system choose a free port, which getListeningPort reports once the
            // server has started.
            super(0);
            this.context = context;
        }

        synchronized String add(Uri uri, String mimeType, String name) {
            // Keys start at 1 and never repeat, so a path never comes to point at another uri.
            String key = String.valueOf(++next);
            entries.put(key, new String[]{uri.toString(), mimeType});
            // The name only decorates the URL, since serve looks entries up by the number alone.
            // Uri.encode keeps spaces and slashes from breaking the path.
            String safeName = name == null || name.isEmpty() ? "media" : Uri.encode(name);
            return "/m/" + key + "/" + safeName;
        }

        @Override
        public Response serve(IHTTPSession session) {
            // "/m/3/clip.mp4" splits into "", "m", "3", "clip.mp4", so parts[2] is the key. A
            // shorter path or an unknown key gets 404.
            String[] parts = session.getUri().split("/");
            String[] entry = parts.length >= 3 ? entries.get(parts[2]) : null;
            if (entry == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
            Uri uri = Uri.parse(entry[0]);
            try {
                InputStream in;
                long length = -1;
                if ("file".equals(uri.getScheme())) {
                    File file = new File(uri.getPath());
                    length = file.length();
                    in = new java.io.FileInputStream(file);
                } else {
                    // The descriptor is opened only to learn the length and is closed at once. A
                    // failure, or getLength's -1 for an unknown length, leaves length at -1.
                    try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
                        if (fd != null) length = fd.getLength();
                    } catch (Exception ignored) {
                    }
                    in = context.getContentResolver().openInputStream(uri);
                    if (in == null) throw new IOException("cannot open " + uri);
                }
                // A known length gives a fixed-length response; otherwise the body is sent
                // chunked.
                return length >= 0 ? newFixedLengthResponse(Response.Status.OK, entry[1], in, length)
                        : newChunkedResponse(Response.Status.OK, entry[1], in);
            } catch (IOException | SecurityException e) {
                // Any open failure, including a permission the app no longer holds, answers 404
                // with the exception text.
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, e.toString());
            }
        }
    }

    private static void onMain(Runnable r) {
        // On the main thread the runnable runs inline, keeping its order with the caller's own
        // code; from any other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
