// Stand-in for ISS's MagicData: the data of one cast (the host keeps no mana or cooldowns).
package io.redspace.ironsspellbooks.api.magic;

public final class MagicData {
    private Object additionalCastData;

    public Object getAdditionalCastData() {
        return additionalCastData;
    }

    public void setAdditionalCastData(Object additionalCastData) {
        this.additionalCastData = additionalCastData;
    }
}
