/*
 * Resolves an instance id to an InstanceResult by reading that id's entry in a JSON object held by
 * JsonInstanceLookup.
 */
package com.ironsource.mediationsdk.instance;

import com.ironsource.mediationsdk.demandOnly.InstanceResult;

import checks.CheckUtils;

import org.json.JSONObject;

public interface InstanceLookup {
    InstanceResult resolve(String instanceId);

    final class JsonInstanceLookup implements InstanceLookup {
        private final JSONObject data;

        public JsonInstanceLookup() {
            // The private constructor ignores both arguments and substitutes an empty JSONObject,
            // so this lookup resolves every id to NotFound.
            this(null, 1);
        }

        public JsonInstanceLookup(JSONObject data) {
            this.data = data;
        }

        private JsonInstanceLookup(JSONObject data, int mask) {
            this(new JSONObject());
        }

        @Override
        public final InstanceResult resolve(String instanceId) {
            CheckUtils.checkNotNullParameter(instanceId, "instanceId");
            JSONObject source = this.data;
            JSONObject instanceData = null;
            if (source != null) {
                instanceData = source.optJSONObject(instanceId);
            }
            String value = null;
            // Null data, or an entry that is missing or not a JSON object, gives NotFound;
            // otherwise optString returns a string even without "plumbus", so Found follows.
            if (instanceData != null) {
                value = instanceData.optString("plumbus");
            }
            if (value != null) {
                return new InstanceResult.Found(value);
            }
            return new InstanceResult.NotFound();
        }
    }
}
