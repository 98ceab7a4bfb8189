// Stand-in for Minecraft 1.7.10's TextureManager; not the real class and no renderer. Binding a
// texture reads it from the class path and warns, as the game does, when it is missing.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public void func_110577_a(ResourceLocation location) {
		String file = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		if (TextureManager.class.getClassLoader().getResource(file) == null)
			System.out.println("[Client thread/WARN]: Failed to load texture: " + location);
	}
}
