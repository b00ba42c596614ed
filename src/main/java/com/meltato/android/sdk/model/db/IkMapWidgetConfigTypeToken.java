/*
 * Concrete TypeToken that captures List<? extends IKMapWidgetConfig>, so its getType() gives Gson
 * that generic list type.
 */
package com.meltato.android.sdk.model.db;

import com.meltato.android.sdk.model.dto.IKMapWidgetConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IkMapWidgetConfigTypeToken extends TypeToken<List<? extends IKMapWidgetConfig>> {
}
