/*
 * Callbacks for DeviceInfo's advertising-ID lookup; DeviceInfo invokes only onSuccess.
 */
package ads.identifier;

public abstract class Listener {
	public abstract void onSuccess();
	public abstract void onFailure();
}
