/*
 * Binds the rv_device_item layout: a ConstraintLayout root holding an image view with id iv_tv and
 * text views with ids tv_friendly_name and tv_ip. The inflate methods create the root and hand it
 * to bind. bind finds the three children by id and either builds the binding or throws naming the
 * first one missing.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class RvDeviceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivTv;

    @NonNull
    public final TextView tvFriendlyName;

    /**
     * Typed as AppCompatTextView while tvFriendlyName is a plain TextView. Because the lookup
     * result is assigned to this type, the view with id tv_ip must be an AppCompatTextView or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvIp;

    /**
     * Private; reached only from bind once all three children were found.
     */
    private RvDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivTv,
                                @NonNull TextView tvFriendlyName, @NonNull AppCompatTextView tvIp) {
        this.rootView = rootView;
        this.ivTv = ivTv;
        this.tvFriendlyName = tvFriendlyName;
        this.tvIp = tvIp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach so it returns the item root. The root is then added to
     * parent only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static RvDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches iv_tv, then tv_friendly_name, then tv_ip. If tv_friendly_name and tv_ip are both
     * missing, the message names tv_friendly_name.
     */
    @NonNull
    public static RvDeviceItemBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.iv_tv;
            AppCompatImageView ivTv = ViewBindings.findChildViewById(rootView, id);
            if (ivTv == null) {
                break missingId;
            }

            id = R.id.tv_friendly_name;
            TextView tvFriendlyName = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendlyName == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
            if (tvIp == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root that is not a
            // ConstraintLayout surfaces as ClassCastException rather than as the missing-view
            // error.
            return new RvDeviceItemBinding((ConstraintLayout) rootView, ivTv, tvFriendlyName, tvIp);
        }
        // Looks up the resource name of the id that failed, so the message reads as a name instead
        // of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
