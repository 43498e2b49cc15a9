/*
 * Plays the video file whose path arrives in the launching intent, with standard playback
 * controls, starting as soon as the player is prepared.
 */
package com.norlarex.chongbao.tec.camera;

import android.media.MediaPlayer;
import android.widget.MediaController;
import android.widget.VideoView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;

public class PlayVideoActivity extends BaseActivity {

    public static final String KEY_FILE_PATH = "key_file_path";

    private String filePath;

    VideoView vvVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void init() {
        // The path comes from the KEY_FILE_PATH extra, and vvVideo must already be bound when init
        // runs.
        filePath = getIntent().getStringExtra(KEY_FILE_PATH);
        vvVideo.setVideoPath(filePath);
        vvVideo.setMediaController(new MediaController(mActivity));
        vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                vvVideo.start();
            }
        });
    }
}
