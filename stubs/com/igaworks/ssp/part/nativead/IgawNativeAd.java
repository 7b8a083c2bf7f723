// Stand-in for the IGAWorks SSP native ad class (SDK not served); only its presence is checked.
package com.igaworks.ssp.part.nativead;

public class IgawNativeAd {
}
