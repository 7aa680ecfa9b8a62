// Stand-in for Forge's eventbus Event: the base of every event posted here.
package net.minecraftforge.eventbus.api;

public class Event {
}
