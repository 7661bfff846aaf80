/*
 * Plain record of a provider entry, tied to the RegionData that made it.
 */
package com.veltavo.publicwifi.manager;

public class ProviderInfo {
    final RegionData owner;

    public String regionId;
    public String code;
    public String nameKo;
    public String nameEn;
    public String label;

    /**
     * Argument order differs from field order, with code last. label is not set here and stays
     * null until assigned.
     */
    public ProviderInfo(RegionData owner, String regionId, String nameKo,
                        String nameEn, String code) {
        this.owner = owner;

        this.regionId = regionId;
        this.code = code;
        this.nameKo = nameKo;
        this.nameEn = nameEn;
    }
}
