// Stand-in for the ads library's more-apps banner (not available here): shows no ads.
package com.sm.moreappsbanner;

public class MoreAppsBanner {
}
