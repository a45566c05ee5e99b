/*
 * Binds the rcv_language layout, whose LinearLayout root holds a view with id language_icon and a
 * view with id language_name. The inflate methods produce the root and pass it to bind, which
 * resolves the two children by id and throws if either is absent.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class RcvLanguageBinding implements ViewBinding {
    /**
     * Same object as the language field: bind casts the one root view and stores it in both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout language;

    @NonNull
    public final ImageView languageIcon;

    @NonNull
    public final TextView languageName;

    /**
     * Private; bind is the only caller, and it has already checked both children for null.
     */
    private RcvLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout language,
                               @NonNull ImageView languageIcon, @NonNull TextView languageName) {
        this.rootView = rootView;
        this.language = language;
        this.languageIcon = languageIcon;
        this.languageName = languageName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcvLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the root, not parent, is returned, then adds it to parent
     * when asked. A true attachToParent requires a non-null parent.
     */
    @NonNull
    public static RcvLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rcv_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks language_icon before language_name, so when both are missing, the exception names
     * language_icon.
     */
    @NonNull
    public static RcvLanguageBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // The root is taken as language without any id lookup. A root that is not a
            // LinearLayout throws ClassCastException here, before either child is searched.
            LinearLayout language = (LinearLayout) rootView;

            id = R.id.language_icon;
            ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
            if (languageIcon == null) {
                break missingId;
            }

            id = R.id.language_name;
            TextView languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            return new RcvLanguageBinding((LinearLayout) rootView, language, languageIcon,
                    languageName);
        }
        // Turns the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
