/*
 * Binds the dialog_no_resource_found layout, a LinearLayoutCompat holding two TextViews: the
 * message and the OK label. inflate builds the tree and delegates to bind. bind resolves both IDs
 * in order and stores them in final fields, or throws naming the first missing one.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DialogNoResourceFoundBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvNoRes;

    @NonNull
    public final TextView tvOk;

    private DialogNoResourceFoundBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvNoRes,
            @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvNoRes = tvNoRes;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout's root; attaching is done by hand just
        // below.
        View root = inflater.inflate(R.layout.dialog_no_resource_found, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or the call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoResourceFoundBinding bind(@NonNull View rootView) {
        // The last ID looked up is reported when a required view is missing.
        int id;
        missingId: {
            // These IDs are camel-case (tvNoRes, tvOk), unlike the snake-case IDs in the other
            // layouts, so R.id constants must match that spelling.
            id = R.id.tvNoRes;
            TextView tvNoRes = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRes == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new DialogNoResourceFoundBinding((LinearLayoutCompat) rootView, tvNoRes, tvOk);
        }
        // If both views are missing, only tvNoRes is named, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
