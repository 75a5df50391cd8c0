// Stand-in for the mobile ads SDK's AdRequest: an empty request. Only the members that the app
// calls.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
