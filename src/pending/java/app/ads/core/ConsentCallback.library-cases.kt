// Library cases of the R8-merged class app.ads.core.ConsentCallback, moved here unchanged: the
// Firebase In-App Messaging stream mapper (apply), the Remote Config fetch continuation (then) and
// the Smaato VAST player consumers (accept). Their libraries' internals are not served here; no
// built code constructs ConsentCallback for them. Kept for the record; not compiled.
package app.ads.core

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.google.sdk_bmik.fk
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.core.util.Either
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.MediaFile
import com.smaato.sdk.video.vast.model.VastMediaFileScenario
import com.smaato.sdk.video.vast.model.VastScenario
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import com.smaato.sdk.video.vast.tracking.macro.PlayerState
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer
import com.smaato.sdk.video.vast.vastplayer.VideoSettings
import com.smaato.sdk.video.vast.vastplayer.VideoViewResizeManager
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException
import io.reactivex.functions.Function
import java.util.Date
import kotlin.jvm.internal.Ref
import tracking.EventLogger
import vast.player.callbacks.PresenterFactories
import vast.player.callbacks.VastPlayerDependencies

/**
 * One class implements three callback interfaces; the five captured values are untyped and each
 * method casts them for its own use. apply and then ignore type while accept switches on it, so
 * which method may be called depends on what the instance was built with.
 */
class ConsentCallback(
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val type: Int
) : Function<Any?, Any?>, Continuation<Any?, Any?>,
    NonNullConsumer<Any> {
    /**
     * Hands a fetched campaigns response to InAppMessageStreamManager.h, using the stream name and
     * three mappers captured at construction.
     */
    override fun apply(value: Any?): Any? {
        val manager = receiver as InAppMessageStreamManager
        val name = firstArg as String
        val firstMapper = secondArg as Function<*, *>
        val secondMapper = thirdArg as Function<*, *>
        val thirdMapper = fourthArg as Function<*, *>
        // The value must be a FetchEligibleCampaignsResponse or the cast throws before h is
        // called.
        val response = value as FetchEligibleCampaignsResponse

        return InAppMessageStreamManager.h(manager, name, firstMapper, secondMapper, thirdMapper, response)
    }
    /**
     * Continues a remote-config fetch by passing both earlier tasks, the fetch time and the
     * captured map to ConfigFetchHandler.a.
     */
    override fun then(task: Task<Any?>): Any? {
        // then never looks at type, so any instance can be used as a Continuation whatever type it
        // was built with.
        val handler = receiver as ConfigFetchHandler
        val firstTask = firstArg as Task<*>
        val secondTask = secondArg as Task<*>
        val date = thirdArg as Date
        // The incoming task goes last, after every value captured at construction.
        val values = fourthArg as Map<*, *>

        return ConfigFetchHandler.a(handler, firstTask, secondTask, date, values, task)
    }
    /**
     * The Either carries a result on the left and an Exception on the right; exactly one
     * consumer.accept runs for each value.
     */
    override fun accept(value: Any) {
        // Every type other than 3 takes the player-setup branch.
        when (type) {
            // Type 3 builds the full presenter from the player presenter made by the other branch,
            // and passes any upstream error on unchanged.
            3 -> {
                // Type 3 reads receiver as the presenter factories, firstArg as the logger,
                // secondArg as the VAST scenario, thirdArg as the player model and fourthArg as
                // the result consumer.
                val factories = receiver as PresenterFactories
                val logger = firstArg as Logger
                val scenario = secondArg as VastScenario
                val playerModel = thirdArg as com.smaato.sdk.video.vast.vastplayer.a_2
                @Suppress("UNCHECKED_CAST")
                val consumer = fourthArg as NonNullConsumer<Either<*, *>>
                val either = value as Either<*, *>
                // The right side is checked first, and an error there returns early before any
                // factory is used.
                val error = either.right() as Exception?
                if (error != null) {
                    consumer.accept(Either.right(error))
                } else {
                    // The left side must be non-null once right is null; requireNonNull fails fast
                    // if that pairing is broken.
                    val videoPlayerPresenter = Objects.requireNonNull<com.smaato.sdk.video.vast.vastplayer.d_2>(
                        either.left() as com.smaato.sdk.video.vast.vastplayer.d_2?
                    )
                    val vastMediaFileScenario = scenario.vastMediaFileScenario
                    // Two presenters come from the logger paired with the media-file scenario and
                    // with the full scenario, and the state machine from the full scenario alone;
                    // the constructor takes presenter1 before presenter, so the scenario presenter
                    // comes before the media-file presenter.
                    val presenter = factories.mediaFilePresenterFactory.create(logger, vastMediaFileScenario)
                    val presenter1 = factories.scenarioPresenterFactory.create(logger, scenario)
                    val machine = factories.stateMachineFactory.create(scenario)
                    consumer.accept(
                        Either.left(
                            VastVideoPlayerPresenter(logger, playerModel, presenter1, presenter, videoPlayerPresenter, machine)
                        )
                    )
                }
            }

            else -> {
                // The other types read receiver as player dependencies, firstArg as the media-file
                // scenario, secondArg as the error tracker, thirdArg as the consumer and fourthArg
                // as video settings, an order that differs from type 3.
                val dependencies = receiver as VastPlayerDependencies
                val scenario = firstArg as VastMediaFileScenario
                val tracker = secondArg as VastErrorTracker
                @Suppress("UNCHECKED_CAST")
                val consumer = thirdArg as NonNullConsumer<Either<*, *>>
                val settings = fourthArg as VideoSettings
                val either = value as Either<*, *>
                // mediaFile is read before the error check but used only on the success path.
                val mediaFile: MediaFile = scenario.mediaFile
                val error = either.right() as Exception?
                if (error == null) {
                    // As in type 3, requireNonNull makes a null left with a null right fail at
                    // once.
                    val player = Objects.requireNonNull<VideoPlayer>(either.left() as VideoPlayer?)
                    // Durations are in milliseconds: a player reporting 33000 against an expected
                    // 30000 passes (diff 3000), while 33001 is rejected with error code 202.
                    if (Math.abs(player.duration - scenario.duration) > 3000L) {
                        // The error is tracked before the consumer hears of it, and the player is
                        // not used further.
                        tracker.track(PlayerState.Builder().setErrorCode(202).build())
                        consumer.accept(Either.right(Exception("Video player expecting different duration")))
                    } else {
                        // The resize manager is built from the media file and the skip-button
                        // manager from the settings; neither depends on the player.
                        val manager = VideoViewResizeManager.create(mediaFile)
                        val manager1 = SkipButtonVisibilityManager.create(settings)
                        // Sound plays only when the ringer mode is 2 and video sound is enabled in
                        // settings; in every other case the player starts muted.
                        player.setVolume(if (player.ringerMode == 2 && settings.isVideoSoundOn) 1.0f else 0.0f)
                        // isVideoSoundOn goes to the new presenter whatever volume was set, so a
                        // player started muted by ringer mode still reports sound as on.
                        consumer.accept(
                            Either.left(
                                com.smaato.sdk.video.vast.vastplayer.d_2(
                                    player,
                                    manager,
                                    manager1,
                                    dependencies.playerDependency,
                                    settings.isVideoSoundOn
                                )
                            )
                        )
                    }
                } else {
                    // Unsupported or malformed players are tracked as 405; every other failure is
                    // tracked as the generic 400.
                    if (error is UnsupportedVideoPlayerException || error is MalformedVideoPlayerException) {
                        tracker.track(PlayerState.Builder().setErrorCode(405).build())
                    } else {
                        tracker.track(PlayerState.Builder().setErrorCode(400).build())
                    }
                    // The same error object goes to the consumer after tracking, not a wrapped
                    // copy.
                    consumer.accept(Either.right(error))
                }
            }
        }
    }
}
