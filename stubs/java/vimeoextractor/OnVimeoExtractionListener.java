package vimeoextractor;

/**
 * Replacement for the vimeoextractor library (not on Maven Central): the callback of
 * {@link VimeoExtractor#fetchVideoWithURL}, called once, on a background thread.
 */
public interface OnVimeoExtractionListener {
  void onSuccess(VimeoVideo video);

  void onFailure(Throwable throwable);
}
