package com.veltavo.publicwifi.manager;

public class SpotInfo {
    final RegionData owner;

    public String id;
    public String name;
    public String address;
    public String phone;

    public SpotInfo(RegionData owner, String id, String name,
                    String address) {
        this.owner = owner;

        this.id = id;
        this.name = name;
        this.address = address;
    }
}
