/*
 * Binds the dialog_fragment_test_input layout, which has a single EditText inside a LinearLayout
 * root. inflate builds the tree and hands the root to bind. bind either returns the holder or
 * throws naming text_box when that view is absent.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DialogFragmentTestInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText textBox;

    private DialogFragmentTestInputBinding(@NonNull LinearLayout rootView, @NonNull EditText textBox) {
        this.rootView = rootView;
        this.textBox = textBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentTestInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentTestInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the layout root instead of the parent, so bind receives the view it casts.
        View root = inflater.inflate(R.layout.dialog_fragment_test_input, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentTestInputBinding bind(@NonNull View rootView) {
        // The last ID looked up is reported when a required view is missing.
        int id;
        missingId: {
            // text_box is the only required view, so it is the only ID this method can report.
            id = R.id.text_box;
            EditText textBox = ViewBindings.findChildViewById(rootView, id);
            if (textBox == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LinearLayout.
            return new DialogFragmentTestInputBinding((LinearLayout) rootView, textBox);
        }
        // Reached only after a failed lookup; builds the message from the ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
