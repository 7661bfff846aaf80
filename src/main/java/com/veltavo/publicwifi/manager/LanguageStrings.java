/*
 * Holds the app's user-facing text and per-language drawable ids as parallel arrays. Each array
 * has one slot per language: slot 0 is the Korean entry and slot 1 is the English one. A single
 * static language index, shared by every caller in the process, picks the slot. setLanguage saves
 * the index to the app's private SharedPreferences, and getLanguage reloads it. getLocalizedString
 * and getLocalizedImageId only read the in-memory value, so until one of those two methods runs
 * they use the initial index 0. A negative index falls back to slot 0, and any failed lookup
 * yields an empty string or 0 instead of throwing.
 */
package com.veltavo.publicwifi.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltavo.publicwifi.R;

/**
 * All members are static and used without an instance. Every array must keep the same slot order,
 * Korean first and English second, so that one index selects the same language in text and images
 * alike.
 */
public class LanguageStrings {

	//현재 언어 (-1: 저장된 값 없음)
	private static int languageIndex = 0;
	
	/**
	 * Reloads the stored index before returning it, so the result is what was last saved, not an
	 * earlier in-memory value. When nothing has been saved it returns -1 and leaves the shared
	 * index at -1, which both lookup methods treat as slot 0.
	 */
	public static int getLanguage(Context context) {
		// This overwrites languageIndex for all later lookups, so calling getLanguage is also how
		// a saved choice gets loaded into memory after the process starts.
		restoreLanguage(context);
		// The value can be -1, 0, 1 or any other int that setLanguage once saved, because neither
		// path checks the range.
		return languageIndex;
	}
	/**
	 * Returns the drawable id for the current language from an array laid out like introImageIds.
	 * With index 1 and introImageIds it yields R.drawable.intro_02_eng. With index -1 it yields
	 * slot 0, R.drawable.intro_02.
	 */
	public static int getLocalizedImageId(int[] imageIds) {
		// 0 is the result whenever the lookup throws, for example on a null array or on index 2 in
		// a two-element array. Android does not hand out 0 as a resource id, so a caller can test
		// the result against 0.
		int imageId = 0;
		try {
			// The ternary maps every negative index, including the -1 "nothing saved" value, to
			// slot 0. A non-negative index is used as-is, and an out-of-range one is caught below.
			imageId = imageIds[languageIndex >= 0 ? languageIndex : 0];
		} catch(Exception ex) {
		}
		// The catch swallows every exception type, so this method never throws for a bad array or
		// index.
		return imageId;
	}
	
	/**
	 * Same lookup as getLocalizedImageId, but for text arrays. With index 1, languageNameLabels
	 * gives "English (EN)". With a one-element array such as newVersionMessages, index 1 is out of
	 * bounds and the result is the empty string.
	 */
	public static String getLocalizedString(String[] messages) {
		// Default returned when the array is null or too short. A null element inside a valid
		// array is returned as null, since indexing it does not throw.
		String message = "";
		try {
			// Negative indexes map to slot 0 exactly as in the image lookup, so both methods agree
			// on which language a given index selects.
			message = messages[languageIndex >= 0 ? languageIndex : 0];
		} catch(Exception ex) { }
		// Some arrays are fragments meant to be joined. dataUpdatePrompts ends with an open
		// parenthesis that the leading "Mbyte)" of dataUpdateConfirmMessages closes, so a caller
		// concatenates them with a size in between, each fetched through this method.
		return message;
	}
	
	/**
	 * Updates the in-memory index first and then persists it. Lookups switch language immediately,
	 * and a later getLanguage restores the same value.
	 */
	public static void setLanguage(Context context, int language) {
		// No range check: any int is accepted and saved. For example, 5 makes every two-element
		// lookup fall into the catch and return 0 or an empty string until a valid index is set.
		LanguageStrings.languageIndex = language;
		// saveLanguage reads the static field rather than the parameter, so the assignment above
		// must come first. Otherwise the previous language would be written to storage.
		saveLanguage(context);
	}
	
	/**
	 * The write path for the language choice; restoreLanguage is the matching read path, and the
	 * two must agree on file name and key.
	 */
	private static void saveLanguage(Context context) {
		// The preferences file is named after the package and opened in MODE_PRIVATE.
		// restoreLanguage opens the same name, which lets the saved index round-trip.
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(),
				Context.MODE_PRIVATE);
		// Changes made through the editor take effect only when committed below.
		SharedPreferences.Editor editor = pref.edit();
		// This key string must match the one read in restoreLanguage exactly, or every restore
		// falls back to -1.
		editor.putInt("PreferencesKey_Language", languageIndex);
		// commit writes synchronously before returning, so a getLanguage call right after
		// setLanguage reads the new value back from the same file.
		editor.commit();
	}
	
	/**
	 * Replaces the in-memory index with the persisted one. It is private and only invoked from
	 * getLanguage.
	 */
	private static void restoreLanguage(Context context) {
		// Same file name and mode as saveLanguage, so both methods address one preferences file.
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(),
				Context.MODE_PRIVATE);
		// -1 is returned when the key is absent, that is, before any setLanguage call has ever
		// saved a value. It then replaces whatever index was in memory.
		languageIndex = pref.getInt("PreferencesKey_Language", -1);
	}
	
	
	//소개 그림
	public static final int[] introImageIds = new int[] {
		R.drawable.intro_02,
		R.drawable.intro_02_eng,
	};
	/**
	 * Second intro image pair, Korean drawable then its _eng counterpart. It is resolved through
	 * getLocalizedImageId like introImageIds.
	 */
	public static final int[] intro03ImageIds = new int[] {
		R.drawable.intro_03,
		R.drawable.intro_03_eng,
	};
	
	//언어 선택시 안내 메시지
	public static final String[] languageSelectedMessages = new String[] {
		"'한글 (KR)'을 선택하셨습니다.\n화면 좌측 상단의 메뉴를 통해 언어선택을 변경할 수 있습니다.",
		"You have selected 'English (EN)'.\nYou can change your language selection through the menu on the left-top of the screen.",
	};
	
	//언어 선택시 확인 메시지
	public static final String[] languageChangeConfirmMessages = new String[] {
		"'한글 (KR)'을 선택하셨습니다.\n변경 하시겠습니까?",
		"You have selected 'English (EN)'\nAre you sure you want to change?",
	};
	
	//네트워크 서비스 안내
	public static final String[] networkServiceNotices = new String[] {
		"본 서비스는 네트워크 연결이 필요한 서비스로, 3G/4G 환경에서 이용 시 요금이 과도하게 청구 될 수 있습니다.\n\nWiFi 환경에서만 이용하도록 선택하실 수 있으며, ‘설정’ 메뉴에서 언제든 변경할 수 있습니다.",
		"This service requires a network connection. Cellular(3G/4G) data usage may result in high charges.\n\nYou can choose option to use only WiFi network. This settings can be changed at any time in the 'Settings' menu.",
	};
	
	//와이파이 이용 옵션
	public static final String[] wifiOnlyOptionLabels = new String[] {
		"WiFi 환경에서만 이용하기",
		"Use only WiFi network",
	};
	
	//3G/4G 데이터 이용 옵션
	public static final String[] cellularDataOptionLabels = new String[] {
		"3G/4G 데이터 허용하기",
		"Use cellular(3G/4G) data",
	};
	
	//UI가이드 옵션
	public static final String[] uiGuideLabels = new String[] {
		"UI 가이드",
		"UI Guide",
	};
	
	//숨겨진 메뉴 버튼 말꼬리
	public static final String[] hiddenMenuTips = new String[] {
		"메뉴\n숨겨진 메뉴가 나타납니다.",
		"Menu\nHidden menu is shown.",
	};
	
	//리스트 보기 말꼬리
	public static final String[] listViewTips = new String[] {
		"리스트 보기\n현재 위치 주변의 서비스 장소를 목록으로 보여줍니다.",
		"See the list\nService locations around the current position are shown.",
	};
	
	//지도에서 보기 말꼬리
	public static final String[] mapViewTips = new String[] {
		"서비스 장소 불러오기\n공공와이파이 서비스 장소를 지도에 보여줍니다.",
		"See service locations\nPublic WiFi service locations are shown on the map.",
	};
	
	//상세정보 말꼬리
	public static final String[] detailedInfoTips = new String[] {
		"상세정보\n네트워크 사용정보와 공공와이파이 서비스 지역의 상세정보를 보여줍니다.",
		"Detailed information\nNetwork usage information and detailed public WiFi service area information are shown.",
	};
	
	/**
	 * Guide caption images. Each guideText array pairs a Korean drawable at slot 0 with its _en
	 * counterpart at slot 1.
	 */
	public static final int[] guideText01ImageIds = new int[] {
		R.drawable.guide_txt_01,
		R.drawable.guide_txt_01_en,
	};
	
	/**
	 * Second guide caption pair, same slot order as guideText01ImageIds.
	 */
	public static final int[] guideText02ImageIds = new int[] {
		R.drawable.guide_txt_02,
		R.drawable.guide_txt_02_en,
	};
	/**
	 * Third guide caption pair; a missing slot here would make getLocalizedImageId return 0 for
	 * that language.
	 */
	public static final int[] guideText03ImageIds =new int[] {
		R.drawable.guide_txt_03,
		R.drawable.guide_txt_03_en,
	};
	/**
	 * guide_04 image pair, separate from the guideText04 caption pair that follows, with the
	 * English variant using the _eng suffix.
	 */
	public static final int[] guide04ImageIds = new int[] {
		R.drawable.guide_04,
		R.drawable.guide_04_eng,
	};
	/**
	 * Fourth guide caption pair, Korean at slot 0 and English at slot 1.
	 */
	public static final int[] guideText04ImageIds = new int[] {
		R.drawable.guide_txt_04,
		R.drawable.guide_txt_04_en,
	};
	
	//위치 정보 사용 동의 알림
	public static final String[] locationConsentMessages = new String[] {
			"현재 위치 정보를 사용하고자 합니다.\n동의하시겠습니까?\t",
			"Current location will be used.\nDo you agree?",
	};
	
	//위치 정보 확인 오류 알림
	public static final String[] locationErrorMessages = new String[] {
			"위치 정보를 불러올 수 없습니다.\n마지막 위치 혹은 기본 위치를 보여줍니다.",
			"Cannot retrieve location data.\nPrevious or default location will be shown.",
	};
	
	//근처의 공공와이파이 제목
	public static final String[] nearbyListLabels = new String[] {
			"내 주변의 목록보기",
			"See list around your\ncurrent location",
	};

	//목록보기 설정 제목
	public static final String[] listSettingsLabels = new String[] {
			"목록보기 설정",
			"List settings",
	};
	
	//목록 설명
	public static final String[] listDescriptions = new String[] {
			"지금 위치하고 계신 곳의 공공와이파이를 ‘목록’ 형태로 제공합니다." +
			" 다른 지역의 공공와이파이 보기를 원하시면 ‘지역검색’ 메뉴를 이용하세요.",
			"Public WiFi in the area you are currently located is shown in 'list' form. " +
			"To see public WiFi in other locations, use the 'Search Area' menu.",
	};
	
	//서어치 레인지 프롬프트
	public static final String[] searchRangePrompts = new String[] {
			"검색하실 범위를 선택하세요.",
			"Select the range to search.",
	};
	
	//지도보기 사용 불가능
	public static final String[] locationUnavailableMessages = new String[] {
			"현재 계신 곳의 위치를 수신할 수 없습니다.\n‘지역검색’을 이용하시거나, 단말기의 설정에서 위치서비스 사용에 동의해 주세요.",
			"Cannot retrieve your current location.\nPlease use 'Search Area,' or consent to use of location information in your phone settings.",
	};
	
	//변경 성공
	public static final String[] changeSuccessMessages = new String[] {
			"변경되었습니다.",
			"Changes successfully made.",
	};
	
	//지도 받아오는중
	public static final String[] mapRetrievingMessages = new String[] {
			"지도 내 지역의 공공와이파이 서비스 장소를 불러오고 있습니다.",
			"Retrieving public WiFi service areas in the map.",
	};
	
	//이용불편 신고
	public static final String[] reportInconvenienceLabels = new String[] {
			"이용불편 신고",
			"Report inconveniences",
	};
	
	//오류사항 신고
	public static final String[] reportErrorLabels = new String[] {
			"오류사항 신고",
			"Report error",
	};
	
	//지도 위치 표시 오류
	public static final String[] mapLocationErrorLabels = new String[] {
			"지도 위치표시 오류",
			"Map location error",
	};
	
	//명칭 오류
	public static final String[] locationNameErrorLabels = new String[] {
			"명칭 오류",
			"Location name error",
	};
	
	//주소 및 상세위치 오류
	public static final String[] addressErrorLabels = new String[] {
			"주소 및 상세위치 오류",
			"Address and detailed location error",
	};
	
	//전송하기
	public static final String[] sendLabels = new String[] {
			"신고하기",
			"Send",
	};
	
	//보고종류를 선택해 주세요.
	public static final String[] reportTypePrompts = new String[] {
			"신고 내용을 선택하세요.",
			"Please select the type of report",
	};
	
	//접수 성공
	public static final String[] reportSuccessMessages = new String[] {
			"정상적으로 접수되었습니다.",
			"Report successfully submitted.",
	};
	
	
	//도시, 지역 선택
	//도시 선택
	public static final String[] cityPrompts = new String[] {
			"시도 선택(필수)",
			"Choose city/province(Mandatory)",
	};
	
	//시군구 선택
	public static final String[] wardPrompts = new String[] {
			"시군구 선택",
			"Choose ward/county",
	};
	
	//분류 선택
	public static final String[] categoryPrompts = new String[] {
			"분류 선택",
			"Choose category",
	};
	
	//키워드 입력
	public static final String[] keywordPrompts = new String[] {
			"키워드(2자 이상)",
			"Keyword(At least 2 characters)",
	};
	
	//검색된 와이파이 정보가 없습니다.
	public static final String[] noWifiFoundMessages = new String[] {
			"검색된 와이파이 정보가 없습니다.",
			"No WiFi information found",
	};
	
	//검색결과가 없습니다.
	public static final String[] noResultsMessages = new String[] {
			"검색결과가 없습니다.",
			"No results.",
	};
	
	//시도를 선택하세요.
	public static final String[] selectCityMessages = new String[] {
			"시도를 선택하세요.",
			"Please choose city/province",
	};
	
	//키워드를 확인하세요.
	public static final String[] checkKeywordMessages = new String[] {
			"키워드를 확인하세요.",
			"Please check keyword",
	};
	
	//검색 지역 정보를 수정 또는 확인 후 재검색 바랍니다.
	public static final String[] retrySearchMessages = new String[] {
			"검색 지역 정보를 수정 또는 확인 후 재검색 바랍니다.",
			"Please retry searching after modifying your Search Area information.",
	};
	
	//위치정보가 없습니다.
	public static final String[] noInformationLabels = new String[] {
			"위치정보가 없습니다.",
			"No information",
	};
	
	//즐겨찾기에 추가되었습니다.
	public static final String[] favoriteAddedMessages = new String[] {
			"즐겨찾기에 추가되었습니다.",
			"Added to favorites.",
	};
	
	//즐겨찾기가 삭제되었습니다.
	public static final String[] favoriteDeletedMessages = new String[] {
			"즐겨찾기가 삭제되었습니다.",
			"Favorite has been deleted.",
	};
	
	//즐겨찾기를 삭제하시겠습니까?
	public static final String[] favoriteDeleteConfirmMessages = new String[] {
			"즐겨찾기를 삭제하시겠습니까?",
			"Are you sure you want to delete the favorites item?",
	};
	
	//즐겨찾기가 없습니다.
	public static final String[] noFavoritesMessages = new String[] {
			"즐겨찾기가 없습니다.",
			"No favorites.",
	};
	
	//지도 표시 데이터 요금 안내
	public static final String[] mapDataUsageNotices = new String[] {
			"공공와이파이 서비스 장소를 지도에 표시하기 위해 데이터통신이 사용되며, 3G/4G 환경에서 이용 시 요금제에 따라 추가 데이터 요금이 청구될 수 있습니다.\n‘공공와이파이 지도 검색범위’에서 적절한 범위를 선택하시기 바랍니다.",
			"Mobile data will be used to display public Wi-Fi service locations on the map. When used in cellular(3G/4G) environments, this may results in additional data charges incurred.\nPlease select an appropriate range under 'Public Wi-Fi map search range.",
	};
	
	//이메일 정보
	public static final String[] emailInfoLabels = new String[] {
			"이메일 정보",
			"E-mail information",
	};
	
	//이용 문의에 사용될 이메일을 입력해 주세요.
	public static final String[] emailPrompts = new String[] {
			"이용 문의에 사용될 이메일을 입력해 주세요.",
			"Please enter your e-mail address.",
	};
	
	//이메일 입력이 잘못되었습니다. 확인후 다시 입력해 주십시오.
	public static final String[] invalidEmailMessages = new String[] {
			"이메일 입력이 잘못되었습니다. 확인후 다시 입력해 주십시오.",
			"Invalid e-mail address.\nPlease check and enter again.",
	};
	
	//공공와이파이 지도 검색범위
	public static final String[] mapSearchRangeLabels = new String[] {
			"공공와이파이 지도 검색범위",
			"Public Wi-Fi map search range",
	};
	
	//제한없음
	public static final String[] noRestrictionLabels = new String[] {
			"제한없음",
			"No restriction",
	};
	
	//네트워크(Public WiFi Free SSID) 자동연결 안 함
	public static final String[] autoConnectOptionLabels = new String[] {
			"네트워크(Public WiFi Free SSID)\n자동연결 안 함",
			"Do not automatically connect to network (Public WiFi Free SSID)",

	};
	
	//3G/4G 데이터 허용
	public static final String[] cellularDataLabels = new String[] {
			"3G/4G 데이터 허용",
			"Use cellular(3G/4G) data",
	};
	
	//저장되었습니다.
	public static final String[] savedMessages = new String[] {
			"저장되었습니다.",
			"Saved.",
	};
	
	//반영되었습니다.
	public static final String[] reflectedMessages = new String[] {
			"반영되었습니다.",
			"Changes applied.",
	};
	
	//적용되었습니다.
	public static final String[] appliedMessages = new String[] {
			"적용되었습니다.",
			"Changes applied.",
	};
	
	//버전정보
	public static final String[] versionInfoLabels = new String[] {
			"버전정보",
			"Version information",
	};
	
	//공공와이파이
	public static final String[] publicWifiTitles = new String[] {
			"공공와이파이",
			"Public WiFi",
	};
	
	//지역검색
	public static final String[] searchAreaLabels = new String[] {
			"지역검색",
			"Search area",
	};
	
	//즐겨찾기
	public static final String[] favoritesLabels = new String[] {
			"즐겨찾기",
			"Favorites",
	};
	
	//이용안내 및 문의
	public static final String[] userGuideLabels = new String[] {
			"이용안내 및 문의",
			"User guide and inquiries",
	};
	
	//안전하게 공공와이파이 사용하기
	public static final String[] safeUseTips = new String[] {
			"안전하게 공공와이파이 사용하기",
			"Safely use public Wi-Fi",
	};
	
	//설정
	public static final String[] settingsLabels = new String[] {
			"설정",
			"Settings",
	};
	
	//언어선택
	public static final String[] languageSelectLabels = new String[] {
			"언어선택(Language)",
			"Select language",
	};
	
	//공공와이파이
	public static final String[] publicWifiNameLabels = new String[] {
			"공공와이파이",
			"Public WiFi",
	};
	
	//이용문의
	public static final String[] inquiryLabels = new String[] {
			"이용문의",
			"Inquiries regarding use",
		};

	//와이파이 사용중
	public static final String[] wifiInUseMessages = new String[] {
			"WiFi를 이용 중입니다.",
			"Using WiFi",
	};
	
	//3G/4G 사용중
	public static final String[] cellularInUseMessages = new String[] {
			"3G/4G를 이용 중입니다.",
			"Using 3G/4G",
	};
	
	//네트워크 접속 확인 메시지
	public static final String[] networkNotConnectedMessages = new String[] {
			"네트워크에 연결되지 않았습니다.\n(혹은 설정의 ‘3G/4G 데이터 허용’을 확인하세요)",
			"Please de-select 'Use WiFi network only' in settings.\nPlease de-select 'Use cellular(3G/4G) data' in settings.",
	};
	
	//서버 오류 메시지
	public static final String[] serverErrorMessages = new String[] {
			"서버의 일시적 장애가 발생하였습니다.",
			"Temporary server error has occurred.",
	};
	
	//인터넷 연결 메시지
	public static final String[] internetDisconnectedMessages = new String[] {
			"인터넷 접속이 되어 있지 않습니다.",
			"Not connected to the Internet.",
	};
	
	//인터넷 연결 끊김 메시지
	public static final String[] connectionInterruptedMessages = new String[] {
			"인터넷 연결이 원활하지 않습니다.",
			"Internet connection is being interrupted.",
	};
	
	//설정 재확인 권장 메시지
	public static final String[] checkSettingsMessages = new String[] {
			"설정을 재확인해 주십시오.",
			"Please check settings.",
	};
	
	//잠시 기다려주십시오.
	public static final String[] waitMessages = new String[] {
			"잠시 기다려 주십시오.",
			"Please wait a moment.",
	};
	
	//잠시 후에 재시도 바랍니다.
	public static final String[] retryMessages = new String[] {
			"잠시 후에 재시도 바랍니다.",
			"Please try again after a while.",
	};
	
	//성공
	public static final String[] successMessages = new String[] {
			"성공하였습니다.",
			"Succeeded.",
	};
	
	//완료
	public static final String[] completedMessages = new String[] {
			"완료되었습니다.",
			"Completed.",
	};
	
	//실패
	public static final String[] failedMessages = new String[] {
			"실패하였습니다.",
			"Failed.",
	};
	
	
	//확인
	public static final String[] okLabels = new String[] {
			"확인(OK)",
			"OK",
	};
	
	//취소
	public static final String[] cancelLabels = new String[] {
			"취소",
			"Cancel",
	};
	
	//yes
	public static final String[] yesLabels = new String[] {
			"예",
			"Yes",
	};
	
	//no
	public static final String[] noLabels = new String[] {
			"아니오",
			"No",
	};
	
	//다시 보지 않기
	public static final String[] doNotShowAgainLabels = new String[] {
			"다시 보지 않기",
			"Do not see again",
	};
	
	//닫기
	public static final String[] closeLabels = new String[] {
			"닫기",
			"Close",
	};
	
	//승인
	public static final String[] approveLabels = new String[] {
			"승인",
			"Approve",
	};
	
	//허용 안함
	public static final String[] denyLabels = new String[] {
			"허용 안함",
			"Do not allow",
	};
	
	//신고하기
	public static final String[] reportLabels = new String[] {
			"신고하기",
			"Report",
	};
	
	//검색하기
	public static final String[] searchLabels = new String[] {
			"검색하기",
			"Search",
	};
	
	//다운받기
	public static final String[] downloadLabels = new String[] {
			"다운받기",
			"Download",
	};
	
	//저장
	public static final String[] saveLabels = new String[] {
			"저장",
			"Save",
	};
	
	//삭제
	public static final String[] deleteLabels = new String[] {
			"삭제",
			"Delete",
	};
	
	//숨겨진 메뉴보기
	public static final String[] hiddenMenuButtonLabels = new String[] {
			"숨겨진 메뉴보기",
			"See hidden menu button",
	};
	
	//목록 보기
	public static final String[] listButtonLabels = new String[] {
			"목록 보기",
			"See as list button",
	};

	//문의
	public static final String[] inquiriesLabels = new String[] {
			"문의",
			"Inquiries",
	};

	//나의 위치보기
	public static final String[] myLocationButtonLabels = new String[] {
			"나의 위치보기",
			"See my location button",
	};

	//새로고침
	public static final String[] refreshButtonLabels = new String[] {
			"새로고침",
			"Refresh button",
	};
	
	//지도 확대
	public static final String[] zoomInButtonLabels = new String[] {
			"지도 확대",
			"Zoom in button",
	};
	
	//지도 축소
	public static final String[] zoomOutButtonLabels = new String[] {
			"지도 축소",
			"Zoom out button",
	};

	//공공와이파이 위치 표시
	public static final String[] showLocationsLabels = new String[] {
			"공공와이파이 위치 표시",
			"Show public WiFi locations",
	};
	
	//상태 정보 출력바
	public static final String[] statusBarLabels = new String[] {
			"상태 정보 출력바",
			"Status information output bar",
	};
	
	//100 미터
	public static final String[] hundredMetersLabels = new String[] {
			"백 미터",
			"100 meters",
	};
	
	//500 미터
	public static final String[] fiveHundredMetersLabels = new String[] {
			"오백 미터",
			"500 meters",
	};
	
	//1 킬로미터
	public static final String[] oneKilometerLabels = new String[] {
			"일 키로미터",
			"1 kilometer",
	};
	
	//3 킬로미터
	public static final String[] threeKilometersLabels = new String[] {
			"삼 키로미터",
			"3 kilometers",
	};

	//즐겨찾기
	public static final String[] favoriteButtonLabels = new String[] {
			"즐겨찾기",
			"Favorite button",
	};

	//오류사항 신고버튼
	public static final String[] reportErrorButtonLabels = new String[] {
			"오류사항 신고버튼",
			"Report error button",
	};
	
	//뒤로 가기
	public static final String[] backButtonLabels = new String[] {
			"뒤로가기",
			"Back button",
	};
	
	//상세 보기
	public static final String[] detailsButtonLabels = new String[] {
			"상세보기",
			"Details button",
	};
	

	
	
	
	//언어 선택을 위한 언어명 라벨
	public static final String[] languageNameLabels = new String[] {
			"한글 (KR)",
			"English (EN)",
	};

	//앱을 종료하시려면 뒤로가기 버튼을 한번 더 눌러주세요.
	public static final String[] exitConfirmMessages = new String[] {
			"앱을 종료하시려면 뒤로가기 버튼을 한번 더 눌러주세요.",
			"To close the app, press the back button one more time. ",
	};

	//주소
	public static final String[] addressLabels = new String[] {
			"주소",
			"Address",
	};
	//상세 위치
	public static final String[] detailedLocationLabels = new String[] {
			"상세 위치",
			"Detailed location",
	};
	//보안
	public static final String[] securedLabels = new String[] {
			" 보안",
			" Secured",
	};
	
	//위치정보 상태확인
	public static final String[] locationStatusCheckLabels = new String[] {
			"위치정보 상태확인",
			"Check location information status",
	};

	//알림
	public static final String[] noticeLabels = new String[] {
			"알림",
			"Notice",
	};

	//체크
	public static final String[] checkLabels = new String[] {
			"체크",
			"Check",
	};

	//데이터 업데이트 중입니다.
	public static final String[] processingMessages = new String[] {
			"업데이트중입니다.",
			"Processing",
	};

	//최신 서비스 지역 데이터가 있습니다.
	public static final String[] dataUpdatePrompts = new String[] {
			"최신 서비스 지역 데이터가 있습니다. (",
			"Service area data should be updated. (",
	};

	//업데이트하시겠습니까?
	public static final String[] dataUpdateConfirmMessages = new String[] {
			"Mbyte)\n업데이트하시겠습니까?\n(3G/4G에서 업데이트 시 데이터 요금이 발생할 수 있습니다.)",
			"Mbyte)\nDo you want to continue?\n(Cellular(3G/4G) data usage may result in high charges.) ",
	};

	//최신버전입니다.
	public static final String[] upToDateMessages = new String[] {
			"최신버전입니다.",
			"Data is up-to-date.",
	};

	//서비스지역데이터
	public static final String[] dataVersionLabels = new String[] {
			"서비스지역데이터",
			"Data version information",
	};

	//새로운 어플이 있습니다. 새로 설치해 주세요 (한국어만 있음)
	public static final String[] newVersionMessages = new String[] {
			"새로운 어플이 있습니다. 새로 설치해 주세요",
	};

}
