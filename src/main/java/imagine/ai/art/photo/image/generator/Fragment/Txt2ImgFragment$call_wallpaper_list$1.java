/*
 * Another Gson type token for AITemplateResponse, used through its getType() result.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;

class Txt2ImgFragment$call_wallpaper_list$1 extends TypeToken<AITemplateResponse> {
}
