// Stand-in for FML's Event (Forge 1.7.10); not the real class.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
