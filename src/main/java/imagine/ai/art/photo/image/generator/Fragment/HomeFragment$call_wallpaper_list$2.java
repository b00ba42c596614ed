/*
 * Captures the generic type AITemplateResponse for Gson; RecordsLoadTask parses its responses
 * through getType().
 */
package imagine.ai.art.photo.image.generator.Fragment;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;

class HomeFragment$call_wallpaper_list$2 extends TypeToken<AITemplateResponse> {
}
