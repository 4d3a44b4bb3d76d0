// Stand-in for the Audience Network SDK's ad type, handed back to listeners.
package com.facebook.ads;

public interface Ad {
}
