package com.veltavo.publicwifi.manager;

public class ProviderInfo {
    final RegionData owner;

    public String id;
    public String name;
    public String address;
    public String phone;
    public String category;

    public ProviderInfo(RegionData owner, String id, String address,
                        String phone, String name) {
        this.owner = owner;

        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
    }
}
