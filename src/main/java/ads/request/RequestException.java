/*
 * Checked exception that carries a message for failed ad HTTP requests.
 */
package ads.request;

/**
 * HTTPリクエストに失敗したときに生じる<br>
 * メッセージを格納する<br>
 * 独自のエラーを発行する時に使う<br>
 */
public class RequestException extends Exception {
    private static final long serialVersionUID = 1L;

    public RequestException(String message) {
        super(message);
    }
}
