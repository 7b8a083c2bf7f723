package ads.url;

import android.net.Uri;

/**
 * クリック、インプレッション、広告設定ファイル、広告データを取得するためのURLを作成する。
 *
 */
public interface UrlFactory {
    /** クリックURLを作成して返す。 */
    public Uri.Builder clickUrl();
    /** 広告設定ファイルを取得するURLを作成して返す。 */
    public Uri.Builder appConfUrl();
    /** インプレッション用URLを作成して返す。 */
    public Uri.Builder impressionUrl();
    /** 広告を取得するためのURLを作成して返す。 */
    public Uri.Builder adUrl();
}
