/*
 * Turns one VideoPlayer's callbacks into reports for its VideoAdElement. Preparation, load failure
 * and playback failure go to the element's AdsCallbackHelper. Start, pause, resume, stop,
 * buffering, progress, mute, click and completion go to its EventHandler, and volume changes are
 * ignored. The completion path and the playback-failure path share an AtomicBoolean gate, so
 * onVideoCompleted is reported once.
 */
package io.bidmachine.rendering.internal.adform.video;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.adform.video.player.PlayerEventListener;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;
import io.bidmachine.rendering.internal.event.EventHandler;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.utils.Volume;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoPlayerListener implements PlayerEventListener {
  
  // Ensures the completion event is reported only once
  @NonNull
  private final AtomicBoolean completed = new AtomicBoolean(false);
  
  final VideoAdElement owner;
  
  public VideoPlayerListener(VideoAdElement paramVideoAdElement) {
    this.owner = paramVideoAdElement;
  }
  
  @Override
  public void onVolumeChanged(@NonNull VideoPlayer paramVideoPlayer, @Volume float paramFloat) {}
  
  @Override
  public void onProgressChanged(@NonNull VideoPlayer paramVideoPlayer, long paramLong) {
    // The handler gets the duration first and the current position second; for example, a duration
    // of 30000 at position 12000 gives onVideoProgress(30000, 12000).
    this.owner.getEventHandler().onVideoProgress(paramVideoPlayer.getDuration(), paramLong);
  }
  
  @Override
  public void onStopped(@NonNull VideoPlayer paramVideoPlayer) {
    this.owner.getEventHandler().onVideoStopped();
  }
  
  @Override
  public void onPlaybackFailed(@NonNull VideoPlayer paramVideoPlayer, @NonNull Error paramError) {
    VideoAdElement.getCallbackHelperForShowFailure(this.owner).onAdShowFailed(this.owner, paramError);
    // A playback failure also marks the video completed: onVideoCompleted fires here once, and a
    // later real completion from the same player is stopped by the gate.
    onCompleted(paramVideoPlayer);
  }
  
  @Override
  public void onMuteChanged(@NonNull VideoPlayer paramVideoPlayer, boolean paramBoolean) {
    EventHandler eventHandler = this.owner.getEventHandler();
    if (paramBoolean) {
      eventHandler.onMuted();
    } else {
      eventHandler.onUnmuted();
    } 
  }
  
  @Override
  public void onStarted(@NonNull VideoPlayer paramVideoPlayer) {
    this.owner.getEventHandler().onVideoStarted();
  }
  
  @Override
  public void onLoadFailed(@NonNull VideoPlayer paramVideoPlayer, @NonNull Error paramError) {
    VideoAdElement.getCallbackHelperForLoadFailure(this.owner).onAdLoadFailed(this.owner, paramError);
  }
  
  @Override
  public void onPaused(@NonNull VideoPlayer paramVideoPlayer) {
    this.owner.getEventHandler().onVideoPaused();
  }
  
  @Override
  public void onResumed(@NonNull VideoPlayer paramVideoPlayer) {
    this.owner.getEventHandler().onVideoResumed();
  }
  
  @Override
  public void onBufferingStarted(@NonNull VideoPlayer paramVideoPlayer) {
    this.owner.getEventHandler().onBufferingStarted();
  }
  
  @Override
  public void onPrepared(@NonNull VideoPlayer paramVideoPlayer) {
    // Preparation of the player, not the arrival of the Uri, is what counts as the ad being
    // loaded.
    VideoAdElement.getCallbackHelperForLoaded(this.owner).onAdLoaded(this.owner);
  }
  
  @Override
  public void onBufferingFinished(@NonNull VideoPlayer paramVideoPlayer) {
    this.owner.getEventHandler().onBufferingFinished();
  }
  
  @Override
  public void onClicked(@NonNull VideoPlayer paramVideoPlayer) {
    this.owner.getEventHandler().onVideoClicked();
  }
  
  @Override
  public void onCompleted(@NonNull VideoPlayer paramVideoPlayer) {
    // compareAndSet lets only the first caller through, even if completion and failure arrive on
    // different threads.
    if (!this.completed.compareAndSet(false, true))
      return; 
    this.owner.getEventHandler().onVideoCompleted();
  }
}
