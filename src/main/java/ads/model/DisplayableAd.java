package ads.model;

/**
 * テキストで情報を表示する広告を表します。
 */
public interface DisplayableAd {

	/*
	 * 説明文を取得します。
	 */
	String getDescription();

	/**
	 * 広告のクリエイティブの画像URLを取得します。
	 */
	String getCreativeUrl();

	/**
	 * 広告のタイトルを取得します。
	 */
	String getTitle();

	/**
	 * クリエイティブに表示する行動喚起文を取得します。
	 */
	String getCtaText();
}
