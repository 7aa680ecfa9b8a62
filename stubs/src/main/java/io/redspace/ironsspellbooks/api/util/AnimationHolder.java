// Stand-in for ISS's AnimationHolder: names a player animation; the host plays none.
package io.redspace.ironsspellbooks.api.util;

public record AnimationHolder(String path) {
    public static AnimationHolder none() {
        return new AnimationHolder("none");
    }
}
