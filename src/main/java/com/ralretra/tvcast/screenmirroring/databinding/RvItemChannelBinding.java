/*
 * Binds the rv_item_channel layout, whose CardView root holds a text view with id tv_name and also
 * serves as cvMain. The inflate methods create the root and pass it to bind, which needs only one
 * lookup and throws if tv_name is missing.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class RvItemChannelBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Not found by id: bind sets it to the root view itself, so it is the same CardView as getRoot
     * returns.
     */
    @NonNull
    public final CardView cvMain;

    @NonNull
    public final AppCompatTextView tvName;

    private RvItemChannelBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
                                 @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the CardView root is returned, then adds it to parent only on
     * request. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static RvItemChannelBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_item_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single id to find, bind checks it directly and throws on null, without a labeled
     * block.
     */
    @NonNull
    public static RvItemChannelBinding bind(@NonNull View rootView) {
        // The root is cast before tv_name is searched, so a non-CardView root throws
        // ClassCastException before any missing-view check runs.
        CardView cvMain = (CardView) rootView;

        int id = R.id.tv_name;
        AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            // Converts the id of tv_name into its resource name for the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed twice, once as rootView and once as cvMain.
        return new RvItemChannelBinding((CardView) rootView, cvMain, tvName);
    }
}
