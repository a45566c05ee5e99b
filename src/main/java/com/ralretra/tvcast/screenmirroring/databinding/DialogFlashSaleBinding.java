/*
 * Binds the dialog_flash_sale layout, a ConstraintLayout holding nine views. Among them are close
 * and premium image views, a price label, and minute, second and sub-second labels grouped in a
 * time row. inflate builds the tree and passes its root to bind. bind looks up all nine IDs in a
 * fixed order and builds the holder only if each one resolves. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent view.
 */
package com.ralretra.tvcast.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.tvcast.screenmirroring.R;

public final class DialogFlashSaleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field keeps the layout's own ID name, appCompatTextView.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivGoPremium;

    /**
     * lnTime is the container row. The three time labels are also bound directly, so callers need
     * not search inside it.
     */
    @NonNull
    public final LinearLayoutCompat lnTime;

    @NonNull
    public final AppCompatTextView tvMiniSecond;

    @NonNull
    public final AppCompatTextView tvMinute;

    @NonNull
    public final AppCompatTextView tvPrice;

    /**
     * tvSale is typed as an AppCompatImageView, so only image methods are available on it despite
     * the field's prefix.
     */
    @NonNull
    public final AppCompatImageView tvSale;

    @NonNull
    public final AppCompatTextView tvSecond;

    private DialogFlashSaleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivGoPremium, @NonNull LinearLayoutCompat lnTime,
            @NonNull AppCompatTextView tvMiniSecond, @NonNull AppCompatTextView tvMinute,
            @NonNull AppCompatTextView tvPrice, @NonNull AppCompatImageView tvSale,
            @NonNull AppCompatTextView tvSecond) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.ivClose = ivClose;
        this.ivGoPremium = ivGoPremium;
        this.lnTime = lnTime;
        this.tvMiniSecond = tvMiniSecond;
        this.tvMinute = tvMinute;
        this.tvPrice = tvPrice;
        this.tvSale = tvSale;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the call return the dialog's own root rather than the parent. The parent, if
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_flash_sale, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFlashSaleBinding bind(@NonNull View rootView) {
        // The last ID looked up is reported when a required view is missing.
        int id;
        missingId: {
            // The nine IDs are tried in declaration order. For example, if ln_time and tv_price
            // are both missing, the block exits at ln_time, the fourth lookup, and tv_price is
            // never checked.
            id = R.id.appCompatTextView;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_go_premium;
            AppCompatImageView ivGoPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivGoPremium == null) {
                break missingId;
            }

            id = R.id.ln_time;
            LinearLayoutCompat lnTime = ViewBindings.findChildViewById(rootView, id);
            if (lnTime == null) {
                break missingId;
            }

            id = R.id.tv_mini_second;
            AppCompatTextView tvMiniSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvMiniSecond == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            AppCompatTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_sale;
            // The found view must be an AppCompatImageView to match this variable; a layout that
            // puts a text view here fails with a ClassCastException.
            AppCompatImageView tvSale = ViewBindings.findChildViewById(rootView, id);
            if (tvSale == null) {
                break missingId;
            }

            id = R.id.tv_second;
            AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogFlashSaleBinding((ConstraintLayout) rootView, appCompatTextView, ivClose,
                    ivGoPremium, lnTime, tvMiniSecond, tvMinute, tvPrice, tvSale, tvSecond);
        }
        // Converts the last assigned ID into its package:id/name form for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
