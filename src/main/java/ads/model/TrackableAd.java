/*
 * Declares the identifiers, redirect target and impression URLs that tracking code reads from an
 * ad.
 */
package ads.model;

/**
 * 何らかのアクションを行う広告を表します。
 */
public interface TrackableAd {

	/**
	 * 広告IDを取得します。
	 */
	String getAdId();

	String getDat();

	/**
	 * リダイレクト先のURLを取得します。
	 */
	String getRedirectUrl();

	/**
	 * セッションIDを取得します。
	 */
	String getSessionId();

	String[] getTpImpUrls();
}
