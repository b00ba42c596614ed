/*
 * Plays a video ad through a VideoPlayer that exists only between the create step and release.
 * Public control calls (load, pause, resume, event and finish notices, prepareView, destroy) don't
 * call the player directly. Each one posts a coded VideoActionRunnable through UiUtils.onUiThread,
 * which calls a static task method and then the private step. load() posts player creation before
 * asking the repository for the video, and VideoUriCallback later gives the resulting Uri to the
 * player. VideoPlayerListener turns player callbacks into load, show and event reports.
 */
package io.bidmachine.rendering.internal.adform.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.adform.AdsCallbackHelper;
import io.bidmachine.rendering.internal.adform.BaseAdElement;
import io.bidmachine.rendering.internal.adform.video.player.DefaultVideoPlayer;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;
import io.bidmachine.rendering.internal.event.EventHandler;
import io.bidmachine.rendering.internal.repository.ResourceRepository;
import io.bidmachine.rendering.model.AdElementParams;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.utils.UiUtils;

public class VideoAdElement extends BaseAdElement {
  /**
   * Null before the posted create step runs and again after release; every step checks it, so a
   * call that arrives then is skipped without notice.
   */
  @Nullable
  VideoPlayer player;
  
  public VideoAdElement(@NonNull Context paramContext, @NonNull ResourceRepository paramRepository, @NonNull AdElementParams paramAdElementParams, @NonNull AdsCallbackHelper paramAdsCallbackHelper, @NonNull EventHandler paramEventHandler) {
    super(paramContext, paramRepository, paramAdElementParams, paramAdsCallbackHelper, paramEventHandler);
  }
  
  // Accessors for the listener, callback and runnable classes of this package
  public static AdsCallbackHelper getCallbackHelperForLoaded(VideoAdElement element) {
    return element.getCallbackHelper();
  }
  
  /**
   * This accessor and the two after it return the same getCallbackHelper() result as the one
   * above; only their callers differ.
   */
  public static AdsCallbackHelper getCallbackHelperForLoadFailure(VideoAdElement element) {
    return element.getCallbackHelper();
  }
  
  public static AdsCallbackHelper getCallbackHelperForShowFailure(VideoAdElement element) {
    return element.getCallbackHelper();
  }
  
  public static AdsCallbackHelper getCallbackHelperForSourceFailure(VideoAdElement element) {
    return element.getCallbackHelper();
  }
  
  public static void createPlayerTask(VideoAdElement element) {
    element.createPlayer();
  }
  
  public static void prepareRenderTask(VideoAdElement element) {
    element.prepareRender();
  }
  
  public static void pausePlayerTask(VideoAdElement element) {
    element.pausePlayer();
  }
  
  public static void releasePlayerTask(VideoAdElement element) {
    element.releasePlayer();
  }
  
  public static void notifyPlayerEventTask(VideoAdElement element) {
    element.notifyPlayerEvent();
  }
  
  public static void notifyPlayerFinishedTask(VideoAdElement element) {
    element.notifyPlayerFinished();
  }
  
  public static void startPlaybackTask(VideoAdElement element) {
    element.startPlayback();
  }
  
  private void createPlayer() {
    // Each new player gets its own VideoPlayerListener, so the once-only completion flag starts
    // clear for every player.
    this.player = new DefaultVideoPlayer(getContext());
    this.player.setListener(new VideoPlayerListener(this));
  }
  
  private void notifyPlayerEvent() {
    if (this.player != null)
      this.player.handleEvent(); 
  }
  
  private void notifyPlayerFinished() {
    if (this.player != null)
      this.player.handleFinish(); 
  }
  
  private void pausePlayer() {
    if (this.player != null)
      this.player.pause(); 
  }
  
  private void prepareRender() {
    if (this.player != null)
      this.player.handleRender(); 
  }
  
  private void releasePlayer() {
    if (this.player != null) {
      // Clearing the field after release turns later posted steps and a late Uri into no-ops, and
      // makes getView() return null.
      this.player.release();
      this.player = null;
    } 
  }
  
  private void startPlayback() {
    if (this.player != null)
      this.player.play(); 
  }
  
  @Override
  public void destroy() {
    super.destroy();
    // Action 6 has no case of its own and reaches the release branch by default.
    UiUtils.onUiThread(new VideoActionRunnable(this, 6));
  }
  
  @Override
  public void load() {
    String str = getParams().getSource();
    if (TextUtils.isEmpty(str)) {
      // An empty source fails at once and no player is created, so getView() stays null.
      getCallbackHelper().onAdLoadFailed(this, new Error("Source is null or empty"));
      return;
    } 
    // Creation is posted before the fetch starts; if the Uri is applied while player is still
    // null, VideoUriCallback drops it.
    UiUtils.onUiThread(new VideoActionRunnable(this, 4));
    getRepository().loadVideo(getContext(), str, new VideoUriCallback(this));
  }
  
  @Override
  public void pause() {
    UiUtils.onUiThread(new VideoActionRunnable(this, 0));
  }
  
  @Override
  public void resume() {
    UiUtils.onUiThread(new VideoActionRunnable(this, 2));
  }
  
  @Override
  public void notifyEvent() {
    UiUtils.onUiThread(new VideoActionRunnable(this, 1));
  }
  
  @Override
  public void notifyFinished() {
    UiUtils.onUiThread(new VideoActionRunnable(this, 3));
  }
  
  @Override
  @Nullable
  public View getView() {
    // Null until the create step has run, and again after release.
    return (this.player != null) ? this.player.getView() : null;
  }
  
  @Override
  public void prepareView() {
    UiUtils.onUiThread(new VideoActionRunnable(this, 5));
  }
}
