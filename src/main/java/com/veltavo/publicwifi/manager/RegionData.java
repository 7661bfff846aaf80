/*
 * Holds a built-in table of region categories, regions and their districts, each with a Korean and
 * an English name, and serves it to callers in one language chosen at construction. The
 * constructor fills three lists by calling the init methods, and nothing else in the class adds to
 * them. Regions are fetched by position. Districts are kept in one flat list and filtered on every
 * call by a case-insensitive match of a region id against regionId. The name arrays and the
 * getters share positions: region positions match directly, while district name arrays carry one
 * extra leading entry.
 */
package com.veltavo.publicwifi.manager;

import java.util.ArrayList;

/**
 * An instance keeps its language for its whole life, because only the constructor assigns
 * language. Each instance builds its own entry objects, so label writes made by one instance never
 * reach another.
 */
public class RegionData {
    /**
     * Filled by initCategories with six entries whose ids are the strings "1" through "6". No
     * method shown here reads it back. As a raw list it accepts any object, so anything added that
     * is not a ShopInfo would fail only when a caller casts it.
     */
    ArrayList categories = new ArrayList();
    /**
     * Seventeen SpotInfo entries in the order initRegions adds them. That order is the only index
     * used by getRegion and getRegionNames, so reordering the adds changes what every existing
     * index points to.
     */
    ArrayList regions = new ArrayList();
    /**
     * One flat list of ProviderInfo entries for all regions, with no per-region index. Every
     * district lookup scans the whole list, 228 entries, and keeps those whose regionId matches.
     */
    ArrayList districts = new ArrayList();
    // 0 selects the Korean labels, any other value the English ones
    int language = 0;

    /**
     * language is assigned before the init calls run, so it is already set on this object when
     * each entry is built with this as its first argument.
     */
    public RegionData(int language) {
        this.language = language;
        // Each init method only appends to its own list, so these three calls could run in any
        // order. Calling any of them again would append a second copy of every entry it adds.
        initCategories();
        initRegions();
        initDistricts();
    }


    /**
     * Valid indexes run from 0 to regions.size() - 1, which is 0 to 16. Anything outside that
     * range throws IndexOutOfBoundsException from ArrayList.get. Index 1 is the Busan entry with
     * id "city15", not "city2", because positions follow initRegions and not the numbers in the
     * ids.
     */
    public SpotInfo getRegion(int index) {
        SpotInfo region = (SpotInfo)regions.get(index);
        // The label is written into the stored object itself, so callers read the localized
        // name from label after this call.
        if (language == 0) {
            region.label = region.nameKo;
        } else {
            region.label = region.nameEn;
        }
        return region;
    }

    /**
     * Builds a fresh list of the districts whose regionId equals id, ignoring case, and then picks
     * the entry at index within that filtered list. A null id throws NullPointerException on the
     * first loop pass. An id that matches nothing leaves the list empty, so list.get then throws
     * IndexOutOfBoundsException for every index.
     */
    public ProviderInfo getDistrict(String id, int index) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < districts.size(); i++) {
            // The whole string is compared, so "city1" never matches entries of "city10" through
            // "city16", while "CITY1" does match "city1".
            if (id.equalsIgnoreCase(((ProviderInfo)districts.get(i)).regionId)) {
                list.add(districts.get(i));
            }
        }
        // index counts within the filtered list only. getDistrictNames puts an extra first element
        // ahead of the district names, so name position p corresponds to index p - 1 here. For
        // example, with names ["All", "Seogwipo-si", "Jeju-si"], picking "Jeju-si" at position 2
        // needs index 1, and position 0 ("All") has no matching entry here.
        ProviderInfo info = (ProviderInfo)list.get(index);
        // The label is written into the shared stored object, as getRegion does.
        if (language == 0) {
            info.label = info.nameKo;
        } else {
            info.label = info.nameEn;
        }
        return info;
    }

    /**
     * Returns a new array on each call, so callers may change it freely. Unlike getRegion, this
     * method reads nameKo or nameEn directly and never writes label. Element i names the same
     * entry that getRegion(i) returns.
     */
    public String[] getRegionNames() {
        String[] array = new String[regions.size()];
        for (int i = 0; i < array.length; i++) {
            if (language == 0) {
                array[i] = ((SpotInfo)regions.get(i)).nameKo;
            } else {
                array[i] = ((SpotInfo)regions.get(i)).nameEn;
            }
        }
        return array;
    }

    /**
     * The result holds the "all" label followed by the matching district names in the order
     * initDistricts adds them, so its length is the number of matches plus one. An id with no
     * districts, or an unmatched id, still yields a one-element array. A null id throws
     * NullPointerException inside the loop, but only if districts is non-empty.
     */
    public String[] getDistrictNames(String id) {
        ArrayList list = new ArrayList();
        // This leading element stands for no single district. It shifts every real name one place
        // to the right of its index in getDistrict.
        if (language == 0) {
            list.add("전체");
        } else {
            list.add("All");
        }
        for (int i = 0; i < districts.size(); i++) {
            if (id.equalsIgnoreCase(((ProviderInfo)districts.get(i)).regionId)) {
                if (language == 0) {
                    // The Korean and English labels come from the same fields that getDistrict
                    // copies into label, so a name picked here matches the label of the object
                    // returned for it.
                    list.add(((ProviderInfo)districts.get(i)).nameKo);
                } else {
                    list.add(((ProviderInfo)districts.get(i)).nameEn);
                }
            }
        }
        // The array is sized from the list, so toArray fills it and returns it directly, and the
        // cast to String[] holds.
        return (String[])list.toArray(new String[list.size()]);
    }

    /**
     * Appends six entries in a fixed order. Their ids are strings, so a caller comparing against
     * an int id would find no match.
     */
    public void initCategories() {
        categories.add(new ShopInfo(this, "1", "관공서", "GOVERMENT"));
        categories.add(new ShopInfo(this, "2", "지역문화시설", "CULTURE"));
        categories.add(new ShopInfo(this, "3", "교통시설", "TRAFFIC"));
        categories.add(new ShopInfo(this, "4", "서민/복지시설", "WELFARE"));
        categories.add(new ShopInfo(this, "5", "관광/편의시설", "CONVENIENT"));
        categories.add(new ShopInfo(this, "6", "기타", "ETC"));
    }

    /**
     * The add order sets the index of each region and does not follow the numeric suffix of the
     * ids. Index 0 is "city1", index 1 is "city15" and index 7 is "city17". The ids passed here
     * are the same strings passed as the region argument in initDistricts.
     */
    public void initRegions() {
        regions.add(new SpotInfo(this, "city1", "서울특별시", "Seoul"));
        regions.add(new SpotInfo(this, "city15", "부산광역시", "Busan"));
        regions.add(new SpotInfo(this, "city9", "대구광역시", "Daegu"));
        regions.add(new SpotInfo(this, "city2", "인천광역시", "Incheon"));
        regions.add(new SpotInfo(this, "city13", "광주광역시", "Gwangju"));
        regions.add(new SpotInfo(this, "city6", "대전광역시", "Daejeon"));
        regions.add(new SpotInfo(this, "city10", "울산광역시", "Ulsan"));
        // No entry in initDistricts is given "city17". If regionId comes from that argument,
        // getDistrictNames("city17") returns only the "all" label, and getDistrict("city17", 0)
        // throws.
        regions.add(new SpotInfo(this, "city17", "세종특별자치시", "Sejong"));
        regions.add(new SpotInfo(this, "city3", "경기도", "Gyeonggi-do"));
        regions.add(new SpotInfo(this, "city4", "강원도", "Gangwon-do"));
        regions.add(new SpotInfo(this, "city7", "충청북도", "Chungcheongbuk-do"));
        regions.add(new SpotInfo(this, "city5", "충청남도", "Chungcheongnam-do"));
        regions.add(new SpotInfo(this, "city11", "전라북도", "Jeollabuk-do"));
        regions.add(new SpotInfo(this, "city12", "전라남도", "Jeollanam-do"));
        regions.add(new SpotInfo(this, "city8", "경상북도", "Gyeongsangbuk-do"));
        regions.add(new SpotInfo(this, "city14", "경상남도", "Gyeongsangnam-do"));
        regions.add(new SpotInfo(this, "city16", "제주특별자치도", "Jeju-do"));
    }

    /**
     * Entries are grouped in blocks by the region string, running from "city1" to "city16". Order
     * within a block is the order of both getDistrictNames and getDistrict. The trailing six-digit
     * values are string literals, so their leading zeros are kept as written.
     */
    public void initDistricts() {
        // Twenty-five "city1" entries start here. With regionId taken from this argument,
        // getDistrictNames("city1") returns 26 elements, and getDistrict accepts indexes 0 to 24.
        districts.add(new ProviderInfo(this, "city1", "강남구", "Gangnam-gu", "030801"));
        districts.add(new ProviderInfo(this, "city1", "강동구", "Gangdong-gu", "030802"));
        districts.add(new ProviderInfo(this, "city1", "강북구", "Gangbuk-gu", "030803"));
        districts.add(new ProviderInfo(this, "city1", "강서구", "Gangseo-gu", "030804"));
        districts.add(new ProviderInfo(this, "city1", "관악구", "Gwanak-gu", "030805"));
        districts.add(new ProviderInfo(this, "city1", "광진구", "Gwangjin-gu", "030806"));
        districts.add(new ProviderInfo(this, "city1", "구로구", "Guro-gu", "030807"));
        districts.add(new ProviderInfo(this, "city1", "금천구", "Geumcheon-gu", "030808"));
        districts.add(new ProviderInfo(this, "city1", "노원구", "Nowon-gu", "030809"));
        districts.add(new ProviderInfo(this, "city1", "도봉구", "Dobong-gu", "030810"));
        districts.add(new ProviderInfo(this, "city1", "동대문구", "Dongdaemun-gu", "030811"));
        districts.add(new ProviderInfo(this, "city1", "동작구", "Dongjak-gu", "030812"));
        districts.add(new ProviderInfo(this, "city1", "마포구", "Mapo-gu", "030813"));
        districts.add(new ProviderInfo(this, "city1", "서대문구", "Seodaemun-gu", "030814"));
        districts.add(new ProviderInfo(this, "city1", "서초구", "Seocho-gu", "030815"));
        districts.add(new ProviderInfo(this, "city1", "성동구", "Seongdong-gu", "030816"));
        districts.add(new ProviderInfo(this, "city1", "성북구", "Seongbuk-gu", "030817"));
        districts.add(new ProviderInfo(this, "city1", "송파구", "Songpa-gu", "030818"));
        districts.add(new ProviderInfo(this, "city1", "양천구", "Yangcheon-gu", "030819"));
        districts.add(new ProviderInfo(this, "city1", "영등포구", "Yeongdeungpo-gu", "030820"));
        districts.add(new ProviderInfo(this, "city1", "용산구", "Yongsan-gu", "030821"));
        districts.add(new ProviderInfo(this, "city1", "은평구", "Eunpyeong-gu", "030822"));
        districts.add(new ProviderInfo(this, "city1", "종로구", "Jongno-gu", "030823"));
        // The same Korean and English names, such as 중구 / Jung-gu, recur under "city2", "city6",
        // "city9", "city10" and "city15". A district name only identifies one entry when paired
        // with its region id.
        districts.add(new ProviderInfo(this, "city1", "중구", "Jung-gu", "030824"));
        districts.add(new ProviderInfo(this, "city1", "중랑구", "Jungnang-gu", "030825"));

        // Ten "city2" entries. Nam-gu, Dong-gu and Seo-gu here are separate objects from the
        // entries with the same names under other region ids.
        districts.add(new ProviderInfo(this, "city2", "강화군", "Ganghwa-gun", "031001"));
        districts.add(new ProviderInfo(this, "city2", "계양구", "Gyeyang-gu", "031002"));
        districts.add(new ProviderInfo(this, "city2", "남구", "Nam-gu", "031003"));
        districts.add(new ProviderInfo(this, "city2", "남동구", "Namdong-gu", "031004"));
        districts.add(new ProviderInfo(this, "city2", "동구", "Dong-gu", "031005"));
        districts.add(new ProviderInfo(this, "city2", "부평구", "Bupyeong-gu", "031006"));
        districts.add(new ProviderInfo(this, "city2", "서구", "Seo-gu", "031007"));
        districts.add(new ProviderInfo(this, "city2", "연수구", "Yeonsu-gu", "031008"));
        districts.add(new ProviderInfo(this, "city2", "옹진군", "Ongjin-gun", "031009"));
        districts.add(new ProviderInfo(this, "city2", "중구", "Jung-gu", "031010"));

        // Thirty-one "city3" entries, the largest block. The six-digit strings in this block are
        // not in ascending order: the first entry carries 030230 and a later one 030201. Lookups
        // never sort or search by that value, so the order shown in lists is this add order.
        districts.add(new ProviderInfo(this, "city3", "가평군", "Gapyeong-gun", "030230"));
        districts.add(new ProviderInfo(this, "city3", "고양시", "Goyang-si", "030202"));
        districts.add(new ProviderInfo(this, "city3", "과천시", "Gwacheon-si", "030205"));
        districts.add(new ProviderInfo(this, "city3", "광명시", "Gwangmyeong-si", "030206"));
        districts.add(new ProviderInfo(this, "city3", "광주시", "Gwangju-si", "030207"));
        districts.add(new ProviderInfo(this, "city3", "구리시", "Guri-si", "030208"));
        districts.add(new ProviderInfo(this, "city3", "군포시", "Gunpo-si", "030209"));
        districts.add(new ProviderInfo(this, "city3", "김포시", "Gimpo-si", "030210"));
        districts.add(new ProviderInfo(this, "city3", "남양주시", "Namyangju-si", "030211"));
        districts.add(new ProviderInfo(this, "city3", "동두천시", "Dongducheon-si", "030212"));
        districts.add(new ProviderInfo(this, "city3", "부천시", "Bucheon-si", "030213"));
        districts.add(new ProviderInfo(this, "city3", "성남시", "Seongnam-si", "030216"));
        districts.add(new ProviderInfo(this, "city3", "수원시", "Suwon-si", "030219"));
        districts.add(new ProviderInfo(this, "city3", "시흥시", "Siheung-si", "030223"));
        districts.add(new ProviderInfo(this, "city3", "안산시", "Ansan-si", "030224"));
        districts.add(new ProviderInfo(this, "city3", "안성시", "Anseong-si", "030226"));
        districts.add(new ProviderInfo(this, "city3", "안양시", "Anyang-si", "030227"));
        districts.add(new ProviderInfo(this, "city3", "양주시", "Yangju-si", "030229"));
        districts.add(new ProviderInfo(this, "city3", "양평군", "Yangpyeong-gun", "030231"));
        districts.add(new ProviderInfo(this, "city3", "여주시", "Yeoju-si", "030240"));
        districts.add(new ProviderInfo(this, "city3", "연천군", "Yeoncheon-gun", "030232"));
        districts.add(new ProviderInfo(this, "city3", "오산시", "Osan-si", "030233"));
        districts.add(new ProviderInfo(this, "city3", "용인시", "Yongin-si", "030235"));
        districts.add(new ProviderInfo(this, "city3", "의왕시", "Uiwang-si", "030238"));
        districts.add(new ProviderInfo(this, "city3", "의정부시", "Uijeongbu-si", "030239"));
        districts.add(new ProviderInfo(this, "city3", "이천시", "Icheon-si", "030201"));
        districts.add(new ProviderInfo(this, "city3", "파주시", "Paju-si", "030241"));
        districts.add(new ProviderInfo(this, "city3", "평택시", "Pyeongtaek-si", "030242"));
        districts.add(new ProviderInfo(this, "city3", "포천시", "Pocheon-si", "030243"));
        districts.add(new ProviderInfo(this, "city3", "하남시", "Hanam-si", "030244"));
        districts.add(new ProviderInfo(this, "city3", "화성시", "Hwaseong-si", "030245"));

        // Eighteen "city4" entries, which give getDistrictNames("city4") 19 elements.
        districts.add(new ProviderInfo(this, "city4", "강릉시", "Gangneung-si", "030101"));
        districts.add(new ProviderInfo(this, "city4", "고성군", "Goseong-gun", "030102"));
        districts.add(new ProviderInfo(this, "city4", "동해시", "Donghae-si", "030103"));
        districts.add(new ProviderInfo(this, "city4", "삼척시", "Samcheok-si", "030104"));
        districts.add(new ProviderInfo(this, "city4", "속초시", "Sokcho-si", "030105"));
        districts.add(new ProviderInfo(this, "city4", "양구군", "Yanggu-gun", "030106"));
        districts.add(new ProviderInfo(this, "city4", "양양군", "Yangyang-gun", "030107"));
        districts.add(new ProviderInfo(this, "city4", "영월군", "Yeongwol-gun", "030108"));
        districts.add(new ProviderInfo(this, "city4", "원주시", "Wonju-si", "030109"));
        districts.add(new ProviderInfo(this, "city4", "인제군", "Inje-gun", "030110"));
        districts.add(new ProviderInfo(this, "city4", "정선군", "Jeongseon-gun", "030111"));
        districts.add(new ProviderInfo(this, "city4", "철원군", "Cheorwon-gun", "030112"));
        districts.add(new ProviderInfo(this, "city4", "춘천시", "Chuncheon-si", "030113"));
        districts.add(new ProviderInfo(this, "city4", "태백시", "Taebaek-si", "030114"));
        districts.add(new ProviderInfo(this, "city4", "평창군", "Pyeongchang-gun", "030115"));
        districts.add(new ProviderInfo(this, "city4", "홍천군", "Hongcheon-gun", "030116"));
        districts.add(new ProviderInfo(this, "city4", "화천군", "Hwacheon-gun", "030117"));
        districts.add(new ProviderInfo(this, "city4", "횡성군", "Hoengseong-gun", "030118"));

        // Fifteen "city5" entries. Their six-digit strings skip some values, such as 031411 and
        // 031414, which does not matter because nothing here indexes by them.
        districts.add(new ProviderInfo(this, "city5", "계룡시", "Gyeryong-si", "031401"));
        districts.add(new ProviderInfo(this, "city5", "공주시", "Gongju-si", "031402"));
        districts.add(new ProviderInfo(this, "city5", "금산군", "Geumsan-gun", "031403"));
        districts.add(new ProviderInfo(this, "city5", "논산시", "Nonsan-si", "031404"));
        districts.add(new ProviderInfo(this, "city5", "당진시", "Dangjin-si", "031405"));
        districts.add(new ProviderInfo(this, "city5", "보령시", "Boryeong-si", "031406"));
        districts.add(new ProviderInfo(this, "city5", "부여군", "Buyeo-gun", "031407"));
        districts.add(new ProviderInfo(this, "city5", "서산시", "Seosan-si", "031408"));
        districts.add(new ProviderInfo(this, "city5", "서천군", "Seocheon-gun", "031409"));
        districts.add(new ProviderInfo(this, "city5", "아산시", "Asan-si", "031410"));
        districts.add(new ProviderInfo(this, "city5", "예산군", "Yesan-gun", "031412"));
        districts.add(new ProviderInfo(this, "city5", "천안시", "Cheonan-si", "031413"));
        districts.add(new ProviderInfo(this, "city5", "청양군", "Cheongyang-gun", "031415"));
        districts.add(new ProviderInfo(this, "city5", "태안군", "Taean-gun", "031416"));
        districts.add(new ProviderInfo(this, "city5", "홍성군", "Hongseong-gun", "031417"));

        // Five "city6" entries, so valid getDistrict indexes are 0 to 4.
        districts.add(new ProviderInfo(this, "city6", "대덕구", "Daedeok-gu", "030701"));
        districts.add(new ProviderInfo(this, "city6", "동구", "Dong-gu", "030702"));
        districts.add(new ProviderInfo(this, "city6", "서구", "Seo-gu", "030703"));
        districts.add(new ProviderInfo(this, "city6", "유성구", "Yuseong-gu", "030704"));
        districts.add(new ProviderInfo(this, "city6", "중구", "Jung-gu", "030705"));

        // Eleven "city7" entries. The English names are stored exactly as written and are not
        // case-normalized.
        districts.add(new ProviderInfo(this, "city7", "괴산군", "Goesan-gun", "031501"));
        districts.add(new ProviderInfo(this, "city7", "단양군", "Danyang-gun", "031502"));
        districts.add(new ProviderInfo(this, "city7", "보은군", "Boeun-gun", "031503"));
        districts.add(new ProviderInfo(this, "city7", "영동군", "Yeongdong-gun", "031504"));
        districts.add(new ProviderInfo(this, "city7", "옥천군", "Okcheon-gun", "031505"));
        districts.add(new ProviderInfo(this, "city7", "음성군", "umseong-gun", "031506"));
        districts.add(new ProviderInfo(this, "city7", "제천시", "Jecheon-si", "031507"));
        districts.add(new ProviderInfo(this, "city7", "증평군", "Jeungpyeong-gun", "031508"));
        districts.add(new ProviderInfo(this, "city7", "진천군", "Jincheon-gun", "031509"));
        districts.add(new ProviderInfo(this, "city7", "청주시", "Cheongju-si", "031511"));
        districts.add(new ProviderInfo(this, "city7", "충주시", "Chungju-si", "031513"));

        // Twenty-three "city8" entries, so getDistrict accepts indexes 0 to 22 for this id.
        districts.add(new ProviderInfo(this, "city8", "경산시", "Gyeongsan-si", "030401"));
        districts.add(new ProviderInfo(this, "city8", "경주시", "Gyeongju-si", "030402"));
        districts.add(new ProviderInfo(this, "city8", "고령군", "Goryeong-gun", "030403"));
        districts.add(new ProviderInfo(this, "city8", "구미시", "Gumi-si", "030404"));
        districts.add(new ProviderInfo(this, "city8", "군위군", "Gunwi-gun", "030405"));
        districts.add(new ProviderInfo(this, "city8", "김천시", "Gimcheon-si", "030406"));
        districts.add(new ProviderInfo(this, "city8", "문경시", "Mungyeong-si", "030407"));
        districts.add(new ProviderInfo(this, "city8", "봉화군", "Bonghwa-gun", "030408"));
        districts.add(new ProviderInfo(this, "city8", "상주시", "Sangju-si", "030409"));
        districts.add(new ProviderInfo(this, "city8", "성주군", "Seongju-gun", "030410"));
        districts.add(new ProviderInfo(this, "city8", "안동시", "Andong-si", "030411"));
        districts.add(new ProviderInfo(this, "city8", "영덕군", "Yeongdeok-gun", "030412"));
        districts.add(new ProviderInfo(this, "city8", "영양군", "Yeongyang-gun", "030413"));
        districts.add(new ProviderInfo(this, "city8", "영주시", "Yeongju-si", "030414"));
        districts.add(new ProviderInfo(this, "city8", "영천시", "Yeongcheon-si", "030415"));
        districts.add(new ProviderInfo(this, "city8", "예천군", "Yecheon-gun", "030416"));
        districts.add(new ProviderInfo(this, "city8", "울릉군", "Ulleung-gun", "030417"));
        districts.add(new ProviderInfo(this, "city8", "울진군", "Uljin-gun", "030418"));
        districts.add(new ProviderInfo(this, "city8", "의성군", "Uiseong-gun", "030419"));
        districts.add(new ProviderInfo(this, "city8", "청도군", "Cheongdo-gun", "030420"));
        districts.add(new ProviderInfo(this, "city8", "청송군", "Cheongsong-gun", "030421"));
        districts.add(new ProviderInfo(this, "city8", "칠곡군", "Chilgok-gun", "030422"));
        districts.add(new ProviderInfo(this, "city8", "포항시", "Pohang-si", "030423"));

        // Eight "city9" entries. Their names overlap those under "city10", "city13" and "city15",
        // but lookups stay apart because of the region id.
        districts.add(new ProviderInfo(this, "city9", "남구", "Nam-gu", "030601"));
        districts.add(new ProviderInfo(this, "city9", "달서구", "Dalseo-gu", "030602"));
        districts.add(new ProviderInfo(this, "city9", "달성군", "Dalseong-gun", "030603"));
        districts.add(new ProviderInfo(this, "city9", "동구", "Dong-gu", "030604"));
        districts.add(new ProviderInfo(this, "city9", "북구", "Buk-gu", "030605"));
        districts.add(new ProviderInfo(this, "city9", "서구", "Seo-gu", "030606"));
        districts.add(new ProviderInfo(this, "city9", "수성구", "Suseong-gu", "030607"));
        districts.add(new ProviderInfo(this, "city9", "중구", "Jung-gu", "030608"));

        // Five "city10" entries. The whole-string comparison in the lookups keeps these apart from
        // "city1", even though "city10" starts with "city1".
        districts.add(new ProviderInfo(this, "city10", "남구", "Nam-gu", "030901"));
        districts.add(new ProviderInfo(this, "city10", "동구", "Dong-gu", "030902"));
        districts.add(new ProviderInfo(this, "city10", "북구", "Buk-gu", "030903"));
        districts.add(new ProviderInfo(this, "city10", "울주군", "Ulju-gun", "030904"));
        districts.add(new ProviderInfo(this, "city10", "중구", "Jung-gu", "030905"));

        // Fourteen "city11" entries, giving a 15-element name array.
        districts.add(new ProviderInfo(this, "city11", "고창군", "Gochang-gun", "031201"));
        districts.add(new ProviderInfo(this, "city11", "군산시", "Gunsan-si", "031202"));
        districts.add(new ProviderInfo(this, "city11", "김제시", "Gimje-si", "031203"));
        districts.add(new ProviderInfo(this, "city11", "남원시", "Namwon-si", "031204"));
        districts.add(new ProviderInfo(this, "city11", "무주군", "Muju-gun", "031205"));
        districts.add(new ProviderInfo(this, "city11", "부안군", "Buan-gun", "031206"));
        districts.add(new ProviderInfo(this, "city11", "순창군", "Sunchang-gun", "031207"));
        districts.add(new ProviderInfo(this, "city11", "완주군", "Wanju-gun", "031208"));
        districts.add(new ProviderInfo(this, "city11", "익산시", "Iksan-si", "031209"));
        districts.add(new ProviderInfo(this, "city11", "임실군", "Imsil-gun", "031210"));
        districts.add(new ProviderInfo(this, "city11", "장수군", "Jangsu-gun", "031211"));
        districts.add(new ProviderInfo(this, "city11", "전주시", "Jeonju-si", "031212"));
        districts.add(new ProviderInfo(this, "city11", "정읍시", "Jeongeup-si", "031214"));
        districts.add(new ProviderInfo(this, "city11", "진안군", "Jinan-gun", "031215"));

        // Twenty-two "city12" entries, so getDistrictNames("city12") has 23 elements.
        districts.add(new ProviderInfo(this, "city12", "강진군", "Gangjin-gun", "031101"));
        districts.add(new ProviderInfo(this, "city12", "고흥군", "Goheung-gun", "031102"));
        districts.add(new ProviderInfo(this, "city12", "곡성군", "Gokseong-gun", "031103"));
        districts.add(new ProviderInfo(this, "city12", "광양시", "Gwangyang-si", "031104"));
        districts.add(new ProviderInfo(this, "city12", "구례군", "Gurye-gun", "031105"));
        districts.add(new ProviderInfo(this, "city12", "나주시", "Naju-si", "031106"));
        districts.add(new ProviderInfo(this, "city12", "담양군", "Damyang-gun", "031107"));
        districts.add(new ProviderInfo(this, "city12", "목포시", "Mokpo-si", "031108"));
        districts.add(new ProviderInfo(this, "city12", "무안군", "Muan-gun", "031109"));
        districts.add(new ProviderInfo(this, "city12", "보성군", "Boseong-gun", "031110"));
        districts.add(new ProviderInfo(this, "city12", "순천시", "Suncheon-si", "031111"));
        districts.add(new ProviderInfo(this, "city12", "신안군", "Sinan-gun", "031112"));
        districts.add(new ProviderInfo(this, "city12", "여수시", "Yeosu-si", "031113"));
        districts.add(new ProviderInfo(this, "city12", "영광군", "Yeonggwang-gun", "031114"));
        districts.add(new ProviderInfo(this, "city12", "영암군", "Yeongam-gun", "031115"));
        districts.add(new ProviderInfo(this, "city12", "완도군", "Wando-gun", "031116"));
        districts.add(new ProviderInfo(this, "city12", "장성군", "Jangseong-gun", "031117"));
        districts.add(new ProviderInfo(this, "city12", "장흥군", "Jangheung-gun", "031118"));
        districts.add(new ProviderInfo(this, "city12", "진도군", "Jindo-gun", "031119"));
        districts.add(new ProviderInfo(this, "city12", "함평군", "Hampyeong-gun", "031120"));
        districts.add(new ProviderInfo(this, "city12", "해남군", "Haenam-gun", "031121"));
        districts.add(new ProviderInfo(this, "city12", "화순군", "Hwasun-gun", "031122"));

        // Five "city13" entries, so valid indexes are 0 to 4.
        districts.add(new ProviderInfo(this, "city13", "광산구", "Gwangsan-gu", "030501"));
        districts.add(new ProviderInfo(this, "city13", "남구", "Nam-gu", "030502"));
        districts.add(new ProviderInfo(this, "city13", "동구", "Dong-gu", "030503"));
        districts.add(new ProviderInfo(this, "city13", "북구", "Buk-gu", "030504"));
        districts.add(new ProviderInfo(this, "city13", "서구", "Seo-gu", "030505"));

        // Eighteen "city14" entries. 고성군 / Goseong-gun also appears under "city4", as a separate
        // object with its own label.
        districts.add(new ProviderInfo(this, "city14", "거제시", "Geoje-si", "030301"));
        districts.add(new ProviderInfo(this, "city14", "거창군", "Geochang-gun", "030302"));
        districts.add(new ProviderInfo(this, "city14", "고성군", "Goseong-gun", "030303"));
        districts.add(new ProviderInfo(this, "city14", "김해시", "Gimhae-si", "030304"));
        districts.add(new ProviderInfo(this, "city14", "남해군", "Namhae-gun", "030305"));
        districts.add(new ProviderInfo(this, "city14", "밀양시", "Miryang-si", "030307"));
        districts.add(new ProviderInfo(this, "city14", "사천시", "Sacheon-si", "030308"));
        districts.add(new ProviderInfo(this, "city14", "산청군", "Sancheong-gun", "030309"));
        districts.add(new ProviderInfo(this, "city14", "양산시", "Yangsan-si", "030310"));
        districts.add(new ProviderInfo(this, "city14", "의령군", "Uiryeong-gun", "030311"));
        districts.add(new ProviderInfo(this, "city14", "진주시", "Jinju-si", "030312"));
        districts.add(new ProviderInfo(this, "city14", "창녕군", "Changnyeong-gun", "030314"));
        districts.add(new ProviderInfo(this, "city14", "창원시", "Changwon-si", "030315"));
        districts.add(new ProviderInfo(this, "city14", "통영시", "Tongyeong-si", "030316"));
        districts.add(new ProviderInfo(this, "city14", "하동군", "Hadong-gun", "030317"));
        districts.add(new ProviderInfo(this, "city14", "함안군", "Haman-gun", "030318"));
        districts.add(new ProviderInfo(this, "city14", "함양군", "Hamyang-gun", "030319"));
        districts.add(new ProviderInfo(this, "city14", "합천군", "Hapcheon-gun", "030320"));

        // Sixteen "city15" entries. Their positions here line up with getDistrict index 0 to 15
        // and name position 1 to 16.
        districts.add(new ProviderInfo(this, "city15", "강서구", "Gangseo-gu", "031601"));
        districts.add(new ProviderInfo(this, "city15", "금정구", "Geumjeong-gu", "031602"));
        districts.add(new ProviderInfo(this, "city15", "기장군", "Gijang-gun", "031603"));
        districts.add(new ProviderInfo(this, "city15", "남구", "Nam-gu", "031604"));
        districts.add(new ProviderInfo(this, "city15", "동구", "Dong-gu", "031605"));
        districts.add(new ProviderInfo(this, "city15", "동래구", "Dongnae-gu", "031606"));
        districts.add(new ProviderInfo(this, "city15", "부산진구", "Busanjin-gu", "031607"));
        districts.add(new ProviderInfo(this, "city15", "북구", "Buk-gu", "031608"));
        districts.add(new ProviderInfo(this, "city15", "사상구", "Sasang-gu", "031609"));
        districts.add(new ProviderInfo(this, "city15", "사하구", "Saha-gu", "031610"));
        districts.add(new ProviderInfo(this, "city15", "서구", "Seo-gu", "031611"));
        districts.add(new ProviderInfo(this, "city15", "수영구", "Suyeong-gu", "031612"));
        districts.add(new ProviderInfo(this, "city15", "연제구", "Yeonje-gu", "031613"));
        districts.add(new ProviderInfo(this, "city15", "영도구", "Yeongdo-gu", "031614"));
        districts.add(new ProviderInfo(this, "city15", "중구", "Jung-gu", "031615"));
        districts.add(new ProviderInfo(this, "city15", "해운대구", "Haeundae-gu", "031616"));

        // The last block holds two "city16" entries. getDistrictNames("city16") gives three names,
        // and getDistrict("city16", 1) returns the second entry added here.
        districts.add(new ProviderInfo(this, "city16", "서귀포시", "Seogwipo-si", "031301"));
        districts.add(new ProviderInfo(this, "city16", "제주시", "Jeju-si", "031302"));
    }

}
