// Stand-in for FML's FMLClientSetupEvent: lifecycle event posted on each mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
