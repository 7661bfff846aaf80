/*
 * Plain record of a spot entry with an id and two names, tied to its RegionData.
 */
package com.veltavo.publicwifi.manager;

public class SpotInfo {
    final RegionData owner;

    public String id;
    public String nameKo;
    public String nameEn;
    /**
     * The constructor never sets this, so it stays null until assigned.
     */
    public String label;

    public SpotInfo(RegionData owner, String id, String nameKo,
                    String nameEn) {
        this.owner = owner;

        this.id = id;
        this.nameKo = nameKo;
        this.nameEn = nameEn;
    }
}
