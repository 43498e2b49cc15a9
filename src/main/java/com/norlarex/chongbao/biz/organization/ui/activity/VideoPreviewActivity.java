/*
 * Plays one video from a URL on a loop in a VideoView that is created in code and added to
 * rlVideoContainer. A loading indicator stays up until the player is prepared or fails. One
 * goToPage starts the screen for a result and shows the delete button. The other starts it plainly
 * and hides the button. Delete returns RESULT_OK with an empty URL extra, and onDestroy stops
 * playback and drops the player.
 */
package com.norlarex.chongbao.biz.organization.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.norlarex.chongbao.R;
import com.norlarex.chongbao.tec.base.BaseActivity;
import com.norlarex.chongbao.tec.utils.EmptyUtils;

public class VideoPreviewActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout rlVideoContainer;
    private String videoUrl;
    public static final String INTENT_KEY_VIDEO_URL = "intent_key_video_url";
    public static final String INTENT_KEY_NEED_DELETE = "INTENT_KEY_NEED_DELETE";
    /**
     * Comes from INTENT_KEY_NEED_DELETE and controls only whether the delete button is visible.
     */
    private boolean needDelete = false;
    /**
     * Built once in initVideoview and released in onDestroy.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private VideoView videoView;
    ImageView ivBarBack;
    ImageView ivRight;
    FrameLayout barBack;

    /**
     * Only this variant starts the screen for a result, so only callers using it receive the
     * result from deleteVideo under their requestCode.
     */
    public static void goToPage(Activity activity, String videoUrl, int requestCode) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra(INTENT_KEY_VIDEO_URL, videoUrl);
        intent.putExtra(INTENT_KEY_NEED_DELETE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goToPage(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(INTENT_KEY_VIDEO_URL, videoUrl);
        intent.putExtra(INTENT_KEY_NEED_DELETE, false);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void init() {
        // This order is required. initVideoview must create videoView before initShow calls
        // setVideoPath on it, and initData must fill videoUrl and needDelete before initShow reads
        // them.
        initData();
        initVideoview();
        initListener();
        initShow();
    }

    private void initData() {
        videoUrl = getIntent().getStringExtra(INTENT_KEY_VIDEO_URL);
        needDelete = getIntent().getBooleanExtra(INTENT_KEY_NEED_DELETE, false);
    }

    private void initListener() {
        ivRight.setOnClickListener(this);
    }

    private void initShow() {
        // With an empty URL, no loading indicator appears and nothing plays. The delete button's
        // visibility is still set below.
        if (!EmptyUtils.isEmpty(videoUrl)) {
            showLoading(R.string.loading);
            videoView.setVideoPath(videoUrl);
            videoView.start();
        }
        ivRight.setVisibility(needDelete ? View.VISIBLE : View.GONE);
    }

    private void initVideoview() {
        // The VideoView is built with the application context, not the activity, and fills its
        // container because of the MATCH_PARENT and centering rules below.
        videoView = new VideoView(getApplicationContext());
        RelativeLayout.LayoutParams videoViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        videoViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(videoViewParams);
        rlVideoContainer.addView(videoView);
        // The listener is created only when none exists yet. On completion it seeks back to 0 and
        // restarts, so the video loops until the screen closes.
        if (EmptyUtils.isEmpty(onCompletionListener)) {
            onCompletionListener = new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.seekTo(0);
                    videoView.start();
                }
            };
        }
        videoView.setOnCompletionListener(onCompletionListener);
        // The loading indicator shown in initShow is dismissed here once the media is ready.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                dismissLoading();
            }
        });
        // Returning true tells VideoView that the error has been handled, so it shows no error
        // dialog of its own. The only visible effect is that loading is dismissed.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                dismissLoading();
                return true;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every getSystemService call on this activity's context passes through this wrapper.
        // AUDIO_SERVICE is answered from the application context, and every other service comes
        // from the normal base context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            // 音频服务改从ApplicationContext获取
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only iv_right is registered with this listener. It is visible only when needDelete
            // is true.
            case R.id.iv_right:
                deleteVideo();
                break;
        }
    }

    /**
     * 删除视频
     */
    private void deleteVideo() {
        // The empty URL in the result is what tells the caller the video was removed. No file is
        // touched here.
        videoUrl = "";
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_VIDEO_URL, videoUrl);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // onDestroy assumes init has run, because it uses videoView without a null check. The
        // completion listener is detached before stopPlayback, so stopping cannot restart the
        // loop.
        if (!EmptyUtils.isEmpty(onCompletionListener)) {
            onCompletionListener = null;
        }
        videoView.setOnCompletionListener(null);
        videoView.stopPlayback();
        videoView = null;
        super.onDestroy();
    }

}
