/*
 * Declares the generic type AITemplateResponse so Gson can deserialize JSON into it.
 */
package imagine.ai.art.photo.image.generator.Activity;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;

class AITemplateResponseType extends TypeToken<AITemplateResponse> { }
