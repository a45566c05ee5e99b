package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the helper of the androidx view-binding runtime (not served by Maven Central). */
public final class ViewBindings {
  private ViewBindings() {}

  /** Like {@link View#findViewById} but only searches the direct and indirect children of {@code rootView}. */
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    int count = group.getChildCount();
    for (int i = 0; i < count; i++) {
      View view = group.getChildAt(i).findViewById(id);
      if (view != null) {
        return (T) view;
      }
    }
    return null;
  }
}
