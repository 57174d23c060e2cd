/*
 * RecyclerView adapter showing face icons from a list of FaceInfo: each row loads the icon file
 * for its face, stores the FaceInfo as the row layout's tag and routes clicks to the adapter
 * itself, which reads the tag back and passes it to the registered OnFaceClickListener.
 */
package app.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.config.BasicConfig;
import com.torsabex.room.face.FaceInfo;
import com.galderia.su.utils.AvatarLoader;

import java.io.File;
import java.util.List;

public class FaceAdapter extends RecyclerView.Adapter<FaceAdapter.FaceViewHolder> implements View.OnClickListener {

    private List<FaceInfo> faces;
    private Context context;

    public class FaceViewHolder extends RecyclerView.ViewHolder {
        private View layout;
        private ImageView image;

        public FaceViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.face_image);
            layout = itemView.findViewById(R.id.face_layout);
        }
    }

    public FaceAdapter(Context context, List<FaceInfo> faces) {
        this.faces = faces;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FaceViewHolder holder, int position) {
        FaceInfo face = faces.get(position);
        // The tag is how onClick recovers which face was tapped, so it must sit on the same view
        // that receives the click listener.
        holder.layout.setTag(face);
        holder.layout.setOnClickListener(this);

        // The icon path comes from the face's own icon image index; the file is loaded with the
        // application context rather than the adapter's context.
        File file = new File(face.getFacePath(face.getIconImageIndex()));
        AvatarLoader.loadFile(BasicConfig.INSTANCE.getAppContext(),file,holder.image);
    }

    @Override
    public FaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_face, parent, false);
        return new FaceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        if (faces == null) {
            return 0;
        }
        return faces.size();
    }

    private OnFaceClickListener listener;

    public void setOnFaceClickListener(OnFaceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, clicks are ignored.
        if (listener != null) {
            FaceInfo faceInfo = (FaceInfo) v.getTag();
            listener.onFaceClick(faceInfo);
        }
    }

    public interface OnFaceClickListener {
        void onFaceClick(FaceInfo faceInfo);
    }
}
