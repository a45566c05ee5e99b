package vimeoextractor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for the vimeoextractor library (not on Maven Central): a video read from Vimeo's
 * player config JSON, with the title, the progressive streams by quality ("360p" -> URL) and the
 * thumbnails by size ("base", "640", ... -> URL).
 */
public class VimeoVideo {
  private final String title;
  private final Map<String, String> streams = new LinkedHashMap<>();
  private final Map<String, String> thumbs = new LinkedHashMap<>();

  VimeoVideo(JsonObject config) {
    JsonObject video = config.getAsJsonObject("video");
    title = video.get("title").getAsString();
    JsonObject thumbsJson = video.getAsJsonObject("thumbs");
    if (thumbsJson != null) {
      for (Map.Entry<String, JsonElement> thumb : thumbsJson.entrySet()) {
        thumbs.put(thumb.getKey(), thumb.getValue().getAsString());
      }
    }
    for (JsonElement element : config.getAsJsonObject("request").getAsJsonObject("files")
        .getAsJsonArray("progressive")) {
      JsonObject stream = element.getAsJsonObject();
      streams.put(stream.get("quality").getAsString(), stream.get("url").getAsString());
    }
  }

  public String getTitle() {
    return title;
  }

  public Map<String, String> getStreams() {
    return streams;
  }

  public Map<String, String> getThumbs() {
    return thumbs;
  }
}
