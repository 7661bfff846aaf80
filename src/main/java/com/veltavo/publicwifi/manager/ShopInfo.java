/*
 * Plain record of a shop entry with an id and two names, tied to the RegionData that made it.
 */
package com.veltavo.publicwifi.manager;

public class ShopInfo {
    final RegionData owner;

    public String id;
    public String nameKo;
    public String nameEn;

    public ShopInfo(RegionData owner, String id, String nameKo,
                    String nameEn) {
        this.owner = owner;
        this.id = id;
        this.nameKo = nameKo;
        this.nameEn = nameEn;
    }
}
