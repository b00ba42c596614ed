/*
 * Coroutine body that parses the app's bundled remote config defaults XML resource into a
 * key-value map, loads that map into a Firebase ConfigContainer, and returns the container's
 * configs as a JSONObject. A JSONException while building logs an error and yields null. The XML
 * parsing runs before the try block, so a failure there is not caught by it.
 */
package com.google.sdk_bmik;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import com.google.sdk_bmik.TrackingEventLogger;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import imagine.ai.art.photo.image.generator.R;

public final class DefaultRemoteConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Context context;

  public DefaultRemoteConfigLoader(Context context, Continuation continuation) {
    super(2, continuation);
    this.context = context;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new DefaultRemoteConfigLoader(this.context, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((DefaultRemoteConfigLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    Map<String, String> defaultsFromXml = DefaultsXmlParser.getDefaultsFromXml(this.context, R.xml.ikm_remote_config_defaults);
    try {
      ConfigContainer.Builder newBuilder = ConfigContainer.newBuilder();
      // Replaces the builder's configs with the parsed defaults, so the built container holds the
      // XML entries.
      newBuilder.replaceConfigsWith(defaultsFromXml);
      JSONObject configs = newBuilder.build().getConfigs();
      // Callers get null both here and on a JSONException, so they must handle a null result.
      if (configs != null) {
        return configs;
      }
      return null;
    } catch (JSONException e) {
      StringBuilder sb = new StringBuilder("getDefaultXml could not be processed:");
      sb.append(e);
      DebugLog.logError(sb.toString());
      return null;
    }
  }
}
