// Stand-in for Tencent TUIKit's FaceFragment (TUIChat classic input, which no registry serves): the face panel,
// a grid of the small faces FaceManager knows and a delete key, reporting taps to its listener.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.component.face.CustomFace;
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

public class FaceFragment extends Fragment {
    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, CustomFace customFace);
    }

    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    /**
     * This stub lists only the small faces, each as its key text, and never calls
     * onCustomFaceClick; TUIKit's panel draws the face pictures and offers custom face groups too.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(8);
        for (Emoji emoji : FaceManager.getEmojiList()) {
            Button b = new Button(requireContext());
            b.setText(emoji.getFaceKey());
            b.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmojiClick(emoji);
                }
            });
            grid.addView(b);
        }
        Button delete = new Button(requireContext());
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });
        grid.addView(delete);
        return grid;
    }
}
