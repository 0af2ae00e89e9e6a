/*
 * Declares yes-or-no checks on an ad request for the request, load and show stages.
 */
package app.ads.filter;

import ads.request.AdRequest2;

public interface AdEligibility {

    boolean canRequest(AdRequest2 request);

    boolean canLoad(AdRequest2 request);

    boolean canShow(AdRequest2 request);
}
