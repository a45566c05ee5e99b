/*
 * Binds the dialog_permission layout, a LinearLayoutCompat with one required text view, btnGo.
 * inflate builds the tree and passes its root to bind. bind returns a holder exposing that view,
 * or throws naming btnGo if it is not found inside the root.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as a text view even though its ID reads like a button; callers attach click listeners
     * to this field.
     */
    @NonNull
    public final AppCompatTextView btnGo;

    private DialogPermissionBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView btnGo) {
        this.rootView = rootView;
        this.btnGo = btnGo;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the call return the layout root rather than the parent; the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        // The last ID looked up is reported when a required view is missing.
        int id;
        missingId: {
            id = R.id.btnGo;
            AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
            if (btnGo == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's top view is not a LinearLayoutCompat.
            return new DialogPermissionBinding((LinearLayoutCompat) rootView, btnGo);
        }
        // btnGo is the only required ID, so it is the one named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
