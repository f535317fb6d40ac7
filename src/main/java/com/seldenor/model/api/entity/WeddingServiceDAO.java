package com.seldenor.model.api.entity;

/** A wedding service the matches list promotes (HomeScreen.weddingservicelist): its id, name and image. */
public class WeddingServiceDAO {
    public int ID;
    public String NAME;
    public String IMAGE;

    public int getWeddingId() { return ID; }
    public String getName() { return NAME; }
    public String getWeddingImage() { return IMAGE; }
}
