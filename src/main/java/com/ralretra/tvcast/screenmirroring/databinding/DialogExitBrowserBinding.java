/*
 * Binds the dialog_exit_browser layout, a ConstraintLayout root holding cancel, exit and title
 * text views. inflate creates the tree and passes its root to bind. bind resolves the three IDs in
 * order and wraps them in an immutable holder, or throws naming the first missing one.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DialogExitBrowserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvExit;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogExitBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCancel,
            @NonNull AppCompatTextView tvExit, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvExit = tvExit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here makes the call return the inflated root instead of the parent. Layout params
        // still come from the parent when one is given.
        View root = inflater.inflate(R.layout.dialog_exit_browser, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitBrowserBinding bind(@NonNull View rootView) {
        // The last ID looked up is reported when a required view is missing.
        int id;
        missingId: {
            // R.id.tv_cancel and R.id.tv_exit are the same constants the exit-app dialog uses. The
            // search is scoped to this rootView, so each binding finds its own copy.
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            // The title is looked up last, so it is reported only when cancel and exit were both
            // found.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's top view is not a ConstraintLayout.
            return new DialogExitBrowserBinding((ConstraintLayout) rootView, tvCancel, tvExit, tvTitle);
        }
        // id holds the ID of the lookup that returned null, because each break happens right after
        // its assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
