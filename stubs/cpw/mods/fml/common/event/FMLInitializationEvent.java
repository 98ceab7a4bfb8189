// Stand-in for FML's FMLInitializationEvent (Forge 1.7.10); not the real class.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
