// Stand-in for the IGAWorks SSP banner class (SDK not served); only its presence is checked.
package com.igaworks.ssp.part.banner;

public class IgawBannerAd {
}
