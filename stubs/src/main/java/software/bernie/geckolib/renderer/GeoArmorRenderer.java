// Stand-in for GeckoLib 4's GeoArmorRenderer: answers the texture of its GeoModel.
package software.bernie.geckolib.renderer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.model.GeoModel;

public final class GeoArmorRenderer<T extends Item> {
    private final GeoModel<T> model;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }
}
