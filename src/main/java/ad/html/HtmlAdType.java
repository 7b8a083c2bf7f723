/*
 * Empty interface with no members; implementing it adds no methods.
 */
package ad.html;

public interface HtmlAdType {}
