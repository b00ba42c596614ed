/*
 * Captures List<StateTaskRequest> so Gson keeps the element type when reading a JSON array.
 */
package imagine.ai.art.photo.image.generator.Activity;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.utils.stateCheck.StateTaskRequest;

import java.util.List;

class SteadyAIPhotoEditActivity$73$2
        extends TypeToken<List<StateTaskRequest>> {
}
