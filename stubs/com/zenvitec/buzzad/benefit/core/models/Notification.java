// Stand-in for the com.zenvitec SDK's notification model (absent): only the importance levels its notifications use.
package com.zenvitec.buzzad.benefit.core.models;

public class Notification {
    public enum Importance {
        High,
        Default,
        Low
    }
}
