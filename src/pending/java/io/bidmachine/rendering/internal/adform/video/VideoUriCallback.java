/*
 * Takes the repository's video Uri for a VideoAdElement and, through UiUtils.onUiThread, sets it
 * on the element's player and prepares it; a repository error is reported as a load failure
 * instead.
 */
package io.bidmachine.rendering.internal.adform.video;

import android.net.Uri;

import androidx.annotation.NonNull;

import io.bidmachine.media3.exoplayer.offline.f_2;
import io.bidmachine.rendering.internal.repository.RepositoryCallback;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.utils.UiUtils;

public final class VideoUriCallback implements RepositoryCallback {
  final VideoAdElement owner;
  
  VideoUriCallback(VideoAdElement paramVideoAdElement) {
    this.owner = paramVideoAdElement;
  }
  
  public static void deliverUri(VideoUriCallback callback, Uri uri) {
    callback.applyUri(uri);
  }
  
  private void applyUri(Uri uri) {
    // If the player is null (not yet created or already released), the Uri is dropped and prepare
    // is never called.
    if (this.owner.player != null) {
      this.owner.player.setVideoUri(uri);
      this.owner.player.prepare();
    } 
  }
  
  public void applyUriOnUiThread(@NonNull Uri uri) {
    UiUtils.onUiThread(new f_2(11, this, uri));
  }
  
  @Override
  public void onError(@NonNull Error paramError) {
    VideoAdElement.getCallbackHelperForSourceFailure(this.owner).onAdLoadFailed(this.owner, paramError);
  }
  
  @Override
  public void onSuccess(@NonNull Object paramObject) {
    applyUriOnUiThread((Uri)paramObject);
  }
}
