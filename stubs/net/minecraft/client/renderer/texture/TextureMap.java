// Stand-in for Minecraft 1.7.10's TextureMap; not the real class and no renderer. An icon
// "domain:path" is read from assets/domain/textures/<blocks|items>/path.png on the class path, and a
// missing one is warned about as the game does.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureMap implements IIconRegister {
	private final String basePath;

	public TextureMap(String basePath) { this.basePath = basePath; }

	public IIcon func_94245_a(final String name) {
		String domain = name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft";
		String file = "assets/" + domain + "/textures/" + basePath + "/" + name.substring(name.indexOf(':') + 1) + ".png";
		if (TextureMap.class.getClassLoader().getResource(file) == null)
			System.out.println("[Client thread/ERROR]: Using missing texture, unable to load " + file);
		return new IIcon() {
			public String func_94215_i() { return name; }
		};
	}
}
