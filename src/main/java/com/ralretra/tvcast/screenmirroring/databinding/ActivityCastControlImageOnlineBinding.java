/*
 * Binds the views of the layout activity_cast_control_image_online to typed final fields,
 * including two Guideline entries, a RecyclerView and a ViewPager2. Both inflate methods end in
 * bind, which resolves each of the twelve child ids in turn and builds the binding only if all of
 * them exist. As a result, every public field of a constructed instance is non-null. The first id
 * that cannot be found is turned into its resource name and thrown as a NullPointerException.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralretra.tvcast.screenmirroring.R;

/**
 * Every field is final and assigned once in the private constructor, so the referenced views
 * cannot be swapped after binding.
 */
public final class ActivityCastControlImageOnlineBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final FrameLayout flNative;

    /**
     * Guidelines are looked up and required like any other child, so removing one from the layout
     * makes bind fail even if no code reads the field.
     */
    @NonNull public final Guideline guideline;

    @NonNull public final Guideline guideline2;

    @NonNull public final AppCompatImageView ivBack;

    @NonNull public final AppCompatImageView ivNextCast;

    @NonNull public final AppCompatImageView ivPlayPause;

    @NonNull public final AppCompatImageView ivPrevCast;

    @NonNull public final RelativeLayout lnButton;

    @NonNull public final RelativeLayout rlToolbar;

    @NonNull public final RecyclerView rvQueue;

    @NonNull public final Toolbar toolbar;

    @NonNull public final ViewPager2 vpImage;

    /**
     * Reachable only from bind, which has already checked every argument, so it just stores the
     * references.
     */
    private ActivityCastControlImageOnlineBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flNative, @NonNull Guideline guideline,
            @NonNull Guideline guideline2, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivNextCast, @NonNull AppCompatImageView ivPlayPause,
            @NonNull AppCompatImageView ivPrevCast, @NonNull RelativeLayout lnButton,
            @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvQueue,
            @NonNull Toolbar toolbar, @NonNull ViewPager2 vpImage) {
        this.rootView = rootView;
        this.flNative = flNative;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.ivBack = ivBack;
        this.ivNextCast = ivNextCast;
        this.ivPlayPause = ivPlayPause;
        this.ivPrevCast = ivPrevCast;
        this.lnButton = lnButton;
        this.rlToolbar = rlToolbar;
        this.rvQueue = rvQueue;
        this.toolbar = toolbar;
        this.vpImage = vpImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityCastControlImageOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastControlImageOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; passing true instead would make
        // LayoutInflater return the parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_cast_control_image_online, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCastControlImageOnlineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The first absent id in lookup order wins: if iv_next_cast and vpImage are both missing,
        // the message names iv_next_cast.
        missingId: {
            id = R.id.fl_native;
            FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
            if (flNative == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Only descendants of rootView are searched, and a match of the wrong class fails with
            // ClassCastException on assignment rather than taking the break.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_next_cast;
            AppCompatImageView ivNextCast = ViewBindings.findChildViewById(rootView, id);
            if (ivNextCast == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.iv_prev_cast;
            AppCompatImageView ivPrevCast = ViewBindings.findChildViewById(rootView, id);
            if (ivPrevCast == null) {
                break missingId;
            }

            id = R.id.ln_button;
            RelativeLayout lnButton = ViewBindings.findChildViewById(rootView, id);
            if (lnButton == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.rv_queue;
            RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
            if (rvQueue == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This id is vpImage, unlike the underscored ids above, so the layout must use exactly
            // that name for the lookup to succeed.
            id = R.id.vpImage;
            ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
            if (vpImage == null) {
                break missingId;
            }

            // The cast of the root happens last, so a root that is not a ConstraintLayout fails
            // only after all twelve lookups pass.
            return new ActivityCastControlImageOnlineBinding((ConstraintLayout) rootView, flNative,
                    guideline, guideline2, ivBack, ivNextCast, ivPlayPause, ivPrevCast, lnButton,
                    rlToolbar, rvQueue, toolbar, vpImage);
        }
        // After a break, id holds the failed lookup's id, which getResourceName converts into the
        // readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
