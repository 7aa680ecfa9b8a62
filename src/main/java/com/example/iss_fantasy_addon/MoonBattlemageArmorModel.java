/*
 * Points GeckoLib at the resources for MoonArmorItem. Geometry and animation come from the
 * irons_spellbooks namespace and the texture from this addon's namespace. The item argument is
 * ignored, so every piece and stack gets the same three files.
 */
package com.example.iss_fantasy_addon;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class MoonBattlemageArmorModel extends GeoModel<MoonArmorItem> {
    @Override
    public ResourceLocation getModelResource(MoonArmorItem object) {
        return new ResourceLocation("irons_spellbooks", "geo/netherite_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MoonArmorItem object) {
        return new ResourceLocation("iss_fantasy_addon", "textures/models/armor/moon_battlemage.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MoonArmorItem object) {
        return new ResourceLocation("irons_spellbooks", "animations/wizard_armor_animation.json");
    }
}
