/*
 * Supplies one page of faces to a GridView. Each cell shows the face's icon loaded from a local
 * file, its name and a noble tag chosen from the noble id. A tap on a cell's layout reads the
 * FaceInfo stored in that view's tag and passes it to the registered OnFaceClickListener.
 */
package com.dratavan.erban.ui.widget.dynamicface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.io.File;
import java.util.List;

/**
 * 动态表情面板GridView适配器
 */

public class FaceGridAdapter extends BaseAdapter implements View.OnClickListener {
    private List<FaceInfo> faceList;
    private OnFaceClickListener listener;
    private Context context;

    public FaceGridAdapter(Context context, List<FaceInfo> faceList) {
        super();
        this.faceList = faceList;
        this.context = context;
    }

    public void setListener(OnFaceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives a grid with no cells.
        return faceList == null ? 0 : faceList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return placeholders; getView reads faceList directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private class ViewHolder {
        private ImageView faceImage;
        private TextView faceName;
        private ImageView nobleTag;
        private View faceLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Inflates and caches the child views only for new cells; recycled cells reuse the holder
        // kept in their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_face, null);
            viewHolder.faceImage = (ImageView) convertView.findViewById(R.id.face_image);
            viewHolder.faceName = (TextView) convertView.findViewById(R.id.face_name);
            viewHolder.faceLayout = convertView.findViewById(R.id.face_layout);
            viewHolder.nobleTag = (ImageView) convertView.findViewById(R.id.iv_noble_tag);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FaceInfo faceInfo = faceList.get(position);
        // Re-bound on every call because recycled cells move between positions. onClick reads this
        // tag to know which face was tapped.
        viewHolder.faceLayout.setTag(faceInfo);
        viewHolder.faceLayout.setOnClickListener(this);

        // The icon is read from a local file whose path the face builds from its icon image index.
        File imageFile = new File(faceInfo.getFacePath(faceInfo.getIconImageIndex()));
        ImageLoader2.loadFile(BasicConfig.INSTANCE.getAppContext(), imageFile, viewHolder.faceImage);
        viewHolder.faceName.setText(faceInfo.getCNName());

        int nobleId = faceInfo.getNobleId();
        // A noble id of 0 clears the tag image, so a recycled cell does not keep the previous
        // face's tag.
        if (nobleId == 0) {
            viewHolder.nobleTag.setImageDrawable(null);
        } else {
            int nobleTagId = 0;
            // Noble ids 1 through 7 each pick the matching ic_tag drawable.
            if (nobleId == 1) {
                nobleTagId = R.drawable.ic_tag_1;
            } else if (nobleId == 2) {
                nobleTagId = R.drawable.ic_tag_2;
            } else if (nobleId == 3) {
                nobleTagId = R.drawable.ic_tag_3;
            } else if (nobleId == 4) {
                nobleTagId = R.drawable.ic_tag_4;
            } else if (nobleId == 5) {
                nobleTagId = R.drawable.ic_tag_5;
            } else if (nobleId == 6) {
                nobleTagId = R.drawable.ic_tag_6;
            } else if (nobleId == 7) {
                nobleTagId = R.drawable.ic_tag_7;
            }
            viewHolder.nobleTag.setImageResource(nobleTagId);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            FaceInfo faceInfo = (FaceInfo) v.getTag();
            listener.onFaceClick(faceInfo);
        }
    }

    /**
     * Receives the face whose cell was tapped. DynamicFaceDialog implements it to send the face.
     */
    public interface OnFaceClickListener {
        void onFaceClick(FaceInfo faceInfo);
    }
}
