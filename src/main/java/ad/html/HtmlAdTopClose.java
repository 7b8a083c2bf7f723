/*
 * Marker interface: HtmlAd ads that implement it get their close button placed 50dp from the top.
 */
package ad.html;

public interface HtmlAdTopClose {}
