// Stand-in for Minecraft 1.20.1's Language: en_us from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

public final class Language {
    /**
     * Only en_us is loaded, whatever language is chosen, unlike Minecraft, which loads the
     * selected language over en_us from its resource packs.
     */
    private static final Map<String, String> TABLE = load();

    private Language() {
    }

    public static String translate(String key, Object... args) {
        String pattern = TABLE.get(key);
        return pattern == null ? key : String.format(pattern, args);
    }

    private static Map<String, String> load() {
        Map<String, String> table = new HashMap<>();
        try {
            for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                List<Path> files;
                // Path.of on a URI inside a jar fails unless that zip file system is open, so in
                // practice this reads lang files from directories on the classpath.
                try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                    files = namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList();
                }
                for (Path file : files) {
                    try (Reader reader = Files.newBufferedReader(file)) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return table;
    }
}
