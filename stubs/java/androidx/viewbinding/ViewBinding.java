package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for the interface of the androidx view-binding runtime, which Maven Central does not
 * serve. Same package, name and method as the real one.
 */
public interface ViewBinding {
  View getRoot();
}
