/*
 * Captures the generic type ArrayList<CategoryArray> so Gson can build a list of CategoryArray
 * from JSON.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.Package.CategoryArray;

import java.util.ArrayList;

class MainFragment$4 extends TypeToken<ArrayList<CategoryArray>> {
}
