package imagine.ai.art.photo.image.generator.Activity;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;

/**
 * TypeToken subclass so Gson reads ActivityMoreTextToImage's template reply as AITemplateResponse.
 */
class ActivityMoreTextToImage$call_wallpaper_list$1 extends TypeToken<AITemplateResponse> {
}
