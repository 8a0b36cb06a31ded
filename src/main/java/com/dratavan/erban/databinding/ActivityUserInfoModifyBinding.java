/*
 * Inflates the profile editing layout and holds its views: the avatar and its auditing image, the
 * nickname, birth and description rows, the photo list with its empty text, the voice recording
 * row and the title bar. Both inflate overloads end in bind, which looks up all nineteen views by
 * id in a fixed order. It throws on the first view it cannot find, so a returned binding never has
 * an unset field, and the root must be a LinearLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ActivityUserInfoModifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout addInfoLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final RelativeLayout audioRecordLayout;

    @NonNull
    public final ImageView audioRecordIcon;

    @NonNull
    public final ImageFilterView avatarAuditingImage;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final TextView birthText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView descMoreIcon;

    @NonNull
    public final LinearLayout descLayout;

    @NonNull
    public final TextView emptyPhotoText;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final LinearLayout photosLayout;

    @NonNull
    public final RecyclerView photosRecycler;

    @NonNull
    public final TextView noVoiceText;

    @NonNull
    public final LinearLayout photoLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView voiceText;

    /**
     * The argument order follows bind's lookup order (civ_avatar first, tv_voice last), not the
     * field order. Many neighbours share the ImageView, LinearLayout or TextView type, so a
     * reordered call still compiles but assigns the wrong views.
     */
    private ActivityUserInfoModifyBinding(@NonNull LinearLayout root,
                                          @NonNull CircleImageView avatarImage, @NonNull ImageView arrowIcon,
                                          @NonNull ImageView audioRecordIcon, @NonNull ImageFilterView avatarAuditingImage,
                                          @NonNull ImageView descMoreIcon, @NonNull LinearLayout addInfoLayout,
                                          @NonNull RelativeLayout avatarLayout, @NonNull LinearLayout descLayout,
                                          @NonNull LinearLayout photosLayout, @NonNull LinearLayout photoLayout,
                                          @NonNull RelativeLayout audioRecordLayout, @NonNull RecyclerView photosRecycler,
                                          @NonNull TitleBar titleBar, @NonNull TextView birthText, @NonNull TextView descText,
                                          @NonNull TextView emptyPhotoText, @NonNull TextView nickText,
                                          @NonNull TextView noVoiceText, @NonNull TextView voiceText) {
        this.root = root;
        this.addInfoLayout = addInfoLayout;
        this.arrowIcon = arrowIcon;
        this.audioRecordLayout = audioRecordLayout;
        this.audioRecordIcon = audioRecordIcon;
        this.avatarAuditingImage = avatarAuditingImage;
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.birthText = birthText;
        this.descText = descText;
        this.descMoreIcon = descMoreIcon;
        this.descLayout = descLayout;
        this.emptyPhotoText = emptyPhotoText;
        this.nickText = nickText;
        this.photosLayout = photosLayout;
        this.photosRecycler = photosRecycler;
        this.noVoiceText = noVoiceText;
        this.photoLayout = photoLayout;
        this.titleBar = titleBar;
        this.voiceText = voiceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout parameters from, so the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches afterwards only when asked. A null
        // parent combined with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_user_info_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoModifyBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is set before every lookup, so the first null breaks out with that id
        // still held. For example, if rv_photos is missing, the message names R.id.rv_photos, and
        // the views after it are never searched.
        missingId: {
            id = R.id.civ_avatar;
            CircleImageView civAvatar = rootView.findViewById(id);
            if (civAvatar == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_audio_record;
            ImageView ivAudioRecord = rootView.findViewById(id);
            if (ivAudioRecord == null) {
                break missingId;
            }

            id = R.id.iv_avatar_auditing;
            ImageFilterView ivAvatarAuditing = rootView.findViewById(id);
            if (ivAvatarAuditing == null) {
                break missingId;
            }

            id = R.id.iv_desc_more;
            ImageView ivDescMore = rootView.findViewById(id);
            if (ivDescMore == null) {
                break missingId;
            }

            id = R.id.layout_addinfo;
            LinearLayout layoutAddinfo = rootView.findViewById(id);
            if (layoutAddinfo == null) {
                break missingId;
            }

            id = R.id.layout_avatar;
            RelativeLayout layoutAvatar = rootView.findViewById(id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.layout_desc;
            LinearLayout layoutDesc = rootView.findViewById(id);
            if (layoutDesc == null) {
                break missingId;
            }

            id = R.id.layout_photos;
            LinearLayout layoutPhotos = rootView.findViewById(id);
            if (layoutPhotos == null) {
                break missingId;
            }

            id = R.id.lly_photo;
            LinearLayout llyPhoto = rootView.findViewById(id);
            if (llyPhoto == null) {
                break missingId;
            }

            id = R.id.rl_audio_record;
            RelativeLayout rlAudioRecord = rootView.findViewById(id);
            if (rlAudioRecord == null) {
                break missingId;
            }

            id = R.id.rv_photos;
            RecyclerView rvPhotos = rootView.findViewById(id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_birth;
            TextView tvBirth = rootView.findViewById(id);
            if (tvBirth == null) {
                break missingId;
            }

            // This id comes from a different package's R class than the others. findViewById
            // matches only the integer value, so that constant has to equal the id the layout
            // assigns.
            id = com.xuanyi.accompany.R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_empty_photo;
            TextView tvEmptyPhoto = rootView.findViewById(id);
            if (tvEmptyPhoto == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_no_voice;
            TextView tvNoVoice = rootView.findViewById(id);
            if (tvNoVoice == null) {
                break missingId;
            }

            id = R.id.tv_voice;
            TextView tvVoice = rootView.findViewById(id);
            if (tvVoice == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityUserInfoModifyBinding((LinearLayout) rootView, civAvatar, ivArrow,
                    ivAudioRecord, ivAvatarAuditing, ivDescMore, layoutAddinfo, layoutAvatar, layoutDesc,
                    layoutPhotos, llyPhoto, rlAudioRecord, rvPhotos, titleBar, tvBirth, tvDesc, tvEmptyPhoto,
                    tvNick, tvNoVoice, tvVoice);
        }
        // getResourceName turns the stored id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
