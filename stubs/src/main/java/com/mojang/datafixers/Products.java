// Stand-in for Mojang DataFixerUpper's Products: a record codec's fields, turned into a codec by apply.
package com.mojang.datafixers;

import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
    final class P1<O, T1> {
        private final Function<JsonObject, T1> field;

        public P1(Function<JsonObject, T1> field) {
            this.field = field;
        }

        /**
         * The instance argument is ignored in this stub, while DataFixerUpper's P1.apply maps the
         * field through that instance.
         */
        public Codec<O> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, O> constructor) {
            return json -> constructor.apply(field.apply(json));
        }
    }
}
