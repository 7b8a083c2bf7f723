/*
 * A placement with active, expired and enabled flags; a new one starts inactive, unexpired and
 * enabled.
 */
package ads.placement;

public class AdLoadState extends AdPlacement {

    public boolean active = false;
    public boolean expired = false;
    public boolean enabled = true;

    public AdLoadState(String placement) {
        super(placement);
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
