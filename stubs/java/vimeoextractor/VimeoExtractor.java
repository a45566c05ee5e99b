package vimeoextractor;

import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for the vimeoextractor library (not on Maven Central), with the members the app
 * calls. The video id is the URL's last path segment and must be all digits. The player config
 * is fetched from {@code <vimeo.base.url>/video/<id>/config} (system property "vimeo.base.url",
 * default https://player.vimeo.com) and parsed into a {@link VimeoVideo}. A bad id, a failed
 * request, an HTTP error or an unreadable config ends in onFailure.
 */
public class VimeoExtractor {
  private static VimeoExtractor instance;

  private final OkHttpClient client = new OkHttpClient();

  public static synchronized VimeoExtractor getInstance() {
    if (instance == null) {
      instance = new VimeoExtractor();
    }
    return instance;
  }

  /** Password-protected videos are not supported: videoPassword is not sent (the app passes null). */
  public void fetchVideoWithURL(String videoURL, String videoPassword,
      final OnVimeoExtractionListener listener) {
    String path = videoURL.replaceAll("[?#].*$", "").replaceAll("/+$", "");
    String id = path.substring(path.lastIndexOf('/') + 1);
    if (!id.matches("\\d+")) {
      listener.onFailure(new IllegalArgumentException("No Vimeo video id in " + videoURL));
      return;
    }
    String baseUrl = System.getProperty("vimeo.base.url", "https://player.vimeo.com")
        .replaceAll("/+$", "");
    Request request = new Request.Builder().url(baseUrl + "/video/" + id + "/config").build();
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        listener.onFailure(e);
      }

      @Override
      public void onResponse(Call call, Response response) {
        VimeoVideo video;
        try (Response r = response) {
          if (!r.isSuccessful()) {
            throw new IOException("HTTP " + r.code() + " for video " + id);
          }
          video = new VimeoVideo(JsonParser.parseString(r.body().string()).getAsJsonObject());
        } catch (Exception e) {
          listener.onFailure(e);
          return;
        }
        listener.onSuccess(video);
      }
    });
  }
}
