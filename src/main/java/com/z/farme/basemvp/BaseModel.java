package com.z.farme.basemvp;

/**
 * Marker for the model side of a presenter; the presenters here talk to the server directly.
 */
public interface BaseModel {
}
