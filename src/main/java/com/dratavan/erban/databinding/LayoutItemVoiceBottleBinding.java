/*
 * Holds the views of one item built from the layout_item_voice_bottle resource: a FrameLayout root
 * with avatar images, gender, like-value and report icons, a play-loading view, constellation and
 * location texts, two SVGA animation views, like-value and nick texts, and two plain marker views.
 * inflate creates the tree and passes it to bind. bind finds all fourteen children by id and
 * builds the instance only when every one is present, otherwise it throws. The fields are final,
 * so a holder keeps the same views for its whole life.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.audio.view.PlayLoadingImageView;
import com.dratavan.erban.common.widget.CircleImageView;

public final class LayoutItemVoiceBottleBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to FrameLayout, so a root of another type
     * throws ClassCastException only after all fourteen lookups succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final CircleImageView civAvatarBg;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final ImageView likeValueIcon;

    @NonNull
    public final ImageView reportIcon;

    @NonNull
    public final PlayLoadingImageView playLoading;

    @NonNull
    public final SuperTextView constellationText;

    @NonNull
    public final SuperTextView locationText;

    @NonNull
    public final SVGAImageView bottleSvga;

    @NonNull
    public final SVGAImageView bubbleSvga;

    @NonNull
    public final TextView likeValueText;

    @NonNull
    public final TextView nickText;

    /**
     * viewEnd and viewStart are typed as plain View, so bind accepts a view of any class carrying
     * these ids.
     */
    @NonNull
    public final View viewEnd;

    @NonNull
    public final View viewStart;

    private LayoutItemVoiceBottleBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView civAvatar, @NonNull CircleImageView civAvatarBg,
            @NonNull ImageView genderIcon, @NonNull ImageView likeValueIcon,
            @NonNull ImageView reportIcon, @NonNull PlayLoadingImageView playLoading,
            @NonNull SuperTextView constellationText, @NonNull SuperTextView locationText,
            @NonNull SVGAImageView bottleSvga, @NonNull SVGAImageView bubbleSvga,
            @NonNull TextView likeValueText, @NonNull TextView nickText, @NonNull View viewEnd,
            @NonNull View viewStart) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.civAvatarBg = civAvatarBg;
        this.genderIcon = genderIcon;
        this.likeValueIcon = likeValueIcon;
        this.reportIcon = reportIcon;
        this.playLoading = playLoading;
        this.constellationText = constellationText;
        this.locationText = locationText;
        this.bottleSvga = bottleSvga;
        this.bubbleSvga = bubbleSvga;
        this.likeValueText = likeValueText;
        this.nickText = nickText;
        this.viewEnd = viewEnd;
        this.viewStart = viewStart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVoiceBottleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means no parent LayoutParams are built for the root, and the
        // result is left unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVoiceBottleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can build LayoutParams from the root's XML
        // attributes, but attaching is done separately. This way the inflater returns the new
        // root, not the parent, and bind gets the item view itself.
        View root = inflater.inflate(R.layout.layout_item_voice_bottle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVoiceBottleBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. On the first null result, the break leaves the
        // block with that id, and the code after the block reports it. With fourteen lookups in a
        // fixed order, a layout missing both tv_nick and view_end reports only tv_nick, because it
        // is checked first.
        int id;
        missingId: {
            id = R.id.civ_avatar;
            // findViewById is generic, so the assignment casts the result to CircleImageView. A
            // view with this id but of another class throws ClassCastException instead of taking
            // the missing-view path.
            CircleImageView civAvatar = rootView.findViewById(id);
            if (civAvatar == null) {
                break missingId;
            }

            id = R.id.civ_avatar_bg;
            CircleImageView civAvatarBg = rootView.findViewById(id);
            if (civAvatarBg == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            ImageView genderIcon = rootView.findViewById(id);
            if (genderIcon == null) {
                break missingId;
            }

            id = R.id.iv_like_value;
            ImageView likeValueIcon = rootView.findViewById(id);
            if (likeValueIcon == null) {
                break missingId;
            }

            id = R.id.iv_report;
            ImageView reportIcon = rootView.findViewById(id);
            if (reportIcon == null) {
                break missingId;
            }

            id = R.id.pliv_play;
            PlayLoadingImageView playLoading = rootView.findViewById(id);
            if (playLoading == null) {
                break missingId;
            }

            id = R.id.stv_constellation;
            SuperTextView constellationText = rootView.findViewById(id);
            if (constellationText == null) {
                break missingId;
            }

            id = R.id.stv_location;
            SuperTextView locationText = rootView.findViewById(id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.svga_voice_bottle;
            SVGAImageView bottleSvga = rootView.findViewById(id);
            if (bottleSvga == null) {
                break missingId;
            }

            id = R.id.svga_voice_bubble;
            SVGAImageView bubbleSvga = rootView.findViewById(id);
            if (bubbleSvga == null) {
                break missingId;
            }

            id = R.id.tv_like_value;
            TextView likeValueText = rootView.findViewById(id);
            if (likeValueText == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView nickText = rootView.findViewById(id);
            if (nickText == null) {
                break missingId;
            }

            id = R.id.view_end;
            View viewEnd = rootView.findViewById(id);
            if (viewEnd == null) {
                break missingId;
            }

            id = R.id.view_start;
            View viewStart = rootView.findViewById(id);
            if (viewStart == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views, so every @NonNull
            // field is filled.
            return new LayoutItemVoiceBottleBinding((FrameLayout) rootView, civAvatar, civAvatarBg,
                    genderIcon, likeValueIcon, reportIcon, playLoading, constellationText,
                    locationText, bottleSvga, bubbleSvga, likeValueText, nickText, viewEnd,
                    viewStart);
        }
        // The error path reads the resource name of the id that failed, so the message shows its
        // name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
