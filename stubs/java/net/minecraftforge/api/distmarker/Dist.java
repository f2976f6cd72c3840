// Stand-in for Forge's Dist: which side a run is.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
