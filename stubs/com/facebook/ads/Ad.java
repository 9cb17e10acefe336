// Stand-in for Facebook's ad SDK (not served here): an ad.
package com.facebook.ads;

public interface Ad {
}
