// Stand-in for Mojang DataFixerUpper's Codec: decodes a value from the JSON the host reads.
package com.mojang.serialization;

import com.google.gson.JsonObject;

public interface Codec<A> {
    A decode(JsonObject json);
}
