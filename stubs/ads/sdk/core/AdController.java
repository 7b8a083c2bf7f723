// Stand-in for the Mezzomedia AdMan SDK's ad listener (d.n.b.b_2 in the adapters).
package ads.sdk.core;

public interface AdController {
    void onAdSuccessCode(Object target, String id, String type, String status, String jsonData);

    void onAdFailCode(Object target, String id, String type, String status, String jsonData);

    void onAdErrorCode(Object target, String id, String type, String status, String failingUrl);

    void onAdEvent(Object target, String id, String type, String status, String jsonData);

    void onPermissionSetting(Object target, String id);
}
