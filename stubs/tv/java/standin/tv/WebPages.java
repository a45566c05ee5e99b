/*
 * Serves canned video-site answers from one HttpServer context that routes each request by path,
 * logging every request.
 */
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Part of the TV stand-in program (not the app): the web pages the browser's video jobs need,
 * served on 127.0.0.1:port. Point the app's extractors here with
 * -Dyoutube.base.url=http://127.0.0.1:8090 -Dvimeo.base.url=http://127.0.0.1:8090.
 * <ul>
 * <li>{@code /watch?v=<11-char id>}: a watch page holding {@code var ytInitialPlayerResponse =
 * {...};} with videoDetails (videoId, title, thumbnail.thumbnails) and streamingData (formats:
 * itag 18 and 22; adaptiveFormats: itag 137 and 140), each url pointing back at this server.
 * Any other id gets the page of an unplayable video (playabilityStatus ERROR, no streams).</li>
 * <li>{@code /video/<id>/config}: the Vimeo player config (video.title, video.thumbs,
 * request.files.progressive[{quality,url}]) of the numeric ids in VIMEO; 404 for others.</li>
 * <li>{@code /media/<name>.mp4}: a few KB of MP4-boxed bytes computed from the name;
 * {@code /media/<name>.m3u8}: a playlist of two .ts segments.</li>
 * <li>{@code /vi/<id>/<name>.jpg}, {@code /thumbs/<name>.jpg}: a generated JPEG.</li>
 * <li>{@code /page.html}: a page with a {@code <video src=...mp4>} and an m3u8 link.</li>
 * </ul>
 * Every request is printed (TvStandIn.log) with its answer's status and size.
 */
public class WebPages {

  /** Vimeo ids this server knows: id -> title and the progressive qualities it offers. */
  static final Map<String, String[]> VIMEO = new LinkedHashMap<>();

  static {
    VIMEO.put("100001", new String[] {"Harbour at dawn", "360p", "720p"});
    VIMEO.put("100002", new String[] {"Mountain trail", "360p", "480p", "720p", "1080p"});
  }

  private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");
  private static final Pattern VIMEO_CONFIG = Pattern.compile("/video/([^/]+)/config");

  private final int port;
  private final String base;
  private HttpServer server;
  private ExecutorService executor;

  public WebPages(int port) {
    this.port = port;
    this.base = "http://127.0.0.1:" + port;
  }

  public void start() throws Exception {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    executor = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "web-pages");
      t.setDaemon(true);
      return t;
    });
    server.setExecutor(executor);
    server.createContext("/", this::handle);
    server.start();
    TvStandIn.log("WebPages", "serving on " + base);
  }

  public void stop() {
    if (server != null) {
      server.stop(0);
      executor.shutdownNow();
      server = null;
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String query = exchange.getRequestURI().getQuery();
    int status = 200;
    String type;
    byte[] body;
    Matcher vimeo = VIMEO_CONFIG.matcher(path);
    if (path.equals("/watch")) {
      String id = param(query, "v");
      type = "text/html; charset=utf-8";
      body = watchPage(id).getBytes(StandardCharsets.UTF_8);
    } else if (vimeo.matches() && VIMEO.containsKey(vimeo.group(1))) {
      type = "application/json";
      body = vimeoConfig(vimeo.group(1)).getBytes(StandardCharsets.UTF_8);
    } else if (path.startsWith("/media/") && path.endsWith(".mp4")) {
      type = "video/mp4";
      body = mp4Bytes(path.substring("/media/".length()));
    } else if (path.startsWith("/media/") && path.endsWith(".m3u8")) {
      type = "application/vnd.apple.mpegurl";
      String name = path.substring("/media/".length(), path.length() - ".m3u8".length());
      // Neither of the .ts segments listed here has a route, so they get the 404 branch and the
      // playlist cannot be played.
      body = ("#EXTM3U\n#EXT-X-TARGETDURATION:5\n#EXTINF:5,\n" + name + "-0.ts\n#EXTINF:5,\n"
          + name + "-1.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
    } else if ((path.startsWith("/vi/") || path.startsWith("/thumbs/")) && path.endsWith(".jpg")) {
      type = "image/jpeg";
      body = jpeg(path);
    } else if (path.equals("/page.html")) {
      type = "text/html; charset=utf-8";
      body = ("<html><head><title>Stand-in video page</title></head><body>"
          + "<video src=\"/media/page-clip.mp4\" controls></video>"
          + "<a href=\"/media/page-live.m3u8\">live</a></body></html>")
          .getBytes(StandardCharsets.UTF_8);
    } else {
      status = 404;
      type = "text/plain";
      body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
    }
    TvStandIn.log("WebPages", exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> "
        + status + ", " + body.length + " bytes");
    exchange.getResponseHeaders().set("Content-Type", type);
    boolean head = exchange.getRequestMethod().equals("HEAD");
    exchange.sendResponseHeaders(status, head ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      if (!head) out.write(body);
    }
  }

  private static String param(String query, String name) {
    if (query == null) return "";
    for (String pair : query.split("&")) {
      if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
    }
    return "";
  }

  private String watchPage(String id) {
    String player;
    if (VIDEO_ID.matcher(id).matches()) {
      String title = "Stand-in video " + id;
      player = "{\"playabilityStatus\":{\"status\":\"OK\"},"
          + "\"streamingData\":{\"formats\":["
          + stream(18, "video/mp4; codecs=\\\"avc1.42001E, mp4a.40.2\\\"", id) + ","
          + stream(22, "video/mp4; codecs=\\\"avc1.64001F, mp4a.40.2\\\"", id) + "],"
          + "\"adaptiveFormats\":["
          + stream(137, "video/mp4; codecs=\\\"avc1.640028\\\"", id) + ","
          + stream(140, "audio/mp4; codecs=\\\"mp4a.40.2\\\"", id) + "]},"
          + "\"videoDetails\":{\"videoId\":\"" + id + "\",\"title\":\"" + title + "\","
          + "\"lengthSeconds\":\"10\",\"thumbnail\":{\"thumbnails\":["
          + "{\"url\":\"" + base + "/vi/" + id + "/default.jpg\",\"width\":120,\"height\":90},"
          + "{\"url\":\"" + base + "/vi/" + id + "/hqdefault.jpg\",\"width\":480,\"height\":360}"
          + "]}}}";
    } else {
      player = "{\"playabilityStatus\":{\"status\":\"ERROR\",\"reason\":\"Video unavailable\"}}";
    }
    return "<!DOCTYPE html><html><head><title>Stand-in watch page</title></head><body>"
        + "<script>var ytInitialPlayerResponse = " + player + ";var meta = {};</script>"
        + "</body></html>";
  }

  private String stream(int itag, String mimeType, String id) {
    return "{\"itag\":" + itag + ",\"url\":\"" + base + "/media/" + id + "-" + itag + ".mp4\","
        + "\"mimeType\":\"" + mimeType + "\"}";
  }

  private String vimeoConfig(String id) {
    String[] video = VIMEO.get(id);
    StringBuilder progressive = new StringBuilder();
    for (int i = 1; i < video.length; i++) {
      if (i > 1) progressive.append(',');
      String quality = video[i];
      progressive.append("{\"quality\":\"").append(quality).append("\",\"height\":")
          .append(quality.replace("p", "")).append(",\"url\":\"").append(base).append("/media/v")
          .append(id).append('-').append(quality).append(".mp4\"}");
    }
    StringBuilder thumbs = new StringBuilder();
    for (String size : new String[] {"base", "640", "960", "1280"}) {
      if (thumbs.length() > 0) thumbs.append(',');
      thumbs.append('"').append(size).append("\":\"").append(base).append("/thumbs/").append(id)
          .append('_').append(size).append(".jpg\"");
    }
    return "{\"request\":{\"files\":{\"progressive\":[" + progressive + "]}},"
        + "\"video\":{\"id\":" + id + ",\"title\":\"" + video[0] + "\",\"duration\":10,"
        + "\"owner\":{\"name\":\"Stand-in\"},\"thumbs\":{" + thumbs + "}}}";
  }

  /** An ftyp box followed by a free box of 4 KB filled from the name. */
  private static byte[] mp4Bytes(String name) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
        'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    out.write(ftyp, 0, ftyp.length);
    int size = 4096 + 8;
    out.write(new byte[] {(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8),
        (byte) size, 'f', 'r', 'e', 'e'}, 0, 8);
    int seed = name.hashCode();
    for (int i = 0; i < 4096; i++) {
      seed = seed * 1103515245 + 12345;
      out.write(seed >>> 24);
    }
    return out.toByteArray();
  }

  /**
   * Every name gets the same 160x90 image, tinted by the path hash, even where the watch page
   * lists 120x90 or 480x360.
   */
  private static byte[] jpeg(String path) throws IOException {
    BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(new Color(path.hashCode() & 0xFFFFFF));
    g.fillRect(0, 0, 160, 90);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", out);
    return out.toByteArray();
  }
}
