/*
 * Holds a name/value pair whose setters ignore null or blank input such as "  ", so each field
 * keeps its earlier value, which starts as an empty string.
 */
package app.net.http;

public class Param {
	public String name = "";
	public String value = "";
	
	public Param(String name, String value) {
		setName(name);
		setValue(value);
	}
	
	public String getName() {
		return name;
	}
	
	public String getValue() {
		return value;
	}
	
    public final boolean isFilled(String x) {
        if (x == null) return false;
        return !x.trim().isEmpty();
    }
    
	public final void setName(String value) {
		if (!isFilled(value)) return;
		this.name = value;
	}
	
	public final void setValue(String value) {
		if (!isFilled(value)) return;
		this.value = value;
	}
}
