/*
 * Captures the AITemplateResponse type so Gson can parse JSON into it.
 */
package imagine.ai.art.photo.image.generator.Activity;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;

class Image2ImageMoreActivity$call_wallpaper_list$1 extends TypeToken<AITemplateResponse> {
}
