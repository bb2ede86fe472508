package com.vivo.mobilead.model;

/** Stand-in for the ad SDK's location; the game passes none. */
public class VLocation {
}
