/*
 * Plays one video URL full screen with the JZVideoPlayer widget, passed in by launch as the
 * "extra_data" extra. The player's static hooks follow the activity lifecycle: resume continues
 * playback, pause holds it, and destroy releases every player. Back is offered to the player first
 * and closes the activity only if the player does not use it.
 */
package com.fentefen.mall.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.fentefen.mall.R;
import com.fentefen.mall.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 描述：动态详情全屏播放 {@link DiscoveryVideoFullscreenActivity}
 */
public class DiscoveryVideoFullscreenActivity extends BaseActivity {
    /**
     * Plain start with no result; the source is passed along as an extra.
     */
    public static void launch(Context context, String videoUrl, String source) {
        Intent intent = new Intent(context, DiscoveryVideoFullscreenActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("extra_data", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discovery_detail_fullscreen_activity;
    }

    @Override
    protected void initView() {
        String videoUrl = getIntent().getStringExtra("extra_data");
        JZVideoPlayerStandard jzVideoPlayerStandard = findViewById(R.id.videoplayer);
        // The player is always set up, but playback starts on its own only when a non-empty URL
        // was passed.
        jzVideoPlayerStandard.setUp(videoUrl, 0, "");
        if (!TextUtils.isEmpty(videoUrl)) {
            jzVideoPlayerStandard.startVideo();
        }
    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark icons, and content not fitted to system windows so the
        // video can reach under the bar.
        immersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(false);
        immersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        JZVideoPlayer.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        // Players are released before the base class tears down.
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A true return means the player used the back press, so the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here holds playback while the activity is out of the foreground.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar home button closes the activity.
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
